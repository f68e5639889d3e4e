/*
 * The camera pages' theme follows the app's night mode: theme id 1 is dark, 0 is light.
 */
package com.calverex.smart.camera.base.utils;

import android.content.res.Configuration;

import com.calverex.smart.R;

import unnamed.AppContextHolder;

public class CameraUIThemeUtils {
    public static int getCurrentThemeId() {
        int night = AppContextHolder.getAppContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
    }

    public static int getCurrentThemeResId() {
        return getCurrentThemeId() == 1 ? R.style.CameraThemeDark : R.style.CameraTheme;
    }
}
