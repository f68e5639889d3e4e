/*
 * Opens the panel device management screen with the route's extras; RouteTaskRunner runs route
 * tasks on the main thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.calverex.smart.device.list.management.panel.PanelDeviceManagementActivity

/**
 * Runnable so that RouteTaskRunner can run it on the main thread; a null extras bundle opens the
 * screen with no extras.
 */
class PanelDeviceManagementRouteTask(private val context: Context, private val extras: Bundle?) : Runnable {
    override fun run() {
        val intent = Intent(context, PanelDeviceManagementActivity::class.java)
        extras?.let { intent.putExtras(it) }
        // An Activity context opens the screen in its own task; any other context, such as the
        // application, needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

object RouteTaskRunner {
    fun run(context: Context, task: Runnable) {
        // On the main thread the task runs at once, before run returns; from any other thread it
        // is posted to the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
    }
}
