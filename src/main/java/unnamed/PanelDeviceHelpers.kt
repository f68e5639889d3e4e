/*
 * Small helpers of the panel device screen: click wiring, the drag callback, the device match,
 * drawable tinting, toasts and the exit animation.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.device.list.management.widget.ISwap
import com.calverex.smart.home.adv.api.bean.PanelDeviceItemUIBean

object ViewClickUtils {
    @JvmStatic
    fun setOnClick(listener: android.view.View.OnClickListener, view: android.view.View) = view.setOnClickListener(listener)
}

/** Drags a cell to another position through ISwap. */
class SwapItemTouchCallback(private val swap: ISwap) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Int {
        val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(if (swap.isSwappable(holder.bindingAdapterPosition)) drag else 0, 0)
    }

    override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        val a = from.bindingAdapterPosition
        val b = to.bindingAdapterPosition
        if (!swap.canSwap(a, b)) return false
        swap.swap(a, b)
        return true
    }

    override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
}

/** Matches the entries of the same device. */
class MatchesDevicePredicate(private val device: PanelDeviceItemUIBean) : (PanelDeviceItemUIBean) -> Boolean {
    override fun invoke(item: PanelDeviceItemUIBean): Boolean = item.panelDeviceId == device.panelDeviceId
}

object TextViewDrawableHelper {
    /** Sets the left, top, right and bottom drawables, each tinted with tint. */
    fun setCompoundDrawables(view: TextView, drawables: Array<Drawable?>, tint: ColorStateList) {
        val d = drawables.map { it?.mutate()?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight); setTintList(tint) } }
        view.setCompoundDrawables(d[0], d[1], d[2], d[3])
    }
}

enum class ToastStyle { ALARM }

object ToastDrawables {
    /** The icon of a toast style. */
    fun resolve(style: ToastStyle, styleName: String, context: Context, themed: Context, contextName: String): Drawable? =
        when (style) {
            ToastStyle.ALARM -> ContextCompat.getDrawable(themed, android.R.drawable.ic_dialog_alert)
        }
}

class GlobalToastBuilder {
    var title: String = ""
    var icon: Drawable? = null
}

/** A short toast of its title and message. */
class GlobalToast(private val context: Context) {
    var mBuilder = GlobalToastBuilder()
    private var message = ""

    fun setMessage(message: String) {
        this.message = message
    }

    fun show() {
        Toast.makeText(context, listOf(mBuilder.title, message).filter { it.isNotEmpty() }.joinToString("\n"), Toast.LENGTH_SHORT).show()
    }
}

object ActivityModelKeeper {
    /** Closes the screen with a fade. */
    fun applyExitAnimation(activity: Activity, animType: Int) {
        activity.overridePendingTransition(0, android.R.anim.fade_out)
    }
}
