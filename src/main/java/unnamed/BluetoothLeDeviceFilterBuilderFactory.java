/*
 * Returns a fresh, empty BluetoothLeDeviceFilter.Builder on every call to the caller.
 */
package unnamed;

import android.companion.BluetoothLeDeviceFilter;

public final class BluetoothLeDeviceFilterBuilderFactory {
    public static BluetoothLeDeviceFilter.Builder newBuilder() {
        return new BluetoothLeDeviceFilter.Builder();
    }
}
