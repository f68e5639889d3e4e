/*
 * Colours of the status and navigation bars, and whether their icons are dark.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object SystemBarUtils {
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        // Lets content draw behind the system bars. Together with the transparent colour, the page
        // shows through the status bar and has to handle the insets itself.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusBarDarkFont(activity: Activity, dark: Boolean) {
        // A true value for isAppearanceLightStatusBars means dark icons for a light bar, so
        // dark=true gives dark icons.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }

    @JvmStatic
    fun setNavigationBarDarkFont(activity: Activity, dark: Boolean) {
        // Same mapping for the navigation bar icons.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = dark
    }
}
