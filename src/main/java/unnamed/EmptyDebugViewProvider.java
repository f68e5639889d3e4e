package unnamed;

import androidx.media3.common.DebugViewProvider;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public final class EmptyDebugViewProvider implements DebugViewProvider {
}
