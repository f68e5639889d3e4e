/*
 * Toolbar navigation click of a page: action 1 closes the page.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class NavigationClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int action;

    public NavigationClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 1) {
            activity.finish();
        }
    }
}
