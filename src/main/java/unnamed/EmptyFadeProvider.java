package unnamed;

import androidx.media3.common.audio.DefaultGainProvider;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public final class EmptyFadeProvider implements DefaultGainProvider.FadeProvider {
}
