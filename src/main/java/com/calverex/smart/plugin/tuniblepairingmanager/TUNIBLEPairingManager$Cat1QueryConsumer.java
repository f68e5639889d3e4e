/*
 * The pairing module's consumer of one Cat.1 status query (imported under this literal name).
 */
package com.calverex.smart.plugin.tuniblepairingmanager;

import com.calverex.smart.plugin.tuniblepairingmanager.help.single.Cat1StatusQueryHelper;

public interface TUNIBLEPairingManager$Cat1QueryConsumer extends Cat1StatusQueryHelper.Callback {
}
