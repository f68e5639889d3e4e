/*
 * Answer of LensNameResolver for the message list: names that arrive after the list was built
 * make it bind its rows again; names known at once need nothing.
 */
package unnamed;

import com.calverex.smart.ipc.messagecenter.newmessagecenter.adapter.NewMessageCenterMessageAdapter;

import java.util.Map;

public class LensNameCallback {
    private final NewMessageCenterMessageAdapter adapter;
    private final boolean[] resolving;

    public LensNameCallback(NewMessageCenterMessageAdapter adapter, boolean[] resolving) {
        this.adapter = adapter;
        this.resolving = resolving;
    }

    public void onResolved(Map<Integer, String> names) {
        if (!resolving[0]) {
            adapter.notifyDataSetChanged();
        }
    }
}
