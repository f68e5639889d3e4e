/*
 * Starts a MediaRoute2Info.Builder from a route id string and a display name.
 */
package unnamed;

import android.media.MediaRoute2Info;

public final class MediaRoute2InfoBuilderFactory {
    public static MediaRoute2Info.Builder newBuilder(String str, CharSequence charSequence) {
        return new MediaRoute2Info.Builder(str, charSequence);
    }
}
