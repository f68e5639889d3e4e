package com.calverex.smart.commonbiz.shortcut.api;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BaseService;

/**
 * Shortcut Service
 *
 */
@Keep
public abstract class AbsShortcutService extends BaseService implements IShortcutService {
    /**
     * Creating Shortcut Plugin
     *
     * @param shortcutType The type of shortcut
     * @return If can build the plugin will return the non-null else return the null
     */
    public abstract @Nullable
    IShortcutPlugin factory(@NonNull Context context, int shortcutType);
}
