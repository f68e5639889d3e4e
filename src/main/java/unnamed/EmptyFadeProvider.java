package unnamed;

import androidx.media3.common.audio.DefaultGainProvider;

/**
 * Declares no fields, so instances hold no state.
 */
public final class EmptyFadeProvider implements DefaultGainProvider.FadeProvider {
  @Override
  public float getGainFactorAt(long index, long duration) {
    return 1f;
  }
}
