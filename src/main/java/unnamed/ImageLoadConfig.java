/*
 * Options of an image load.
 */
package unnamed;

public class ImageLoadConfig {
}
