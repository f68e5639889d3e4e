/*
 * The swipe menu that a SwipeMenuCreator fills; the creator reads no member of it here.
 */
package com.calverex.smart.uispecs.component.recyclerView.swipe;

public class SwipeMenu {
}
