/*
 * Runs a BLE unbind and reports its outcome to the given callback; submit may throw.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

public interface UnbindExecutor {
    void submit(PairingExitTask.Callback callback);
}
