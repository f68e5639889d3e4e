/*
 * Reads styled attribute values.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Gives defValue when the attribute at index is not set in the styled array.
 */
public class TypedArrayHelper {
    public static int getColor(TypedArray array, int index, int defValue) {
        return array.getColor(index, defValue);
    }

    /**
     * Returns null when the attribute at index is unset.
     */
    public static Drawable getDrawable(TypedArray array, int index) {
        return array.getDrawable(index);
    }
}
