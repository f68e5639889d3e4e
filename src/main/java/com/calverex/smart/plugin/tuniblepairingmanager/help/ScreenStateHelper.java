package com.calverex.smart.plugin.tuniblepairingmanager.help;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ScreenRunnable;

/**
 * Window-level screen state helper: runs the screen update on the host
 * {@link Activity}'s UI thread and caches the window's prior state.
 */
public final class ScreenStateHelper {

    /** First observed values; first write wins. */
    public @Nullable Float savedBrightness;
    public @Nullable Boolean savedKeepScreenOn;

    /** Completion callback for {@link #keepScreenAwake}. */
    public interface Completion {
        void onComplete();
        void onError(@Nullable String msg);
    }

    /** Runs the screen update on the UI thread via {@link Activity#runOnUiThread}.
     *  Calls {@link Completion#onError} on a null activity instead of throwing. */
    public final void keepScreenAwake(@Nullable Activity activity,
                                      @NonNull Completion completion) {
        if (activity == null) {
            savedBrightness = null;
            savedKeepScreenOn = null;
            completion.onError("activity is null");
            return;
        }
        activity.runOnUiThread(new ScreenRunnable(this, 1, activity, completion));
    }

    /** Caches the window's screen brightness and keep-screen-on flag if not cached yet. */
    public final void captureWindowState(@NonNull Window window) {
        if (savedBrightness == null) {
            savedBrightness = window.getAttributes().screenBrightness;
        }
        if (savedKeepScreenOn == null) {
            savedKeepScreenOn = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
        }
    }
}
