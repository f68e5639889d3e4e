/*
 * The pairing module's callback of a pairing recovery (imported under this literal name).
 */
package com.calverex.smart.plugin.tuniblepairingmanager;

import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationResultEvent;
import com.calverex.smart.plugin.tuniblepairingmanager.help.single.PairingRecovery;

public interface TUNIBLEPairingManager$RecoveryCallback extends PairingRecovery.Callback<SingleActivationResultEvent> {
}
