/*
 * Where the stored tracking status came from: a default (which later decisions may revise) or a
 * choice of the user.
 */
package unnamed

enum class TrackingStatusSource {
    PRE_LOGIN_DEFAULT,
    LOGIN_REGION_DEFAULT,
    PRIVACY_SETTINGS_USER_CHOICE,
    PROMPT_USER_CHOICE,
}
