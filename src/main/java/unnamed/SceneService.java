/*
 * The scene side of message push: its BLE IoT listener and the BLE manager it registers on.
 */
package unnamed;

import com.calverex.smart.android.ble.IThingBleManager;

public class SceneService {
    public SceneBleListener bleIotListener;
    public IThingBleManager bleManager;
}
