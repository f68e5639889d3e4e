/*
 * The window work of ScreenStateHelper, run on the UI thread: keeps the window's prior state, then
 * sets (action 1) or clears the keep-screen-on flag, and reports completion.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.calverex.smart.plugin.tuniblepairingmanager.help.ScreenStateHelper;

public class ScreenRunnable implements Runnable {
    public static final int KEEP_AWAKE = 1;

    private final ScreenStateHelper helper;
    private final int action;
    private final Activity activity;
    private final ScreenStateHelper.Completion completion;

    public ScreenRunnable(ScreenStateHelper helper, int action, Activity activity, ScreenStateHelper.Completion completion) {
        this.helper = helper;
        this.action = action;
        this.activity = activity;
        this.completion = completion;
    }

    @Override
    public void run() {
        Window window = activity.getWindow();
        helper.captureWindowState(window);
        if (action == KEEP_AWAKE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        completion.onComplete();
    }
}
