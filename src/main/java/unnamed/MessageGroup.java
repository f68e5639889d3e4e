/*
 * A titled group of camera messages, with the number of skeleton rows shown after them while more
 * of the group loads.
 */
package unnamed;

import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;

import java.util.ArrayList;

public class MessageGroup {
    public String id;
    public String title;
    public ArrayList<CameraMessageBean> messages = new ArrayList<>();
    public int placeholderCount;

    public int getPlaceholderCount() {
        return placeholderCount;
    }
}
