package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class InsetDrawableFactory {
    /**
     * Floats are fractional insets, left, top, right, bottom: 0.1f trims 10% per side.
     */
    public static InsetDrawable create(Drawable drawable, float f, float f2, float f3, float f4) {
        return new InsetDrawable(drawable, f, f2, f3, f4);
    }
}
