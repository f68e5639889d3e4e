/*
 * RecyclerView adapter that shows one tappable room name per RoomItem, styled as chosen or not by
 * the item's checked flag. items, context and itemListener are public fields the caller sets
 * before the list is laid out. onCreateViewHolder inflates each row and caches its name TextView.
 * onBindViewHolder fills that view in and installs a BindRoomItemClickListener holding this
 * adapter and the holder.
 */
package com.calverex.smart.activator.search.result.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.activator.search.result.R;
import com.calverex.smart.theme.ThingTheme;

import java.util.List;

import unnamed.RoomItem;
import unnamed.RoomSelectListener;
import unnamed.ThemeColorSet;

public final class BindRoomItemAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null before layout, since getItemCount calls size on it directly;
     * onBindViewHolder skips null elements.
     */
    public List<RoomItem> items;
    public FragmentActivity context;
    public RoomSelectListener itemListener;

    public interface OnItemClickListener {

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomViewHolder holderList = (RoomViewHolder) holder;
        // Uses the holder's adapter position rather than the position argument.
        int index = holderList.getAdapterPosition();
        RoomItem item = items.get(index);

        if (item == null) {
            return;
        }
        String roomTxt = item.room.getName();
        TextView nameTxt = holderList.nameView;
        nameTxt.setText(roomTxt);
        // Checked rows get the chosen background and N1 text colour from the B4 set, and the rest
        // get the unchosen background and N2.
        if (item.checked) {
            nameTxt.setBackgroundResource(R.drawable.activator_room_choose);
            ThemeColorSet themeColors = ThingTheme.INSTANCE.B4();
            themeColors.N2();
            nameTxt.setTextColor(themeColors.getN1());
        } else {
            nameTxt.setBackgroundResource(R.drawable.activator_room_unchoose);
            ThemeColorSet themeColors = ThingTheme.INSTANCE.B4();
            nameTxt.setTextColor(themeColors.getN2());
        }

        // Every bind installs a fresh listener tied to this adapter and this holder.
        nameTxt.setOnClickListener(new BindRoomItemClickListener(this, holderList));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params on the XML root are not applied.
        View ch = LayoutInflater.from(context).inflate(R.layout.a2ui_activator_item_recycler_room_list, null);
        RoomViewHolder holderList = new RoomViewHolder(ch);
        TextView nameTxt = ch.findViewById(R.id.type_name);
        holderList.nameView = nameTxt;
        return holderList;
    }

    public final class RoomViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set once in onCreateViewHolder and reused on every bind of this holder.
         */
        public TextView nameView;

        public RoomViewHolder(View itemView) {
            super(itemView);

        }

    }
}
