/*
 * Inflates or wraps the weather card layout and exposes its icon and two text views as typed
 * fields. Both inflate overloads create the view without attaching it, add it to the parent only
 * when asked, and hand it to bind. bind resolves each child by id and throws NullPointerException
 * naming the first one that is missing.
 */
package com.calverex.smart.home.ui.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calverex.smart.home.ui.light.R;

import unnamed.ViewFinder;

public final class LightRoomWeatherCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView weatherIcon;

  @NonNull
  public final TextView weatherSetting;

  @NonNull
  public final TextView weatherView;

  private LightRoomWeatherCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView weatherIcon, @NonNull TextView weatherSetting,
      @NonNull TextView weatherView) {
    this.rootView = rootView;
    this.weatherIcon = weatherIcon;
    this.weatherSetting = weatherSetting;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightRoomWeatherCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightRoomWeatherCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root proper layout params without attaching
    // it; the attach happens below when requested.
    View root = inflater.inflate(R.layout.light_room_weather_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightRoomWeatherCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the view that could not be found.
    missingId: {
      id = R.id.weather_icon;
      // The icon is cast to AppCompatImageView, so the layout must declare a view of that type or
      // a subclass under this id.
      AppCompatImageView weatherIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_setting;
      TextView weatherSetting = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (weatherSetting == null) {
        break missingId;
      }

      id = R.id.weather_view;
      TextView weatherView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (weatherView == null) {
        break missingId;
      }

      // A successful return means all three views were found. The root cast requires the layout's
      // top element to be a LinearLayout.
      return new LightRoomWeatherCardLayoutBinding((LinearLayout) rootView, weatherIcon,
          weatherSetting, weatherView);
    }
    // getResourceName gives the full resource name for the message; it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
