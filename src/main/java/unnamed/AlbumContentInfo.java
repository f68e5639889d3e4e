/*
 * Summary of one album item shown by its page.
 */
package unnamed;

public class AlbumContentInfo {
}
