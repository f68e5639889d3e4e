/* How a mini-app shows on a large screen: in a centred card, or over the whole screen. */
package com.zenlanex.smart.gzlminiapp.core.bean

enum class LargeScreenDisplayMode {
    CARD, FULLSCREEN
}
