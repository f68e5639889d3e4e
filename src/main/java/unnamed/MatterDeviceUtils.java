/*
 * Reads a Matter device bean's product id.
 */
package unnamed;

import com.calverex.smart.sdk.bean.DeviceBean;

public class MatterDeviceUtils {
    public static String getProductId(DeviceBean device) {
        return device.getProductId();
    }
}
