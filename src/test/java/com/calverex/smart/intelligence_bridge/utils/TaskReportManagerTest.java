/*
 * Checks how TaskReportManager turns activity start and stop callbacks into foreground and
 * background events. A recording listener is put into its static fields, then activities are
 * started and stopped, either through Robolectric controllers or by calling the lifecycle
 * callbacks directly. The background event only arrives once the main looper runs, so each test
 * idles that looper before it checks the recorded events and that no background task is still
 * pending.
 */
package com.calverex.smart.intelligence_bridge.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The foreground/background signal, from the callbacks the start registers. */
@RunWith(RobolectricTestRunner.class)
public class TaskReportManagerTest {
    private final List<String> events = new ArrayList<>();

    private void listen() {
        // The manager's fields are static and outlive a test, so active ids left over from earlier
        // runs are cleared; otherwise the first start would not count as the first.
        TaskReportManager.activeActivityIds.clear();
        TaskReportManager.appStateListener = new TaskReportManager.AppStateListener() {
            public void onForeground() { events.add("fg"); }
            public void onBackground() { events.add("bg"); }
        };
    }

    @Test
    public void firstStartIsForegroundAndLastStopIsBackground() {
        listen();
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).create().start();
        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).create().start();
        // One of the two started activities is still active, so stopping the other records no
        // background event.
        a.stop();
        assertEquals(List.of("fg"), events);
        b.stop();
        // The background event is posted, so it appears only after the main looper runs its queued
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("fg", "bg"), events);
        assertFalse(TaskReportManager.isForeground);
        assertNull(TaskReportManager.pendingBackgroundTask);
    }

    @Test
    public void aStartBeforeTheTaskRunsCancelsTheBackground() {
        listen();
        // Pausing the looper holds the posted background task, so the second start comes while it
        // is pending. Per the assertions, that start cancels it and is still reported as a
        // foreground event.
        shadowOf(Looper.getMainLooper()).pause();
        Activity a = Robolectric.buildActivity(Activity.class).get();
        TaskReportManager.lifecycleCallbacks.onActivityStarted(a);
        TaskReportManager.lifecycleCallbacks.onActivityStopped(a);
        TaskReportManager.lifecycleCallbacks.onActivityStarted(a);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("fg", "fg"), events);
        assertNull(TaskReportManager.pendingBackgroundTask);
    }
}
