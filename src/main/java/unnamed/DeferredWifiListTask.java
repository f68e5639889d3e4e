/*
 * Fails a Wi-Fi list request held while a Matter connect did not finish in time.
 */
package unnamed;

import com.calverex.smart.plugin.tuniblepairingmanager.help.MatterActivationHelper;

public class DeferredWifiListTask implements Runnable {
    private final MatterActivationHelper helper;

    public DeferredWifiListTask(MatterActivationHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.failPendingWifiList("207221", "Matter Wi-Fi list timeout: connect not finished");
    }
}
