/*
 * Compares the message list's rows before and after a grouped update: rows are the same when
 * their keys match (the trailing loading row matches itself), and unchanged when they show the
 * same message under the same title and their selection did not move.
 */
package com.calverex.smart.ipc.messagecenter.newmessagecenter.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

class DiffCallback extends DiffUtil.Callback {
    private final NewMessageCenterMessageAdapter adapter;
    private final ArrayList<NewMessageCenterMessageAdapter.ListItem> oldItems;
    private final ArrayList<NewMessageCenterMessageAdapter.ListItem> newItems;
    private final int extra;
    private final int oldSelected;

    DiffCallback(NewMessageCenterMessageAdapter adapter, ArrayList<NewMessageCenterMessageAdapter.ListItem> oldItems,
                 boolean hasLoadMore, ArrayList<NewMessageCenterMessageAdapter.ListItem> newItems, int oldSelected) {
        this.adapter = adapter;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.extra = hasLoadMore ? 1 : 0;
        this.oldSelected = oldSelected;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size() + extra;
    }

    @Override
    public int getNewListSize() {
        return newItems.size() + extra;
    }

    @Override
    public boolean areItemsTheSame(int oldPos, int newPos) {
        boolean oldLoading = oldPos == oldItems.size();
        boolean newLoading = newPos == newItems.size();
        if (oldLoading || newLoading) {
            return oldLoading && newLoading;
        }
        return oldItems.get(oldPos).key.equals(newItems.get(newPos).key);
    }

    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        if (oldPos == oldItems.size()) {
            return true;
        }
        NewMessageCenterMessageAdapter.ListItem before = oldItems.get(oldPos);
        NewMessageCenterMessageAdapter.ListItem after = newItems.get(newPos);
        boolean wasSelected = before.position >= 0 && before.position == oldSelected;
        boolean isSelected = after.position >= 0 && after.position == adapter.selectedPosition;
        return before.type == after.type && before.message == after.message
                && before.title.equals(after.title) && wasSelected == isSelected;
    }
}
