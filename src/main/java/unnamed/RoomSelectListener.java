/*
 * Told the room chosen in the room chooser.
 */
package unnamed;

import com.calverex.smart.family.bean.RoomBean;

public interface RoomSelectListener {
    void onRoomSelected(RoomBean room);
}
