/*
 * Glide model of an encrypted image: the image file and the key it was encrypted with.
 */
package unnamed;

public class EncryptedImageData {
    public final String path;
    public final byte[] key;

    public EncryptedImageData(String path, byte[] key) {
        this.path = path;
        this.key = key;
    }
}
