/*
 * Starts an AudioFocusRequest.Builder from an existing request, so the new builder begins with
 * that request's settings.
 */
package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestCopyBuilderFactory {
    public static AudioFocusRequest.Builder newBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }
}
