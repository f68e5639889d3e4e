/*
 * Callback handed a SwipeMenu to build, together with an int argument.
 */
package com.calverex.smart.uispecs.component.recyclerView.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeMenu, int i);
}
