/* Log category that Loggable and IEnvSettingAdapter name. */
package unnamed

enum class LogCategory
