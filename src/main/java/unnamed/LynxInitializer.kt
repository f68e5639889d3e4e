/* Initialises the Lynx environment once per process. */
package unnamed

import android.app.Application
import com.zenlafen.tasm.LynxEnv

object LynxInitializer {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun init(app: Application) {
        // Lock-free fast path; Volatile makes a finished init visible to every thread that reads
        // the flag.
        if (initialized) return
        synchronized(this) {
            // A second check inside the lock keeps two racing threads from both calling init.
            if (!initialized) {
                LynxEnv.inst().init(app)
                // The flag is set only after init returns, so an init that throws leaves it false.
                initialized = true
            }
        }
    }
}
