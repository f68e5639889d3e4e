/*
 * Presenter of the doorbell voice page: loads the device's voices and its chosen one into the
 * page's list once the page is built, saves a picked voice on the device, and plays or stops the
 * sample of a voice by animating its row.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.audiomanager.show.bean.AudioBean;
import com.calverex.smart.ipc.panelmore.activity.DoorbellVoiceSetActivity;

import java.util.ArrayList;

public class DoorbellVoicePresenter {
    private final DoorbellVoiceSetActivity view;
    private final String devId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioBean playing;

    public DoorbellVoicePresenter(android.content.Context context, DoorbellVoiceSetActivity view, String devId) {
        this.view = view;
        this.devId = devId;
        // The page builds its adapter after this constructor returns.
        handler.post(this::loadVoices);
    }

    private ThingIPCSdk.DeviceBean device() {
        return ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
    }

    private void loadVoices() {
        ThingIPCSdk.DeviceBean device = device();
        DoorbellVoiceSetActivity.VoiceListAdapter adapter = view.voiceAdapter;
        if (device != null && adapter != null) {
            adapter.audioBeans = new ArrayList<>(device.voices);
            adapter.selectedId = device.voiceId;
            adapter.notifyDataSetChanged();
        }
        view.hideLoading();
    }

    public void selectVoice(AudioBean bean) {
        ThingIPCSdk.DeviceBean device = device();
        if (device == null || bean == null) {
            return;
        }
        device.voiceId = bean.getId();
        view.voiceAdapter.selectedId = bean.getId();
        view.voiceAdapter.notifyDataSetChanged();
    }

    /** A second tap on the voice that is playing stops it. */
    public void playVoice(AudioBean bean) {
        playing = bean == playing ? null : bean;
        view.setAnimAudioBean(playing);
    }

    public void stopPlay() {
        if (playing != null) {
            playing = null;
            view.setAnimAudioBean(null);
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        playing = null;
    }
}
