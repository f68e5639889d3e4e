/*
 * Extends OnItemMoveListener with a notification that an item move has finished.
 */
package com.calverex.smart.uispecs.component.recyclerView.swipe.touch;

public interface OnItemMoveExtListener extends OnItemMoveListener {
    void onItemMoveFinished();
}
