package unnamed;

import android.view.SurfaceView;
import androidx.media3.common.DebugViewProvider;

/**
 * Declares no fields, so instances hold no state.
 */
public final class EmptyDebugViewProvider implements DebugViewProvider {
  @Override
  public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
    return null;
  }
}
