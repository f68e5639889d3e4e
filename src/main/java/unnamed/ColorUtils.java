/*
 * Colour helpers of the message list. isColorEnabled is false when the list is drawn in plain
 * white-on-dark mode.
 */
package unnamed;

import android.graphics.Color;

public class ColorUtils {
    public static boolean isColorEnabled = true;

    public static int colorOf(int color) {
        return color;
    }

    /** The colour with its alpha set to alpha (0..1). */
    public static int withAlpha(float alpha, int color) {
        return (color & 0x00FFFFFF) | (Math.round(alpha * 255) << 24);
    }

    /** The colour at alpha in colour mode, else white at darkAlpha. */
    public static int applyAlpha(float alpha, float darkAlpha, int color) {
        return isColorEnabled ? withAlpha(alpha, color) : withAlpha(darkAlpha, Color.WHITE);
    }
}
