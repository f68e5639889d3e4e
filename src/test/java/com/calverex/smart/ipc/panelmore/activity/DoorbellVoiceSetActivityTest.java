/*
 * Drives DoorbellVoiceSetActivity with a device placed in the SDK's home data, then inspects the
 * rows of the voice list. The page reads the device id from the extra_camera_uuid extra. For a
 * known device it lists one row per voice and checks the device's current voice. A row click saves
 * that voice on the device, and tapping a row's animation view runs its sample animation until the
 * page pauses. An unknown or absent id finishes the page.
 */
package com.calverex.smart.ipc.panelmore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calverex.smart.R;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.audiomanager.show.bean.AudioBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The doorbell voice page lists the device's voices, saves a picked one and plays samples. */
@RunWith(RobolectricTestRunner.class)
public class DoorbellVoiceSetActivityTest {
    /**
     * A null id sends no extra at all, which is a different case from an id that matches no
     * device.
     */
    private static ActivityController<DoorbellVoiceSetActivity> open(String devId) {
        Intent intent = new Intent();
        if (devId != null) {
            intent.putExtra("extra_camera_uuid", devId);
        }
        return Robolectric.buildActivity(DoorbellVoiceSetActivity.class, intent).setup();
    }

    /**
     * Lays the list out again before each lookup, so that the rows rebound after an earlier click
     * are the ones read.
     */
    private static DoorbellVoiceSetActivity.VoiceListAdapter.VoiceHolder row(DoorbellVoiceSetActivity page, int i) {
        page.voiceRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.voiceRecyclerView.layout(0, 0, 1080, 1920);
        return (DoorbellVoiceSetActivity.VoiceListAdapter.VoiceHolder)
                page.voiceRecyclerView.findViewHolderForAdapterPosition(i);
    }

    private static boolean animating(DoorbellVoiceSetActivity.VoiceListAdapter.VoiceHolder holder) {
        return ((AnimationDrawable) holder.voiceAnimView.getDrawable()).isRunning();
    }

    @Test
    public void listsPicksAndPlaysTheDeviceVoices() {
        ThingIPCSdk.DeviceBean device = new ThingIPCSdk.DeviceBean("cam-1");
        AudioBean ding = new AudioBean(1, "Ding");
        AudioBean dong = new AudioBean(2, "Dong");
        device.voices.add(ding);
        device.voices.add(dong);
        // voiceId 2 marks Dong as the current voice, so the second row starts checked.
        device.voiceId = 2;
        ThingIPCSdk.getHomeProxy().getDataInstance().addDeviceBean(device);

        ActivityController<DoorbellVoiceSetActivity> controller = open("cam-1");
        DoorbellVoiceSetActivity page = controller.get();
        assertEquals(page.getString(R.string.ipc_doorbell_voice), page.getTitle().toString());
        assertTrue(page.voiceRecyclerView.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(2, page.voiceAdapter.getItemCount());
        assertEquals("Dong", row(page, 1).nameText.getText().toString());
        assertEquals(View.INVISIBLE, row(page, 0).checkIcon.getVisibility());
        assertEquals(View.VISIBLE, row(page, 1).checkIcon.getVisibility());

        // Clicking the Ding row writes its id, 1, to the device bean and moves the check mark.
        row(page, 0).itemView.performClick();
        assertEquals(1, device.voiceId);
        assertEquals(View.VISIBLE, row(page, 0).checkIcon.getVisibility());
        assertEquals(View.INVISIBLE, row(page, 1).checkIcon.getVisibility());

        row(page, 1).voiceAnimView.performClick();
        assertTrue(animating(row(page, 1)));
        assertFalse(animating(row(page, 0)));

        // Pausing stops the playing sample and clears the adapter's selectedBean.
        controller.pause();
        assertFalse(animating(row(page, 1)));
        assertNull(page.voiceAdapter.selectedBean);
    }

    @Test
    public void anUnknownDeviceClosesThePageAndNoDeviceBuildsNothing() {
        assertTrue(open("no-such-camera").get().isFinishing());

        // With no id the page finishes before building its list or presenter, so both fields stay
        // null.
        DoorbellVoiceSetActivity page = open(null).get();
        assertTrue(page.isFinishing());
        assertNull(page.voiceRecyclerView);
        assertNull(page.doorbellPresenter);
    }
}
