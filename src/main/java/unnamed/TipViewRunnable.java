/*
 * Posted by PassiveCallDetectionTipView when it had no width yet: action 1 measures the expanded
 * height again once the view is laid out.
 */
package unnamed;

import com.calverex.smart.ipc.camera.panel.ui.screen.passive.PassiveCallDetectionTipView;

public class TipViewRunnable implements Runnable {
    private final PassiveCallDetectionTipView view;
    private final int action;

    public TipViewRunnable(PassiveCallDetectionTipView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 1 && view.getWidth() > 2 * view.dp(16)) {
            view.expandedHeightPx = view.calculateExpandedHeight();
        }
    }
}
