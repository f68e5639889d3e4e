/*
 * Reads a device bean's product id.
 */
package unnamed;

import com.calverex.smart.sdk.bean.DeviceBean;

public class DeviceBeanUtils {
    public static String getProductId(DeviceBean device) {
        return device.getProductId();
    }
}
