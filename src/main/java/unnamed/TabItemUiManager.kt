/*
 * Builds the bottom tab buttons. A tab's title is the string tab_<key>, and its configured icon the
 * drawable tab_<key>_icon (a selector), when the app defines them.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.calverex.smart.R
import com.calverex.smart.api.tab.bar.ITabItemUi

/**
 * getInstance returns the object itself, so Java callers and Kotlin callers reach the same single
 * object.
 */
object TabItemUiManager {
    private val SELECTED = intArrayOf(android.R.attr.state_selected)

    /**
     * Not cached: each read fetches the colour again through the app context.
     */
    val iconNormalColor get() = color(R.color.tab_icon_normal)
    val iconSelectedColor get() = color(R.color.tab_icon_selected)

    @JvmStatic
    fun getInstance() = this

    /**
     * A null context falls back to the app context, so the views then take the app's theme rather
     * than an activity's.
     */
    fun createTabItemUi(context: Context?): ITabItemUi = TabItemUi(context ?: AppContextHolder.getAppContext())

    fun getTabTitle(activity: FragmentActivity, key: String): String? =
        resId(activity, "tab_$key", "string").takeIf { it != 0 }?.let(activity::getString)

    @JvmStatic
    fun getTabIconDrawable(context: Context?, key: String): StateListDrawable? =
        context?.let { resId(it, "tab_${key}_icon", "drawable").takeIf { id -> id != 0 } }
            ?.let { ContextCompat.getDrawable(context, it) as? StateListDrawable }

    /**
     * Looks resources up by name in the app's own package, so names from other packages are not
     * found.
     */
    private fun resId(context: Context, name: String, type: String) = context.resources.getIdentifier(name, type, context.packageName)

    private fun color(id: Int) = ContextCompat.getColor(AppContextHolder.getAppContext(), id)

    private class TabItemUi(context: Context) : ITabItemUi {
        private val icon = ImageView(context)
        private val title = TextView(context).apply { gravity = Gravity.CENTER }
        override val contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(icon)
            addView(title)
        }

        override fun setTitle(title: String?) {
            this.title.text = title
        }

        override fun setIconDrawable(drawable: StateListDrawable) = icon.setImageDrawable(drawable)

        override fun setIconDrawable(normalRes: Int, selectedRes: Int) = setIconDrawable(StateListDrawable().apply {
            // Order matters. StateListDrawable uses the first state that matches, and the empty
            // set matches every state, so the selected state must be added first.
            addState(SELECTED, ContextCompat.getDrawable(icon.context, selectedRes))
            addState(intArrayOf(), ContextCompat.getDrawable(icon.context, normalRes))
        })

        override fun setIconColorFilter(normalColor: Int, selectedColor: Int) {
            // Selected views get selectedColor, and all others get normalColor through the
            // trailing empty set.
            icon.imageTintList = ColorStateList(arrayOf(SELECTED, intArrayOf()), intArrayOf(selectedColor, normalColor))
        }
    }
}
