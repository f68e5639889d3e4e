/*
 * Inflates or wraps the room selector card layout and keeps typed references to its edit icon,
 * room list and title, all checked once at bind time. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find. Callers then reach the views through the public fields
 * and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calverex.smart.home.ui.light.R;

import unnamed.ViewFinder;

public final class LightRoomSelectorCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoomSelectorEdit;

  @NonNull
  public final RecyclerView rvRoomSelectorList;

  @NonNull
  public final TextView tvRoomSelectorTitle;

  private LightRoomSelectorCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRoomSelectorEdit, @NonNull RecyclerView rvRoomSelectorList,
      @NonNull TextView tvRoomSelectorTitle) {
    this.rootView = rootView;
    this.ivRoomSelectorEdit = ivRoomSelectorEdit;
    this.rvRoomSelectorList = rvRoomSelectorList;
    this.tvRoomSelectorTitle = tvRoomSelectorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightRoomSelectorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightRoomSelectorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // params and the add happens explicitly below. Passing true here would make inflate return the
    // parent instead of the card root.
    View root = inflater.inflate(R.layout.light_room_selector_card, parent, false);
    // Passing true with a null parent throws NullPointerException; the one-argument overload
    // avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightRoomSelectorCardBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path, and id still
    // holds the id that was not found.
    missingId: {
      id = R.id.iv_room_selector_edit;
      ImageView ivRoomSelectorEdit = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivRoomSelectorEdit == null) {
        break missingId;
      }

      id = R.id.rv_room_selector_list;
      RecyclerView rvRoomSelectorList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvRoomSelectorList == null) {
        break missingId;
      }

      id = R.id.tv_room_selector_title;
      TextView tvRoomSelectorTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRoomSelectorTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root view throws
      // ClassCastException.
      return new LightRoomSelectorCardBinding((LinearLayout) rootView, ivRoomSelectorEdit,
          rvRoomSelectorList, tvRoomSelectorTitle);
    }
    // Turns the numeric id into its resource name, so the exception message shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
