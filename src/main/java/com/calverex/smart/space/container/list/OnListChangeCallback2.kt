/*
 * Marker interface that extends OnListChangeCallback without adding any members.
 */
package com.calverex.smart.space.container.list

interface OnListChangeCallback2 : OnListChangeCallback {
}
