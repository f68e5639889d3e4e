/*
 * Drives the ThingShare singleton. setSharePlatforms and init decide which platforms remain. share
 * opens a BottomSheetDialog whose RecyclerView holds one row per remaining platform. A tapped row
 * either copies to the clipboard or starts a chooser Intent. Each test sets the platform list
 * before init, and closing delays are checked by advancing the main looper in small steps.
 */
package com.calverex.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.ShareInfoWrapper;
import com.calverex.smart.china.share.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.SharePlatform;

/** The share sheet shows the platforms that have keys and acts on a tapped icon. */
@RunWith(RobolectricTestRunner.class)
public class ThingShareTest {
    /**
     * Runs pending main-looper work after showing, so the list has its rows before a test reads or
     * clicks them.
     */
    private BottomSheetDialog open(Activity activity) {
        ThingShare.INSTANCE.share(activity, new ShareInfoWrapper("T", "text", "https://x/y"), null);
        BottomSheetDialog dialog = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsKeyedPlatformsAndSharesOrCopies() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ThingShare share = ThingShare.INSTANCE.setSharePlatforms(new ArrayList<>(Arrays.asList(
                SharePlatform.WECHAT_SESSION, SharePlatform.QQ, SharePlatform.COPY)));
        // Only WECHAT_SESSION gets a key, so QQ is dropped while COPY stays without one.
        share.init(activity, Collections.singletonMap(SharePlatform.WECHAT_SESSION, "k"));
        assertEquals(Arrays.asList(SharePlatform.WECHAT_SESSION, SharePlatform.COPY), share.sharePlatforms);

        BottomSheetDialog dialog = open(activity);
        RecyclerView recycler = dialog.findViewById(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Row 1 is COPY: it shows the clipboard toast and then closes the sheet 500 ms later, not
        // at 499.
        recycler.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.thing_share_copy_to_clipboard_success), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());

        dialog = open(activity);
        ((RecyclerView) dialog.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // The tapped platform starts a chooser titled with the platform's enum name. Its inner
        // intent carries the text and URL joined by one space.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text https://x/y", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(SharePlatform.WECHAT_SESSION.name(), chooser.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void cancelClosesAfter200msAndIconlessPlatformsAreDropped() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ThingShare.INSTANCE.setSharePlatforms(new ArrayList<>(Arrays.asList(SharePlatform.QZONE, SharePlatform.SMS)))
                .init(activity, Collections.singletonMap(SharePlatform.QZONE, "k"));
        BottomSheetDialog dialog = open(activity);
        // Only one of the two platforms gets a row.
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Cancel closes the sheet once 200 ms have passed.
        dialog.findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }
}
