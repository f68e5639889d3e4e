/* Payload of IThemeChangeEvent. */
package com.zenlanex.smart.gzlminiapp.core.event

class ThemeChangeModel(val isDark: Boolean)
