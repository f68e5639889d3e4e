/*
 * Casts an object to AdvertisingSetCallback; other types throw ClassCastException, null passes
 * through.
 */
package unnamed;

import android.bluetooth.le.AdvertisingSetCallback;

public final class AdvertisingSetCallbackCaster {
    public static AdvertisingSetCallback cast(Object obj) {
        return (AdvertisingSetCallback) obj;
    }
}
