/*
 * Builds WindowInsetsAnimation.Bounds from two Insets values, passed to the constructor in the
 * given order.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationBoundsFactory {
    public static WindowInsetsAnimation.Bounds create(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }
}
