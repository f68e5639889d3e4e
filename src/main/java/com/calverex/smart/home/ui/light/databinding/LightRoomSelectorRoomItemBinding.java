/*
 * Inflates or wraps a single room row with a selection icon and a name label. bind verifies both
 * children by id before building the binding and throws, naming the first missing id.
 */
package com.calverex.smart.home.ui.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calverex.smart.home.ui.light.R;

import unnamed.ViewFinder;

public final class LightRoomSelectorRoomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoomSelected;

  @NonNull
  public final TextView tvRoomName;

  private LightRoomSelectorRoomItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRoomSelected, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivRoomSelected = ivRoomSelected;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightRoomSelectorRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightRoomSelectorRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only on request, so getRoot always returns
    // the row itself and never the parent.
    View root = inflater.inflate(R.layout.light_room_selector_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightRoomSelectorRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block carries the last tried id to the error path, so the exception names the
    // exact view that is absent.
    missingId: {
      id = R.id.iv_room_selected;
      ImageView ivRoomSelected = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivRoomSelected == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRoomName == null) {
        break missingId;
      }

      // Rows are the only input to this constructor, and it is reached only after both lookups
      // return non-null views.
      return new LightRoomSelectorRoomItemBinding((LinearLayout) rootView, ivRoomSelected,
          tvRoomName);
    }
    // The ids are checked in order, icon first. If both views are missing, the message names only
    // the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
