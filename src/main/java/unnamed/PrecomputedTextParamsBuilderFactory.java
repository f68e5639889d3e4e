/*
 * Starts a PrecomputedText.Params.Builder from the given TextPaint, which supplies the initial
 * text styling.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextParamsBuilderFactory {
    public static PrecomputedText.Params.Builder newBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
