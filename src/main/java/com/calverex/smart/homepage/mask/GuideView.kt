/*
 * A view of the home page that a guide points at, by type.
 */
package com.calverex.smart.homepage.mask

class GuideView {
    enum class Type
}
