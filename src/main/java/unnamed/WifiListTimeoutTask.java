/*
 * Fails a Matter Wi-Fi list request whose search did not answer in time.
 */
package unnamed;

import com.calverex.smart.plugin.tuniblepairingmanager.TUNIBLEPairingManager$WifiListResultCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class WifiListTimeoutTask implements Runnable {
    /**
     * This flag comes from the caller, and the task reports only if the flag is still unset.
     */
    private final AtomicBoolean served;
    private final TUNIBLEPairingManager$WifiListResultCallback callback;

    /**
     * kind is not kept.
     */
    public WifiListTimeoutTask(int kind, AtomicBoolean served, TUNIBLEPairingManager$WifiListResultCallback callback) {
        this.served = served;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Setting the flag here means the failure is reported at most once, and never after
        // someone else set the flag first.
        if (served.compareAndSet(false, true)) {
            callback.onFailure("207221", "Matter Wi-Fi list timeout");
        }
    }
}
