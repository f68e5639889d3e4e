/*
 * Holds the one retain-channel listener of the desktop adorn.
 */
package unnamed

object AdornMqttRegistry {
    var listener: AdornRetainListener? = null
}
