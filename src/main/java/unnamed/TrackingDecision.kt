/*
 * A region decision about tracking: the country it is for and whether the user must be asked.
 */
package unnamed

data class TrackingDecision(val requiresPrompt: Boolean, val country: String?)
