/*
 * Drives a single-choice role list. Clicking a choice row clears every other selection, marks the
 * clicked row, hides the arrow rows and hands a role code to the presenter that owns the listener,
 * along with the presenter's member id and the row's custom role. Nothing here sets menuItems,
 * context or listener, so the caller must fill them before the list is shown. Item types double as
 * view types, so binding and click handling both branch on the same numbers.
 */
package com.calverex.smart.family.familymember.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.family.bean.CustomRole;
import com.calverex.smart.family.main.view.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

import unnamed.CheckIconUtil;
import unnamed.RoleSettingPresenter;

/**
 * Adapter for choosing a family member's role.
 * Item types 0-2 are selectable roles, types 3 and 4 are entries with an arrow.
 */
public final class FamilyRightAdapter extends RecyclerView.Adapter {

    /**
     * Every callback reads this list, and a row's adapter position is its index here. Any edit to
     * the list needs a matching notify call.
     */
    public ArrayList<MenuItem> menuItems;
    public Context context;
    public RoleSettingPresenter.Listener listener;

    public static final class MenuItem {
        @MenuItemType
        public final int type;
        public final String title;
        public final String subtitle;
        /**
         * Passed unchanged to the presenter when this row is clicked. No constructor sets it, so
         * it stays null unless the caller assigns it.
         */
        public CustomRole customRole;
        /**
         * A click always leaves exactly one row selected, because it clears every selected row
         * before marking the clicked one.
         */
        public boolean selected;
        /**
         * Starts true. hideOptionalItems clears it for types 3 and 4, and binding turns a false
         * value into an invisible, disabled row.
         */
        public boolean visible;

        public MenuItem(@MenuItemType int type, String title, String subtitle) {
            this.type = type;
            this.title = title;
            this.subtitle = subtitle;
            this.visible = true;
        }

        /**
         * A source-only marker on type fields and parameters. It declares no allowed values, so
         * nothing is checked at build or run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.FIELD, ElementType.PARAMETER})
        public @interface MenuItemType {
        }
    }

    public final class MenuHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView extraText;
        public final ImageView arrowIcon;
        public final ImageView checkIcon;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            subtitleView = itemView.findViewById(R.id.tv_item_subtitle);
            extraText = itemView.findViewById(R.id.tv_item_extra_text);
            arrowIcon = itemView.findViewById(R.id.iv_item_right_arrow_icon);
            checkIcon = itemView.findViewById(R.id.iv_item_check_icon);

            // The listener is set once per holder and looks up the item by getAdapterPosition at
            // click time, so it follows whichever item the holder is bound to now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyRightAdapter adapter = FamilyRightAdapter.this;
                    // A holder tapped while the list updates has no position (-1); the tap is ignored.
                    if (getAdapterPosition() < 0) {
                        return;
                    }
                    MenuItem menuItem = adapter.menuItems.get(getAdapterPosition());
                    switch (getItemViewType()) {
                        case 0:
                        case 1:
                        case 2:
                            // Clears each selected row with its own notify so only changed rows
                            // rebind. For example, with row 2 selected and row 0 clicked, row 2 is
                            // cleared and notified, then row 0 is marked and notified.
                            int size = adapter.menuItems.size();
                            for (int i = 0; i < size; i++) {
                                MenuItem iItem = adapter.menuItems.get(i);
                                if (iItem.selected) {
                                    iItem.selected = false;
                                    adapter.notifyItemChanged(i);
                                }
                            }
                            menuItem.selected = true;
                            adapter.notifyItemChanged(getAdapterPosition());
                            break;
                            default:
                    }
                    // Types 3 and 4 fall through both switches, so clicking them changes no
                    // selection and calls nothing on the presenter.
                    if (adapter.listener != null) {
                        // the listener works on the presenter that encloses it
                        RoleSettingPresenter presenter = adapter.listener.this$0;
                        // Maps the clicked type to a role code stored on the presenter: type 0
                        // gives 1, type 1 gives 0 and type 2 gives -1. The arrow rows are hidden
                        // before onRoleSelected runs.
                        switch (menuItem.type) {
                            case 0:
                                presenter.selectedRole = 1;
                                adapter.hideOptionalItems();
                                presenter.onRoleSelected(presenter.memberId, presenter.selectedRole, menuItem.customRole);
                                break;
                            case 1:
                                presenter.selectedRole = 0;
                                adapter.hideOptionalItems();
                                presenter.onRoleSelected(presenter.memberId, presenter.selectedRole, menuItem.customRole);
                                break;
                            case 2:
                                presenter.selectedRole = -1;
                                adapter.hideOptionalItems();
                                presenter.onRoleSelected(presenter.memberId, presenter.selectedRole, menuItem.customRole);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, and onBindViewHolder decides which parts
        // of it show.
        return new MenuHolder(View.inflate(context, R.layout.family_item_setting, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MenuHolder holder = (MenuHolder) viewHolder;
        MenuItem menuItem = menuItems.get(position);
        // Choice rows show the subtitle and check icon, while arrow rows show the extra text and
        // arrow. Each branch sets the visibility of all four parts, so a reused holder keeps
        // nothing from its last item.
        switch (menuItem.type) {
            case 0:
            case 1:
            case 2:
                holder.titleView.setText(menuItem.title);
                holder.subtitleView.setText(menuItem.subtitle);
                holder.subtitleView.setVisibility(View.VISIBLE);
                CheckIconUtil.setChecked(holder.checkIcon, menuItem.selected);
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.extraText.setVisibility(View.GONE);
                holder.arrowIcon.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                holder.titleView.setText(menuItem.title);
                holder.subtitleView.setVisibility(View.GONE);
                holder.checkIcon.setVisibility(View.GONE);
                holder.extraText.setVisibility(View.VISIBLE);
                holder.arrowIcon.setVisibility(View.VISIBLE);
                break;
            default:
        }
        // INVISIBLE keeps the row's space in the list. Disabling the row means touches on a hidden
        // row do not reach its click handler.
        holder.itemView.setVisibility(menuItem.visible ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setEnabled(menuItem.visible);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is returned as the view type, and the click handler reads it back
        // through getItemViewType.
        return menuItems.get(position).type;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * Marks every type 3 and 4 item as not visible. Nothing in this adapter sets visible back to
     * true, and notifyDataSetChanged rebinds all rows so the change shows.
     */
    public void hideOptionalItems() {
        for (MenuItem item : menuItems) {
            switch (item.type) {
                case 3:
                case 4:
                    item.visible = false;
                    break;

                default:
                    break;
            }
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
    }
}
