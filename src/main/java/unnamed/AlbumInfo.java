/*
 * Summary of the camera album shown by its page.
 */
package unnamed;

public class AlbumInfo {
}
