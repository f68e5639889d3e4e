/*
 * Writes the given int into layoutInDisplayCutoutMode of the window layout params.
 */
package unnamed;

import android.view.WindowManager;

public final class LayoutParamsCutoutModeSetter {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}
