/*
 * Logs the result of deleting the Honor push token.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;
import com.hihonor.push.sdk.HonorPushCallback;

public class DeleteTokenCallback implements HonorPushCallback<Void> {
    @Override
    public void onSuccess(Void result) {
        // A successful delete carries no value, so only the outcome is logged.
        L.i("Push-HonorPushManager", "deleteToken success");
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // The code and message are joined with a space; a null message prints as "null".
        L.e("Push-HonorPushManager", "deleteToken failed, " + errorCode + " " + errorMessage);
    }
}
