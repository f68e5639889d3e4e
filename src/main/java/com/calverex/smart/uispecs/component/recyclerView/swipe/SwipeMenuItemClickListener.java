/*
 * Callback that receives the SwipeMenuItemInfo of a clicked swipe menu item.
 */
package com.calverex.smart.uispecs.component.recyclerView.swipe;

import unnamed.SwipeMenuItemInfo;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuItemInfo menuItem);
}
