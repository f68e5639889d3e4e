/*
 * Holds a DevEditViewModel in a public final field set once by the constructor, and presents it as
 * an IUpdateDevImageCallBack; the class declares no methods.
 */
package unnamed;

import com.calverex.device.base.info.api.custom.callback.IUpdateDevImageCallBack;
import com.calverex.device.base.info.viewmodel.DevEditViewModel;

public final class DevImageCallbackAdapter implements IUpdateDevImageCallBack {

    public final DevEditViewModel viewModel;

    public DevImageCallbackAdapter(DevEditViewModel devEditViewModel) {
        this.viewModel = devEditViewModel;
    }
}
