/*
 * Result of registering this device's push token: a success is tracked, a failure reported.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.api.IThingPersonalCenterPlugin;
import com.calverex.smart.pushcenter.error.PushExceptionStatHelper;
import com.calverex.smart.pushcenter.track.AbsTrackStatService;

/**
 * Made for one registration with its plugin, token and token type; token and type are what a
 * success tracks.
 */
public class PushRegisterCallback implements IThingPersonalCenterPlugin.RegisterCallback {
    public final IThingPersonalCenterPlugin plugin;
    public final String token;
    public final String type;

    public PushRegisterCallback(IThingPersonalCenterPlugin plugin, String token, String type) {
        this.plugin = plugin;
        this.token = token;
        this.type = type;
    }

    @Override
    public void onSuccess() {
        L.i("Push-ThingPushManager", "registerDevice success");
        // The tracking service is looked up by class name when the success arrives; when none is
        // registered, the success is only logged.
        AbsTrackStatService track = (AbsTrackStatService) AppContextHolder.findService(AbsTrackStatService.class.getName());
        if (track != null) {
            track.trackRegister(token, type);
        }
    }

    @Override
    public void onError(String code, String message) {
        // A failure is logged, then its code and message go to PushExceptionStatHelper with null
        // as the third argument.
        L.e("Push-ThingPushManager", "registerDevice failed, " + code + " " + message);
        PushExceptionStatHelper.statException(code, message, null);
    }
}
