/*
 * Returns a fresh, empty WifiDeviceFilter.Builder on every call.
 */
package unnamed;

import android.companion.WifiDeviceFilter;

public final class WifiDeviceFilterBuilderFactory {
    public static WifiDeviceFilter.Builder newBuilder() {
        return new WifiDeviceFilter.Builder();
    }
}
