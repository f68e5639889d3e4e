/*
 * Returns a fresh, empty WifiNetworkSpecifier.Builder on every call to the caller.
 */
package unnamed;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiNetworkSpecifierBuilderFactory {
    public static WifiNetworkSpecifier.Builder newBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}
