/*
 * Holds pairing-exit state and the callbacks waiting on an unbind. submitUnbind marks the task as
 * unbinding and hands the executor a GenerationCallback stamped with the given generation, which
 * later settles the waiters. finish fails every waiter and records the last code and message; it
 * also runs when the executor throws on submit.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

import java.util.ArrayList;

public final class PairingExitTask {
    public interface Operations {
    }

    public interface Callback {
        void onUnbindSuccess();

        void onUnbindFailure(String errorCode, String errorMessage);
    }

    static final String ERROR = "BLE_UNBIND_SUBMIT_FAILED";

    public final UnbindExecutor executor;
    public final ArrayList<Callback> callbacks = new ArrayList<>();
    public int generation;

    public boolean unbinding;
    public boolean unbound;
    public boolean cancelled;
    public boolean completed;
    public boolean pairing;
    public String uuid;
    public String lastStatus;
    public String lastMessage;

    public PairingExitTask(UnbindExecutor executor) {
        this.executor = executor;
    }

    /**
     * Callbacks are copied and the list cleared before notifying. A callback that registers again
     * lands in a fresh list and is not called in this pass.
     */
    public void finish(String code, String message) {
        lastStatus = code;
        lastMessage = message;
        ArrayList<Callback> snapshot = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Callback callback : snapshot) {
            callback.onUnbindFailure(code, message);
        }
    }

    public boolean isBusy() {
        return pairing || unbinding;
    }

    public void submitUnbind(int generation) {
        unbinding = true;
        try {
            executor.submit(new GenerationCallback(this, generation));
        } catch (RuntimeException e) {
            unbinding = false;
            finish(ERROR, e.toString());
        }
    }
}
