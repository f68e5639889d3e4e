/*
 * Shortcut plugin specialised to ShortcutDeviceBean, adding an availability check that decides,
 * per context and device, whether the device shortcut entrance is shown.
 */
package com.calverex.smart.commonbiz.shortcut;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calverex.smart.commonbiz.shortcut.api.IShortcutPlugin;

import unnamed.ShortcutDeviceBean;

public interface IDeviceShortcutPlugin extends IShortcutPlugin<ShortcutDeviceBean> {
    /**
     * Check this feature should enable or not.
     *
     * @return true means the feature can be shown otherwise this shortcut entrance should not be displayed.
     */
    boolean isShortcutAvailable(@NonNull Context context, ShortcutDeviceBean t);
}
