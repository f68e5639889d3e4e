/*
 * Returns a fresh, empty BluetoothDeviceFilter.Builder on every call to the caller.
 */
package unnamed;

import android.companion.BluetoothDeviceFilter;

public final class BluetoothDeviceFilterBuilderFactory {
    public static BluetoothDeviceFilter.Builder newBuilder() {
        return new BluetoothDeviceFilter.Builder();
    }
}
