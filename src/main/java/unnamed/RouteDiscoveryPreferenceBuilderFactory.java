package unnamed;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public final class RouteDiscoveryPreferenceBuilderFactory {
    /**
     * preferredFeatures holds preferred route features; activeScan requests an active scan.
     */
    public static RouteDiscoveryPreference.Builder newBuilder(List preferredFeatures, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
    }
}
