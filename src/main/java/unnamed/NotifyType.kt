/*
 * Notification types that the wear feature forwards; rawPkg names the app a type belongs to
 * (blank: not tied to an app).
 */
package unnamed

enum class NotifyType(val type: Int, val rawPkg: String) {
    PHONE(0, ""),
    MMS(1, ""),
    Order(2, "")
}
