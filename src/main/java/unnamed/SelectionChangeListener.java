/*
 * Told when the selected camera message changes (-1 and null when none is selected).
 */
package unnamed;

import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.calverex.smart.ipc.messagecenter.newmessagecenter.adapter.NewMessageCenterMessageAdapter;

public interface SelectionChangeListener extends NewMessageCenterMessageAdapter.OnSelectionChangeListener {
    void onSelectionChanged(int position, CameraMessageBean message);
}
