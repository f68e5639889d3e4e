/*
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
package com.calverex.security.vas.base.widget.adapter.animation;

public interface BaseAnimation {
}
