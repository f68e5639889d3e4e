/*
 * A click on a room of the room chooser makes it the one chosen room and tells the listener.
 */
package com.calverex.smart.activator.search.result.ui.adapter;

import android.view.View;

import unnamed.RoomItem;

/**
 * Keeps the row's holder rather than a fixed position, so the clicked position is read at click
 * time.
 */
public class BindRoomItemClickListener implements View.OnClickListener {
    private final BindRoomItemAdapter adapter;
    private final BindRoomItemAdapter.RoomViewHolder holder;

    public BindRoomItemClickListener(BindRoomItemAdapter adapter, BindRoomItemAdapter.RoomViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row is being removed
        // or has no position yet, and such clicks are ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        RoomItem clicked = adapter.items.get(position);
        if (clicked == null) {
            return;
        }
        // Checks the clicked item and unchecks every other non-null item by identity, so exactly
        // one room stays chosen.
        for (RoomItem item : adapter.items) {
            if (item != null) {
                item.checked = item == clicked;
            }
        }
        // The whole list is redrawn because the previously checked row's position is not tracked.
        adapter.notifyDataSetChanged();
        if (adapter.itemListener != null) {
            adapter.itemListener.onRoomSelected(clicked.room);
        }
    }
}
