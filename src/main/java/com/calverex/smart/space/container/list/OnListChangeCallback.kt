/*
 * Marker interface with no members, serving as the common callback type.
 */
package com.calverex.smart.space.container.list

interface OnListChangeCallback {
}
