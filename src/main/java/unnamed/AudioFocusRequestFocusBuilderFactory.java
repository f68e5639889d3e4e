/*
 * Starts an AudioFocusRequest.Builder for the given focus gain int, passed through unchanged.
 */
package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestFocusBuilderFactory {
    public static AudioFocusRequest.Builder newBuilder(int i) {
        return new AudioFocusRequest.Builder(i);
    }
}
