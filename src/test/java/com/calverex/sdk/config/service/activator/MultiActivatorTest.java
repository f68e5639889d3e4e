/*
 * Exercises two singletons. MultiActivatorHelp remembers one identifier per activation bean.
 * MultiModeCheckPid is checked only through the lines it logs. The first test expects an empty set
 * at its start and clears the set again at its end.
 */
package com.calverex.sdk.config.service.activator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Devices of a multi-mode activation are remembered; the expired pid check stops at its gate. */
@RunWith(RobolectricTestRunner.class)
public class MultiActivatorTest {
    private static MultiModeActivatorBean bean(String uuid, String mac, String address) {
        MultiModeActivatorBean bean = new MultiModeActivatorBean();
        bean.uuid = uuid;
        bean.mac = mac;
        bean.address = address;
        return bean;
    }

    @Test
    public void remembersOneIdentifierPerBeanUntilCleared() {
        MultiActivatorHelp help = MultiActivatorHelp.INSTANCE;
        assertFalse(help.isUuidInSet("u1"));
        // A bean with both a uuid and a mac stores only the uuid, as the mac check below shows. A
        // bean with only an address stores it as a mac, and a null bean is ignored.
        help.putUuidOrMacInSet(bean("u1", "11:22:33:44:55:66", null));
        help.putUuidOrMacInSet(bean(null, "AA:BB:CC:DD:EE:FF", null));
        help.putUuidOrMacInSet(bean(null, null, "01-02-03-04-05-06"));
        help.putUuidOrMacInSet(null);
        assertTrue(help.isUuidInSet("u1"));
        assertFalse(help.isMacInSet("11:22:33:44:55:66"));
        assertTrue(help.isMacInSet("AA:BB:CC:DD:EE:FF"));
        // Lookups normalise the MAC, so the lowercase form without colons matches. A
        // dash-separated address stored above also matches its colon-separated form.
        assertTrue(help.isMacInSet("aabbccddeeff"));
        assertTrue(help.isMacInSet("01:02:03:04:05:06"));
        assertFalse(help.isMacInSet(""));
        help.clearMacOrUuidSet();
        assertFalse(help.isUuidInSet("u1"));
        assertFalse(help.isMacInSet("AA:BB:CC:DD:EE:FF"));
    }

    @Test
    public void pidCheckStopsAtItsExpiredGate() {
        assertEquals("aabbccddeeff", MultiModeCheckPid.toLowMacAddress("AA:BB:CC:DD:EE:FF"));
        // Clears earlier log lines so that only the three calls below are counted. Exactly two of
        // them must log this message, full-width exclamation mark included.
        ShadowLog.clear();
        MultiModeCheckPid.INSTANCE.getProductInfo(bean(null, "AA:BB:CC:DD:EE:FF", null));
        MultiModeCheckPid.INSTANCE.checkPid(new DeviceBean());
        MultiModeCheckPid.INSTANCE.checkPid(null);
        assertEquals(2, ShadowLog.getLogsForTag("Act_MultiModeCheckPid").stream()
                .filter(l -> l.msg.equals("The statute of limitations has expired！")).count());
    }
}
