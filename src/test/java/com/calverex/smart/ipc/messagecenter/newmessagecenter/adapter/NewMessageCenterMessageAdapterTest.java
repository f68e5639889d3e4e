/*
 * Tests NewMessageCenterMessageAdapter inside a BaseCameraActivity that has been set up, together
 * with the sticky hour-header decoration and the skeleton rows it uses. Each test gets a fresh
 * adapter for the UTC zone, and its click and selection callbacks append to lists so that
 * assertions can read the calls in order. Data goes in either as flat messages, through updateData
 * and appendMessages, or as groups, through updateGroups. attach then hosts the adapter in a
 * laid-out RecyclerView so view holders and header offsets can be read.
 */
package com.calverex.smart.ipc.messagecenter.newmessagecenter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.camera.base.activity.BaseCameraActivity;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.calverex.smart.message.base.activity.message.alarmmessage.NewAlarmMessageHourHeaderDecoration;
import com.calverex.smart.message.base.activity.message.alarmmessage.NewAlarmMessageSkeletonView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.MessageGroup;
import unnamed.SelectionChangeListener;

/** The camera message list and the alarm-message views: the list, its sticky hour headers and skeleton rows. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageCenterMessageAdapterTest {
    private BaseCameraActivity activity;
    private NewMessageCenterMessageAdapter adapter;
    private final List<Object[]> selections = new ArrayList<>();
    private final List<CameraMessageBean> clicked = new ArrayList<>();

    /**
     * Content is "content " plus the id, so a row's text traces back to its message. Time is in
     * seconds, as the 14:01:00 row below shows, and pics become the attachment list.
     */
    private static CameraMessageBean message(String id, long time, String... pics) {
        CameraMessageBean m = new CameraMessageBean();
        m.setId(id);
        m.setTime(time);
        m.setMsgContent("content " + id);
        m.setAttachPicList(pics);
        return m;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseCameraActivity.class).setup().get();
        adapter = new NewMessageCenterMessageAdapter(activity, "UTC", clicked::add);
        // Each selection call is stored as a position and message pair, in the order the calls
        // arrive.
        adapter.selectionChangeListener = (SelectionChangeListener) (p, m) -> selections.add(new Object[]{p, m});
    }

    /**
     * Sets the list as the activity content with the hour-header decoration added, then forces
     * measure and layout at 1080 by 1920. After that, findViewHolderForAdapterPosition returns
     * holders and the decoration can draw.
     */
    private RecyclerView attach() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.addItemDecoration(new NewAlarmMessageHourHeaderDecoration(list, adapter));
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void loadsAppendsAndSelectsMessages() {
        CameraMessageBean m1 = message("1", 3600 * 14 + 60, "/a.jpg@key");
        CameraMessageBean m2 = message("2", 3600 * 14 + 30);
        CameraMessageBean m3 = message("3", 3600 * 13);
        // The input holds a second copy of m1, a null and a message with a null id. Only m1 and m2
        // remain, so the count is 2, and the selection listener first receives position -1.
        adapter.updateData(Arrays.asList(m1, m2, m1, null, message(null, 0)));
        assertEquals(2, adapter.getItemCount());
        assertEquals(-1, selections.get(0)[0]);
        // appendMessages returns the number added. m2 is already present, so only m3 counts.
        assertEquals(1, adapter.appendMessages(Arrays.asList(m2, m3)));
        assertEquals(3, adapter.getItemCount());

        adapter.selectPosition(1);
        assertEquals("2", adapter.selectedMessageId);
        assertEquals(1, selections.get(1)[0]);
        assertSame(m2, selections.get(1)[1]);

        RecyclerView list = attach();
        NewMessageCenterMessageAdapter.MessageViewHolder row =
                (NewMessageCenterMessageAdapter.MessageViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("content 1", row.contentText.getText().toString());
        // 14 hours plus 60 seconds, formatted in UTC, gives 14:01:00. The attachment path makes
        // the media image and its container visible.
        assertEquals("14:01:00", row.timeText.getText().toString());
        assertEquals(View.VISIBLE, row.mediaImage.getVisibility());
        assertEquals(View.VISIBLE, row.mediaContainer.getVisibility());
        // Clicking a row that has media passes its message to the click callback and also selects
        // that position.
        row.itemView.performClick();
        assertEquals(Collections.singletonList(m1), clicked);
        assertEquals(0, adapter.selectedPosition);
        // a message without media is not clickable outside edit mode
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.isClickable());

        // hour headers stand over the first message of each hour: 14:00 at 0, 13:00 at 2
        NewAlarmMessageHourHeaderDecoration headers = (NewAlarmMessageHourHeaderDecoration) list.getItemDecorationAt(0);
        Rect rect = new Rect();
        // m3 at position 2 starts the 13:00 hour, so it gets a top offset equal to the header
        // height. m2 at position 1 shares m1's 14:00 hour and gets no offset.
        headers.getItemOffsets(rect, list.getChildAt(2), list, new RecyclerView.State());
        assertTrue(rect.top > 0);
        assertEquals(rect.top, headers.getHeaderHeight(list));
        rect.setEmpty();
        headers.getItemOffsets(rect, list.getChildAt(1), list, new RecyclerView.State());
        assertEquals(0, rect.top);
        assertEquals("13:00", adapter.getHeaderText(2));
        // Drawing lets the decoration bind its sticky header, which shows the hour of the top row,
        // 14:00.
        list.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        assertEquals("14:00", headers.headerText.getText().toString());
    }

    @Test
    public void groupsShowSkeletonRowsAndTheLoadingRow() {
        // One group with one message and two placeholders gives three rows. The message row has
        // view type 0 and the placeholders type 3, and the group's title is keyed by its first
        // adapter position.
        MessageGroup group = new MessageGroup();
        group.id = "g";
        group.title = "T";
        group.messages.add(message("1", 0));
        group.placeholderCount = 2;
        adapter.updateGroups(new ArrayList<>(Collections.singletonList(group)), false);
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(3, adapter.getItemViewType(1));
        assertEquals(Collections.singletonMap(0, "T"), adapter.sectionTitles);

        // hasLoadMore adds a trailing row of view type 1 at position 3, which binds to a
        // LoadingViewHolder.
        adapter.hasLoadMore = true;
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(3));

        RecyclerView list = attach();
        NewAlarmMessageSkeletonView skeleton =
                ((NewMessageCenterMessageAdapter.SkeletonViewHolder) list.findViewHolderForAdapterPosition(1)).skeleton;
        assertTrue(skeleton.animating);
        assertTrue(skeleton.sized);
        assertFalse(skeleton.skeletonPath.isEmpty());
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof NewMessageCenterMessageAdapter.LoadingViewHolder);

        // an empty group gives no rows, and the selected message that vanished clears the selection
        adapter.selectPosition(0);
        // The selected message is absent from the new data, so its id is cleared and the
        // listener's last call carries -1.
        adapter.updateGroups(new ArrayList<>(Collections.singletonList(new MessageGroup())), false);
        assertEquals(1, adapter.getItemCount());
        assertNull(adapter.selectedMessageId);
        assertEquals(-1, selections.get(selections.size() - 1)[0]);
    }

    @Test
    public void mediaUrlsAndTimes() {
        // Accepted: a path with an @ suffix and an https URL. Rejected: plain text and the empty
        // string.
        assertTrue(NewMessageCenterMessageAdapter.MessageViewHolder.isValidMediaUrl("/a.jpg@k"));
        assertTrue(NewMessageCenterMessageAdapter.MessageViewHolder.isValidMediaUrl("https://h/p.jpg"));
        assertFalse(NewMessageCenterMessageAdapter.MessageViewHolder.isValidMediaUrl("abc"));
        assertFalse(NewMessageCenterMessageAdapter.MessageViewHolder.isValidMediaUrl(""));

        // formatTime follows the system TIME_12_24 setting, so the setting is written before each
        // call. 13 hours in milliseconds, read in UTC, shows as 1:00:00 PM in 12-hour form.
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertEquals("00:00:00", NewMessageCenterMessageAdapter.formatTime(activity, 0, "UTC"));
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertEquals("1:00:00 PM", NewMessageCenterMessageAdapter.formatTime(activity, 13 * 3600_000L, "UTC"));
    }
}
