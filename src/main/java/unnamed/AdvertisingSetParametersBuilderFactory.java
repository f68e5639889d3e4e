/*
 * Returns a new, unconfigured AdvertisingSetParameters.Builder on each call, for the caller to
 * fill in.
 */
package unnamed;

import android.bluetooth.le.AdvertisingSetParameters;

public final class AdvertisingSetParametersBuilderFactory {
    public static AdvertisingSetParameters.Builder newBuilder() {
        return new AdvertisingSetParameters.Builder();
    }
}
