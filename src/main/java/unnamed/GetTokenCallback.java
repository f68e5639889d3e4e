/*
 * Receives the Honor push token: a token is tracked as a registration, a failure is reported.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.pushcenter.error.PushExceptionStatHelper;
import com.calverex.smart.pushcenter.track.AbsTrackStatService;
import com.hihonor.push.sdk.HonorPushCallback;

public class GetTokenCallback implements HonorPushCallback<String> {
    @Override
    public void onSuccess(String token) {
        L.i("Push-HonorPushManager", "getToken success");
        // The track service is looked up by class name on each success; when none is registered,
        // the token is not recorded as a registration.
        AbsTrackStatService track = (AbsTrackStatService) AppContextHolder.findService(AbsTrackStatService.class.getName());
        if (track != null) {
            // The "honor" tag names the push channel the token belongs to.
            track.trackRegister(token, "honor");
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        L.e("Push-HonorPushManager", "getToken failed, " + errorCode + " " + errorMessage);
        // The error code goes to the stat helper as a string, and null stands where no further
        // detail exists.
        PushExceptionStatHelper.statException(String.valueOf(errorCode), errorMessage, null);
    }
}
