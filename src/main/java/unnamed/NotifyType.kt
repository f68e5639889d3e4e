/*
 * Kind of a phone notification that the wear push forwards.
 */
package unnamed

enum class NotifyType
