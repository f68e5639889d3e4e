/*
 * Drag callbacks: onItemMove receives the moving holder and its target and returns a boolean
 * result, while onItemSelected receives the selected holder.
 */
package com.calverex.smart.uispecs.component.recyclerView.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    void onItemSelected(RecyclerView.ViewHolder viewHolder);
}
