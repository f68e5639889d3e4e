/*
 * Click on a voice row's animation image: plays (or stops) that voice's sample.
 */
package unnamed;

import android.view.View;

import com.calverex.smart.ipc.panelmore.activity.DoorbellVoiceSetActivity.VoiceListAdapter;

public class VoiceAnimClickListener implements View.OnClickListener {
    private final VoiceListAdapter.VoiceHolder holder;

    public VoiceAnimClickListener(VoiceListAdapter.VoiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter is read from the holder at click time. It is null once the holder is no
        // longer bound, and then the click is ignored, as it also is with no listener or no voice.
        VoiceListAdapter adapter = (VoiceListAdapter) holder.getBindingAdapter();
        if (adapter != null && adapter.itemClickListener != null && holder.audioBean != null) {
            adapter.itemClickListener.onPlayClick(holder.audioBean);
        }
    }
}
