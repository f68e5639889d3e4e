package unnamed;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public final class RouteDiscoveryPreferenceBuilderFactory {
    /**
     * The list holds preferred route features; z requests an active scan.
     */
    public static RouteDiscoveryPreference.Builder newBuilder(List list, boolean z) {
        return new RouteDiscoveryPreference.Builder(list, z);
    }
}
