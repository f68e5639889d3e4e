/*
 * Listener for changes of the privacy authorization cards.
 */
package unnamed;

import com.calverex.smart.privacy.setting.adapter.AuthorizationPickerAdapter;

public interface CardChangeListener extends AuthorizationPickerAdapter.OnAuthorizationCardChangedListener {
}
