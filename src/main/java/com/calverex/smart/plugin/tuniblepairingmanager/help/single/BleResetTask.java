/*
 * Collects the unbind callbacks for one BLE reset and fires them once. That happens when a
 * completion arrives carrying the current session id while the task is still active; a null error
 * code counts as success.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

import java.util.ArrayList;

public final class BleResetTask {
    public interface Submit {
    }

    public final ArrayList<PairingExitTask.Callback> callbacks = new ArrayList<>();
    public final BleResetHost host;
    public boolean active;
    public int sessionId;

    public boolean succeeded;
    public boolean finished;

    public BleResetTask(BleResetHost host) {
        this.host = host;
    }

    /**
     * Stale or repeated completions are dropped. A sessionId other than the stored one, or any
     * call after active was cleared, returns without touching succeeded or the callbacks.
     */
    public void complete(int sessionId, String errorCode, String errorMessage) {
        if (sessionId != this.sessionId || !active) {
            return;
        }
        active = false;
        succeeded = errorCode == null;
        dispatch(errorCode, errorMessage);
    }

    public void dispatch(String errorCode, String errorMessage) {
        ArrayList<PairingExitTask.Callback> snapshot = new ArrayList<>(callbacks);
        callbacks.clear();
        for (PairingExitTask.Callback callback : snapshot) {
            if (errorCode == null) {
                callback.onUnbindSuccess();
            } else {
                callback.onUnbindFailure(errorCode, errorMessage);
            }
        }
    }
}
