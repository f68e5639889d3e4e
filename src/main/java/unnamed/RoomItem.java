/*
 * A room of the room chooser and whether it is chosen.
 */
package unnamed;

import com.calverex.smart.family.bean.RoomBean;

public class RoomItem {
    public final RoomBean room;
    public boolean checked;

    public RoomItem(RoomBean room, boolean checked) {
        this.room = room;
        this.checked = checked;
    }
}
