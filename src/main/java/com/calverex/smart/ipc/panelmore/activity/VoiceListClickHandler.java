/*
 * The doorbell voice page's answer to its list: a picked row is saved, a tapped sample plays.
 */
package com.calverex.smart.ipc.panelmore.activity;

import com.calverex.smart.camera.audiomanager.show.bean.AudioBean;

public class VoiceListClickHandler implements DoorbellVoiceSetActivity.VoiceListAdapter.OnItemClickListener {
    private final DoorbellVoiceSetActivity activity;

    public VoiceListClickHandler(DoorbellVoiceSetActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AudioBean bean) {
        activity.doorbellPresenter.selectVoice(bean);
    }

    public void onPlayClick(AudioBean bean) {
        activity.doorbellPresenter.playVoice(bean);
    }
}
