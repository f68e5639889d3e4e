/*
 * Row click of the doorbell voice list: hands the row's voice to the list's click handler.
 */
package unnamed;

import android.view.View;

import com.calverex.smart.ipc.panelmore.activity.DoorbellVoiceSetActivity.VoiceListAdapter;

public class VoiceItemClickListener implements View.OnClickListener {
    private final VoiceListAdapter.VoiceHolder holder;

    public VoiceItemClickListener(VoiceListAdapter.VoiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        VoiceListAdapter adapter = (VoiceListAdapter) holder.getBindingAdapter();
        if (adapter != null && adapter.itemClickListener != null && holder.audioBean != null) {
            adapter.itemClickListener.onItemClick(holder.audioBean);
        }
    }
}
