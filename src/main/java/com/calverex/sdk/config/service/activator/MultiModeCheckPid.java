/*
 * Fetches product info for devices seen during multi-mode activation, then compares it with the
 * product id the configured device reports, sending the result as an analytics event.
 * getProductInfo asks the server only when no package is cached for the device. On success it
 * stores a package (activation bean plus product info) in macProductInfo under the device's MAC,
 * address and uuid. checkPid later finds that package by uuid or MAC, and checkPidStat builds and
 * sends the comparison. Both public entry points do nothing once the clock passes a fixed cutoff.
 */
package com.calverex.sdk.config.service.activator;

import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.hardware.ConfigProductInfoBusiness;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.utils.ThingBleUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.log.IThingLogPlugin;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BuilderLogHelper;
import unnamed.ValueLogHelper;
import unnamed.StringBuilderStarter;
import unnamed.MapFactory;
import unnamed.PartsLogHelper;
import unnamed.TimeLogHelper;
import unnamed.StringBuilderAppender;

public enum MultiModeCheckPid {
    INSTANCE;

    private static final String TAG = "Act_MultiModeCheckPid";

    private final ConfigProductInfoBusiness configBusiness = new ConfigProductInfoBusiness();

    /**
     * Cache keyed by converted MAC, converted address and uuid, so one package can sit under
     * several keys; nothing in this class removes entries.
     */
    private final Map<String, MultiModeActivatorPackage> macProductInfo = new ConcurrentHashMap<>();

    /**
     * Resolved once when the singleton is built; if it is null, checkPidStat still gathers the
     * values but sends no event and writes no summary log.
     */
    private final IThingLogPlugin mIThingLogPlugin;

    MultiModeCheckPid() {
        mIThingLogPlugin = PluginManager.service(IThingLogPlugin.class);
    }

    private boolean isNeedRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // True while the wall-clock time is at or before a fixed epoch-millisecond cutoff; both
        // getProductInfo and checkPid stop once it is false.
        boolean isNeedRequest = currentTimeMillis <= 1714492800000L;
        TimeLogHelper.logTime(currentTimeMillis, "isNeedRequest,currentTimeMillis:", TAG);
        return isNeedRequest;
    }

    /**
     * Gives the success callback a way to store a package through the private
     * putMultiModeActivatorPackage.
     */
    public static void putMultiModeActivatorPackageFor(MultiModeCheckPid multiModeCheckPid, MultiModeActivatorPackage multiModeActivatorPackage) {
        multiModeCheckPid.putMultiModeActivatorPackage(multiModeActivatorPackage);
    }

    private void putMultiModeActivatorPackage(MultiModeActivatorPackage multiModeActivatorPackage) {
        if (multiModeActivatorPackage == null) {
            L.e(TAG, "putMultiModeActivatorPackage error, multiModeActivatorPackage is null. ");
            return;
        }
        MultiModeActivatorBean multiModeActivatorBean = multiModeActivatorPackage.activatorBean;
        if (multiModeActivatorBean == null) {
            L.e(TAG, "putMultiModeActivatorPackage error, multiModeActivatorBean is null. ");
            return;
        }
        // Each available identifier is stored separately, so a bean with both a mac and a uuid
        // yields two entries for the same package, and either can find it later.
        if (!TextUtils.isEmpty(multiModeActivatorBean.mac)) {
            String address = ThingBleUtil.convertMac(multiModeActivatorBean.mac);
            ValueLogHelper.logValue("putMultiModeActivatorPackage mac:", address, TAG);
            macProductInfo.put(address, multiModeActivatorPackage);
        }
        if (!TextUtils.isEmpty(multiModeActivatorBean.address)) {
            String address = ThingBleUtil.convertMac(multiModeActivatorBean.address);
            ValueLogHelper.logValue("putMultiModeActivatorPackage address:", address, TAG);
            macProductInfo.put(address, multiModeActivatorPackage);
        }
        // getUuid may fall back to the device cache by devId, and since it is called twice here,
        // that lookup can run twice.
        if (!TextUtils.isEmpty(getUuid(multiModeActivatorBean))) {
            String uuid = getUuid(multiModeActivatorBean);
            ValueLogHelper.logValue("putMultiModeActivatorPackage uuid:", uuid, TAG);
            macProductInfo.put(uuid, multiModeActivatorPackage);
        }

    }

    public void getProductInfo(final MultiModeActivatorBean multiModeBean) {
        if (null == multiModeBean)
            return;
        if (!isNeedRequest()) return;
        // Lookups go in the order uuid, mac, address; any hit means product info is already
        // cached, so no request is sent again for that device.
        MultiModeActivatorPackage mmap = cached(getUuid(multiModeBean));
        if (mmap != null)
            return;
        mmap = cached(ThingBleUtil.convertMac(multiModeBean.mac));
        if (mmap != null)
            return;
        mmap = cached(ThingBleUtil.convertMac(multiModeBean.address));
        if (mmap != null)
            return;
        configBusiness.requestProductInfo(multiModeBean.productId, getUuid(multiModeBean), getMacAddress(multiModeBean), new Business.ResultListener<ConfigProductInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ConfigProductInfoBean bizData, String s) {
                // Failure is only logged and nothing is cached, so a later call for the same
                // device will request again.
                L.i(TAG, "getProductInfo onFailure");
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ConfigProductInfoBean bizData, String s) {
                L.i(TAG, "getProductInfo onSuccess");
                // Pairs the original activation bean with the response so checkPid can later match
                // the configured device to this product info.
                putMultiModeActivatorPackageFor(
                        MultiModeCheckPid.this,
                        new MultiModeActivatorPackage(multiModeBean, bizData)
                );
            }
        });
    }

    /** The concurrent map takes no null key: a device without this key has no cached entry. */
    private MultiModeActivatorPackage cached(String key) {
        return key == null ? null : macProductInfo.get(key);
    }

    /**
     * Prefers address over mac and returns an empty string when neither is set, e.g. address
     * "AA:BB:CC:DD:EE:FF" gives "aabbccddeeff".
     */
    private String getMacAddress(MultiModeActivatorBean multiModeActivatorBean) {
        String macAddress = "";
        if (multiModeActivatorBean == null)
            return macAddress;
        if (!TextUtils.isEmpty(multiModeActivatorBean.address)) {
            macAddress = toLowMacAddress(multiModeActivatorBean.address);
        } else if (!TextUtils.isEmpty(multiModeActivatorBean.mac)) {
            macAddress = toLowMacAddress(multiModeActivatorBean.mac);
        }
        return macAddress;
    }

    /**
     * Uses the bean's own uuid when present; otherwise it asks the device plugin's data cache for
     * the device with the bean's devId, and returns null if the plugin is not available.
     */
    private String getUuid(MultiModeActivatorBean multiModeActivatorBean) {
        if (!TextUtils.isEmpty(multiModeActivatorBean.uuid)) {
            return multiModeActivatorBean.uuid;
        }
        IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);
        if (service == null) return null;
        return service.newThingDeviceDataCacheManager().getDev(multiModeActivatorBean.devId).getUuid();
    }

    /**
     * Returns null at once for an empty cache; otherwise it tries the device's uuid first, then
     * its converted MAC, which can also match an entry stored from a bean's address.
     */
    private MultiModeActivatorPackage getMultiModeActivatorPackageByDeviceBean(DeviceBean deviceBean) {
        if (null == deviceBean) {
            return null;
        }
        if (macProductInfo.isEmpty()) {
            return null;
        }
        MultiModeActivatorPackage mmap;
        String uuid = deviceBean.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            mmap = macProductInfo.get(uuid);
            if (mmap != null) {
                return mmap;
            }
        }
        String mac = deviceBean.getMac();
        if (!TextUtils.isEmpty(mac)) {
            String netMac = ThingBleUtil.convertMac(mac);
            if (!TextUtils.isEmpty(netMac)) {
                return macProductInfo.get(netMac);
            }
        }
        return null;
    }

    /**
     * Strips colons and lowercases, e.g. "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff"; a null
     * argument throws.
     */
    public static String toLowMacAddress(String mac) {
        mac = mac.replace(":", "");
        mac = mac.toLowerCase();
        return mac;
    }

    private void checkPidStat(DeviceBean deviceBean, MultiModeActivatorPackage multiModeActivatorPackage) {
        String devId = "";
        String mac = "";
        String configPid = "";
        String configName = "";
        String uuid = "";
        String prePid = "";
        String preName = "";
        String scanProductId = "";
        // All fields start as empty strings, so the event always carries every key even when the
        // device bean or the package is missing.
        if (null != deviceBean) {
            devId = deviceBean.devId;
            mac = deviceBean.getMac();
            configPid = deviceBean.getProductId();
            configName = deviceBean.getName();
            uuid = deviceBean.getUuid();
            StringBuilder builder = StringBuilderStarter.startBuilder("checkPidStat, deviceBean is not null, devId:",devId,", mac:",mac,", configPid:");
            StringBuilderAppender.appendAll(builder, configPid, ",configName:", configName, ", uuid:");
            BuilderLogHelper.logBuilder(uuid, TAG, builder);
        } else {
            L.e(TAG, "checkPidStat, deviceBean is null");
        }
        if (null != multiModeActivatorPackage) {
            L.i(TAG, "checkPidStat, multiModeActivatorPackage is not null");
            ConfigProductInfoBean configProductInfoBean = multiModeActivatorPackage.productInfo;
            if (null != configProductInfoBean) {
                prePid = configProductInfoBean.getProductId();
                preName = configProductInfoBean.getName();
                PartsLogHelper.logParts("checkPidStat, configProductInfoBean is not null, prePid:", prePid, ", preName:", preName, TAG);
            } else {
                L.e(TAG, "checkPidStat, configProductInfoBean is null");
            }
            MultiModeActivatorBean multiModeActivatorBean = multiModeActivatorPackage.activatorBean;
            if (null != multiModeActivatorBean) {
                ScanDeviceBean scanDeviceBean = multiModeActivatorBean.getScanDeviceBean();
                if (null != scanDeviceBean)
                    scanProductId = scanDeviceBean.getProductId();
                // Falls back to the activation bean's productId when there is no scan bean or its
                // product id is empty.
                if (TextUtils.isEmpty(scanProductId)) {
                    scanProductId = multiModeActivatorBean.productId;
                }
                ValueLogHelper.logValue("checkPidStat, multiModeActivatorBean is not null, scanProductId:", scanProductId, TAG);
            } else {
                L.e(TAG, "checkPidStat, multiModeActivatorBean is null");
            }
        }
        boolean isPidEquals = false;
        // Two empty ids count as unequal: prePid "p1" with configPid "p1" gives true, but a
        // missing package leaves prePid empty and the result false.
        if (!TextUtils.isEmpty(prePid) && !TextUtils.isEmpty(configPid)) {
            if (TextUtils.equals(prePid, configPid)) {
                isPidEquals = true;
            }
        }

        // The event and the detailed multi-line log are both produced only when the log plugin was
        // found at construction.
        if (null != mIThingLogPlugin) {
            HashMap pidSafeHashMap = MapFactory.mapOf("devId", devId, "mac", mac);
            pidSafeHashMap.put("scanProductId", scanProductId);
            pidSafeHashMap.put("uuid", uuid);
            pidSafeHashMap.put("prePid", prePid);
            pidSafeHashMap.put("preName", preName);
            pidSafeHashMap.put("configPid", configPid);
            pidSafeHashMap.put("configName", configName);
            pidSafeHashMap.put("isPidEquals", isPidEquals);
            mIThingLogPlugin.event("thing_0a7pprozbmvlor3tcgyhtj7bm07tkklm", pidSafeHashMap);
            StringBuilder builder = new StringBuilder();
            builder.append("checkPidStat, \ndevId:");
            builder.append(devId);
            builder.append(", \nmac:");
            builder.append(mac);
            builder.append(", \nconfigPid:");
            builder.append(configPid);
            builder.append(",\nconfigName:");
            builder.append(configName);
            builder.append(",\nisPidEquals:");
            builder.append(isPidEquals);
            builder.append(",\nscanProductId:");
            builder.append(scanProductId);
            builder.append(",\nuuid:");
            builder.append(uuid);
            builder.append(",\nprePid:");
            builder.append(prePid);
            builder.append(",\npreName :");
            builder.append(preName);
            BuilderLogHelper.logBuilder("", TAG, builder);
        }
    }


    public void checkPid(DeviceBean deviceBean) {
        // The cutoff is checked before the null check, so after the cutoff even a null bean logs
        // the error.
        if (!isNeedRequest()) {
            L.e(TAG, "The statute of limitations has expired！");
            return;
        }
        if (null == deviceBean) return;
        MultiModeActivatorPackage multiModeActivatorPackage = getMultiModeActivatorPackageByDeviceBean(
                deviceBean
        );
        // Runs even when no cached package matched, so the event then reports empty cached-side
        // fields and isPidEquals false.
        checkPidStat(deviceBean, multiModeActivatorPackage);
    }

    /**
     * Immutable pair of an activation bean and its fetched product info; either field may be null,
     * and checkPidStat handles each case.
     */
    public static class MultiModeActivatorPackage {
        public final MultiModeActivatorBean activatorBean;
        public final ConfigProductInfoBean productInfo;

        public MultiModeActivatorPackage(MultiModeActivatorBean activatorBean, ConfigProductInfoBean productInfo) {
            this.activatorBean = activatorBean;
            this.productInfo = productInfo;
        }
    }

}
