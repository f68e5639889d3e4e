/*
 * Lets callers wait for the outcome of one recovery session named by sessionKey. Callers that
 * arrive before complete() are queued in waiters, and later callers are answered at once from the
 * stored outcome. A non-null errorCode always wins over result. A request under a different key is
 * refused immediately. result, errorCode and errorMessage must be set before complete(), which
 * only reads them.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

import com.calverex.smart.plugin.tuniblepairingmanager.TUNIBLEPairingManager$RecoveryCallback;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationResultEvent;

import java.util.ArrayList;

import unnamed.RecoveryExecutor;

public final class PairingRecovery<T> {
    public interface Callback<T> {
        void onSuccess(SingleActivationResultEvent result);

        void onFailure(String code, String message);
    }

    /**
     * True only for error codes 2, 4, 5 and 148; any other value, such as 3, is not retryable.
     */
    public static boolean isRetryable(int errorCode) {
        return errorCode == 2
                || errorCode == 4
                || errorCode == 5
                || errorCode == 148;
    }

    public final RecoveryExecutor executor;
    public final ArrayList<Callback<?>> waiters = new ArrayList<>();
    public final String sessionKey;
    public boolean started;

    public boolean completed;
    public SingleActivationResultEvent result;
    public String errorCode;
    public String errorMessage;

    public PairingRecovery(RecoveryExecutor executor, String sessionKey) {
        this.executor = executor;
        this.sessionKey = sessionKey;
    }

    public void request(String sessionKey, TUNIBLEPairingManager$RecoveryCallback callback) {
        if (!this.sessionKey.equals(sessionKey)) {
            callback.onFailure(
                    "PAIRING_RECOVERY_ALREADY_REQUESTED",
                    "Recovery already requested for this session");
            return;
        }
        if (completed) {
            if (errorCode != null) {
                callback.onFailure(errorCode, errorMessage);
            } else {
                callback.onSuccess(result);
            }
            return;
        }
        waiters.add(callback);
    }

    /**
     * Sets completed before notifying, so a waiter that calls request again is answered directly
     * instead of being queued.
     */
    public void complete() {
        completed = true;
        ArrayList<Callback<?>> snapshot = new ArrayList<>(waiters);
        waiters.clear();
        for (Callback<?> waiter : snapshot) {
            if (errorCode != null) {
                waiter.onFailure(errorCode, errorMessage);
            } else {
                waiter.onSuccess(result);
            }
        }
    }
}
