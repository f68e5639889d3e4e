/*
 * Relays an unbind outcome to its PairingExitTask only while the owner still holds the same
 * generation and is still unbinding. Bumping owner.generation makes any older callback do nothing.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

import java.util.ArrayList;

public final class GenerationCallback implements PairingExitTask.Callback {

    public final PairingExitTask owner;
    public final int generation;

    public GenerationCallback(PairingExitTask task, int generation) {
        this.owner = task;
        this.generation = generation;
    }

    /**
     * Clears lastStatus and notifies the waiters with success, using the same copy-then-clear
     * order as finish.
     */
    @Override
    public void onUnbindSuccess() {
        if (generation != owner.generation || !owner.unbinding) {
            return;
        }
        owner.unbinding = false;
        owner.unbound = true;
        owner.lastStatus = null;
        ArrayList<PairingExitTask.Callback> snapshot = new ArrayList<PairingExitTask.Callback>(owner.callbacks);
        owner.callbacks.clear();
        for (PairingExitTask.Callback callback : snapshot) {
            callback.onUnbindSuccess();
        }
    }

    /**
     * Failure reports the fixed ERROR code with the executor's code and message joined; code "X"
     * and message "timeout" become "X: timeout".
     */
    @Override
    public void onUnbindFailure(String code, String message) {
        if (generation != owner.generation || !owner.unbinding) {
            return;
        }
        owner.unbinding = false;
        owner.finish(PairingExitTask.ERROR, code + ": " + message);
    }
}
