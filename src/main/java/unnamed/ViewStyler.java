/*
 * Gives a view the look of a card: a rounded, outlined background, even padding and an elevation.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewStyler {
    public static void applyCardStyle(View view, int surface, int padding, int stroke, int strokeW, int radius, int elevation) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(surface);
        background.setStroke(strokeW, stroke);
        background.setCornerRadius(radius);
        view.setBackground(background);
        view.setPadding(padding, padding, padding, padding);
        view.setElevation(elevation);
    }
}
