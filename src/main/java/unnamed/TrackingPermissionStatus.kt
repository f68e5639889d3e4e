/*
 * The user's tracking permission.
 */
package unnamed

enum class TrackingPermissionStatus {
    NOT_DETERMINED,
    GRANTED,
    DENIED,
}
