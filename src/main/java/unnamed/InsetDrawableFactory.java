/*
 * Wraps a Drawable in an InsetDrawable using fractional left, top, right and bottom insets, passed
 * through unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class InsetDrawableFactory {
    public static InsetDrawable create(Drawable drawable, float left, float top, float right, float bottom) {
        return new InsetDrawable(drawable, left, top, right, bottom);
    }
}
