/*
 * A decision applies when it is for the country the device is set to.
 */
package unnamed

import java.util.Locale

object TrackingRegionMatcher {
    fun isCountryMatched(decision: TrackingDecision): Boolean =
        !decision.country.isNullOrBlank() && decision.country.equals(Locale.getDefault().country, ignoreCase = true)
}
