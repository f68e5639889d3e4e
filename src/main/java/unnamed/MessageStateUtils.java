/*
 * A camera message is disabled when its extend param "disabled" is true, e.g. when its media is
 * no longer kept.
 */
package unnamed;

import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;

public class MessageStateUtils {
    public static boolean isDisabled(CameraMessageBean message) {
        return message != null && message.getExtendParams() != null
                && Boolean.TRUE.equals(message.getExtendParams().get("disabled"));
    }
}
