/*
 * The controls view of a DiffLayerVideoPlayer.
 */
package unnamed;

public class VideoController {
}
