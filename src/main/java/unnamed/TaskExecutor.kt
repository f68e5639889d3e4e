/* Runs mini-app tasks on the main thread, after the current message. */
package unnamed

import android.os.Handler
import android.os.Looper

class TaskExecutor {
    fun run(task: () -> Unit) {
        handler.post(task)
    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun execute(task: () -> Unit) {
            handler.post(task)
        }
    }
}
