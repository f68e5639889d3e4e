/*
 * Writes the given Bitmap.Config into outConfig of the options; null options throws
 * NullPointerException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOptionsOutConfigSetter {
    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }
}
