/*
 * RecyclerView adapter that shows one text row per ThingLatLonAddress and reports a clicked
 * address to an optional listener. Callers assign the public items list and listener directly. The
 * list is held as given, so later changes to it need a RecyclerView notify call before they show.
 */
package com.calverex.smart.map.generalmap.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.map.bean.ThingLatLonAddress;

import java.util.List;

import unnamed.LayoutInflaterHelper;

public final class AddressAdapter
        extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so no bind runs against it.
     */
    public List<ThingLatLonAddress> items;

    public AddressItemClickListener listener;

    public final class AddressViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final TextView addressText;

        public AddressViewHolder(@NonNull View viewContainer) {
            super(viewContainer);

            addressText = viewContainer.findViewById(R.id.textAddressItem);
            viewContainer.setOnClickListener(this);
        }


        @Override
        public final void onClick(View view) {
            // The layout position can be NO_POSITION (-1) or out of date during changes, so it is
            // bounds-checked against items before use.
            int position = getLayoutPosition();

            if (listener != null
                    && position >= 0
                    && position < items.size()) {
                listener.onClick(items.get(position));
            }
        }
    }

    @NonNull
    @Override
    public final AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, because RecyclerView attaches item views itself.
        View addressItem = LayoutInflaterHelper.inflate(parent, R.layout.map_address_item, parent, false);

        return new AddressViewHolder(addressItem);
    }

    @Override
    public final void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        ThingLatLonAddress address = items.get(position);
        holder.addressText.setText(address.getAddress());
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Notified when an address row is clicked.
     */
    public interface AddressItemClickListener {
        void onClick(ThingLatLonAddress address);
    }
}
