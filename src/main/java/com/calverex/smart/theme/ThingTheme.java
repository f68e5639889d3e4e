/*
 * The app's theme colours.
 */
package com.calverex.smart.theme;

import android.content.Context;
import android.graphics.Color;

import com.calverex.smart.R;

import unnamed.AppContextHolder;

public class ThingTheme {
    public static final ThingTheme INSTANCE = new ThingTheme();

    public int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /** The main theme colour. */
    public int getM1() {
        return AppContextHolder.getContext().getColor(R.color.thing_theme_m1);
    }

    /** A colour is dark when its luminance is below one half. */
    public boolean isDarkColor(int color) {
        return Color.luminance(color) < 0.5f;
    }
}
