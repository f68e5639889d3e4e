/*
 * Views and view bindings of the scene home tab.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calverex.smart.R
import com.calverex.smart.uibizcomponents.home.nav.api.IThingSceneNav
import com.calverex.smart.widget.ThingImageView

class SceneHomeBinding(val root: LinearLayout, val content: FrameLayout, val toolbar: ToolbarBinding)

/**
 * The constructor is private, so bind is the only way in. Each view is looked up once, and a
 * missing id or a wrong view type fails when bind runs.
 */
class ToolbarBinding private constructor(val toolbarContainer: View) {
    val sceneNavWrapper: SceneNavWrapper = toolbarContainer.findViewById(R.id.scene_nav_wrapper)
    val avatar: ThingImageView = toolbarContainer.findViewById(R.id.scene_avatar)
    val aiAssistant: View = toolbarContainer.findViewById(R.id.scene_ai_assistant)
    val addSmartIcon: ImageView = toolbarContainer.findViewById(R.id.scene_add_smart)
    val sceneLogIcon: View = toolbarContainer.findViewById(R.id.scene_log_icon)
    val sceneLogBadge: ThingBadgeView = toolbarContainer.findViewById(R.id.scene_log_badge)

    companion object {
        @JvmStatic
        fun bind(view: View) = ToolbarBinding(view)
    }
}

/** Hosts the home navigation view (its delegate), which shows the home name. */
class SceneNavWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * The delegate is created here but not added to the wrapper. Because it is typed Any?, callers
     * must cast it.
     */
    val delegate: Any? = SceneHomeNavView(context)

    fun setDelegateView(view: View) {
        // Only a view without a parent is added. Calling again with the same view, or with one
        // attached elsewhere, does nothing instead of throwing from addView.
        if (view.parent == null) addView(view)
    }
}

class SceneHomeNavView(context: Context) : TextView(context), IThingSceneNav {
    override fun setHomeName(name: String) {
        text = name
    }
}

/** A dot that marks news. */
class ThingBadgeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE.
     */
    fun setThingBadgeVisibility(visibility: Int) {
        this.visibility = visibility
    }
}

object ViewClickBinder {
    /**
     * The listener comes first and the view second; bind below is the same call under another
     * name.
     */
    @JvmStatic
    fun bindClick(listener: View.OnClickListener, view: View) = view.setOnClickListener(listener)

    @JvmStatic
    fun bind(listener: View.OnClickListener, view: View) = bindClick(listener, view)
}
