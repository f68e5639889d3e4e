/*
 * The scene service's BLE IoT listener.
 */
package unnamed;

import com.calverex.smart.android.ble.IThingBleManager;

public class SceneBleListener implements IThingBleManager.BleIotListener {
    public final SceneService service;

    public SceneBleListener(SceneService service) {
        this.service = service;
    }
}
