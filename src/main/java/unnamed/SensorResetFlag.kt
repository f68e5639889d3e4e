/*
 * A recenter request raised on the UI thread and consumed by the next sensor sample.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class SensorResetFlag {
    @JvmField
    val resetRequested = AtomicBoolean(false)
}
