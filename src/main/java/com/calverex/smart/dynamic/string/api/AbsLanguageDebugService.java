/*
 * Debug-language service: resets the debug language and follows the debug switch.
 */
package com.calverex.smart.dynamic.string.api;

import unnamed.BaseService;

public abstract class AbsLanguageDebugService extends BaseService {
    public abstract void resetDebugLanguage();

    public abstract void onDebugSwitchChanged();
}
