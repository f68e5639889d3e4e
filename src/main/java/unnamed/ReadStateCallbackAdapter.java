/*
 * Holds an ITUNIChannelCallback in a public final field set once by the constructor, and presents
 * it as a HealthConnectReadStateCallback; the class declares no methods.
 */
package unnamed;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.smart.health.connect.api.HealthConnectService;

public final class ReadStateCallbackAdapter implements HealthConnectService.HealthConnectReadStateCallback {

    public final ITUNIChannelCallback callback;

    public ReadStateCallbackAdapter(ITUNIChannelCallback iTUNIChannelCallback) {
        this.callback = iTUNIChannelCallback;
    }
}
