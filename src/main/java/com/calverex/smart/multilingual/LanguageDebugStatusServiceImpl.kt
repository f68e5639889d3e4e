/*
 * The UI language chosen in the language-debug list: the saved "label&&code&&region", or the
 * system's when none is saved or "auto" is chosen. The result is cached until a new choice clears
 * cachedLocale.
 */
package com.calverex.smart.multilingual

import com.calverex.smart.dynamic.string.api.AbsLanguageDebugStatusService
import java.util.Locale
import unnamed.SpUtils

class LanguageDebugStatusServiceImpl : AbsLanguageDebugStatusService() {
    override fun getLocale(): Locale {
        cachedLocale?.let { return it }
        val parts = SpUtils.getString("saved_language_locale").split("&&")
        val locale = if (parts.size > 2 && parts[1] != "auto") Locale(parts[1], parts[2]) else Locale.getDefault()
        cachedLocale = locale
        return locale
    }

    companion object {
        @JvmField
        var cachedLocale: Locale? = null
    }
}
