/*
 * Stand-in for the ad-consent action behind the privacy footer's button (an ad/consent service, not
 * rebuilt here). Like a host where no consent has been set up, it has no consent form to open, so a
 * click changes nothing.
 */
package unnamed;

import android.view.View;

import com.calverex.smart.privacy.setting.adapter.AuthorizationPickerAdapter;

public class ClickAction implements View.OnClickListener {
    public ClickAction(AuthorizationPickerAdapter.AuthButtonViewHolder holder, int action) {
    }

    @Override
    public void onClick(View v) {
    }
}
