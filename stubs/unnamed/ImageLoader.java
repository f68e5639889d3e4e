/*
 * Stand-in for the encrypted-image loader (the media decryption can't be had here): loads the
 * picture with Glide as it is, without decrypting it with the key.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.calverex.glide.view.GlideDecryptImageView;

public class ImageLoader {
    public static void load(GlideDecryptImageView view, String url, byte[] key, PanelState state, ImageLoadConfig config) {
        Glide.with(view).load(url).into(view);
    }
}
