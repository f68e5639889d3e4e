/*
 * Stand-in for the bridge to the ad-consent SDK (an ad/consent service, not rebuilt here). It answers
 * like a host where no consent has been set up: its owner's consent model holds no items.
 */
package unnamed;

import com.calverex.smart.privacy.setting.adapter.AuthorizationPickerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdPrivacyBridge implements AuthorizationPickerAdapter.OnAdPrivacyActionListener {
    public final Owner owner = new Owner();

    public static class Owner {
        public final Model model = new Model();
    }

    public static class Model {
        public final List<Object> items = new ArrayList<>();
    }
}
