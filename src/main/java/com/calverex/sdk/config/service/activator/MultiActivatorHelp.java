/*
 * Process-wide singleton that remembers which devices belong to the current multi-mode activation,
 * by UUID or by converted MAC. Entries are added one bean at a time with putUuidOrMacInSet and
 * checked with isMacInSet or isUuidInSet. clearMacOrUuidSet drops all of them at once. The
 * copy-on-write set lets these calls come from different threads without extra locking.
 */
package com.calverex.sdk.config.service.activator;

import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.utils.ThingBleUtil;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.LogHelper;

public enum MultiActivatorHelp {
    INSTANCE;

    private static final String TAG = "MultiActivatorHelp";

    /**
     * UUIDs and MACs share one set, and MACs are always stored after ThingBleUtil.convertMac, so
     * MAC lookups must convert in the same way.
     */
    private final Set<String> multiUuidOrMacSet = new CopyOnWriteArraySet<>();

    public void clearMacOrUuidSet() {
        L.i(TAG, "clearMacOrUuidSet");
        multiUuidOrMacSet.clear();
    }

    public boolean isMacInSet(String mac) {
        if (TextUtils.isEmpty(mac))
            return false;
        if (multiUuidOrMacSet.isEmpty())
            return false;
        // The query is converted the same way as stored MACs, so it matches only if both forms
        // convert to the same string.
        return multiUuidOrMacSet.contains(ThingBleUtil.convertMac(mac));
    }

    public boolean isUuidInSet(String uuid) {
        if (TextUtils.isEmpty(uuid))
            return false;
        if (multiUuidOrMacSet.isEmpty())
            return false;
        return multiUuidOrMacSet.contains(uuid);
    }

    /**
     * Only one identifier is stored per bean, chosen in the order uuid, mac, address; a bean
     * stored by uuid therefore is not found by isMacInSet.
     */
    public void putUuidOrMacInSet(MultiModeActivatorBean bean) {
        if (bean == null)
            return;
        if (!TextUtils.isEmpty(bean.uuid)) {
            LogHelper.appendAndLog(new StringBuilder().append("put uuid:"), bean.uuid, ", in set", TAG);
            multiUuidOrMacSet.add(bean.uuid);
        } else if (!TextUtils.isEmpty(bean.mac)) {
            LogHelper.appendAndLog(new StringBuilder().append("put mac:"), bean.mac, ", in set", TAG);
            multiUuidOrMacSet.add(ThingBleUtil.convertMac(bean.mac));
        } else if (!TextUtils.isEmpty(bean.address)) {
            LogHelper.appendAndLog(new StringBuilder().append("put address:"), bean.address, ", in set", TAG);
            multiUuidOrMacSet.add(ThingBleUtil.convertMac(bean.address));
        }
    }


}
