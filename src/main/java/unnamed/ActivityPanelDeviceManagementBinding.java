/*
 * The views of the panel device management layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar;

/**
 * Holds the views of one layout; the constructor only stores what it is given, and nothing here
 * inflates or looks up views.
 */
public class ActivityPanelDeviceManagementBinding implements ViewBinding {
    /**
     * Distinct from layout, another RelativeLayout.
     */
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final RelativeLayout layout;
    public final ThingCommonToolbar toolbar;
    public final TextView tvAddHome;
    public final TextView tvMoveTop;
    public final TextView tvRemoveDevices;
    public final TextView tvUpdateRoom;

    /**
     * Arguments are stored in order; four share the type TextView, so passing two of them swapped
     * still compiles and binds the wrong views.
     */
    public ActivityPanelDeviceManagementBinding(RelativeLayout root, RecyclerView recyclerView, RelativeLayout layout,
            ThingCommonToolbar toolbar, TextView tvAddHome, TextView tvMoveTop, TextView tvRemoveDevices,
            TextView tvUpdateRoom) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.toolbar = toolbar;
        this.tvAddHome = tvAddHome;
        this.tvMoveTop = tvMoveTop;
        this.tvRemoveDevices = tvRemoveDevices;
        this.tvUpdateRoom = tvUpdateRoom;
    }

    /**
     * ViewBinding's getRoot returns the stored root as given, null included.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
