/*
 * The UI language that the language-debug settings choose.
 */
package com.calverex.smart.dynamic.string.api;

import java.util.Locale;

import unnamed.BaseService;

public abstract class AbsLanguageDebugStatusService extends BaseService {
    public abstract Locale getLocale();
}
