/*
 * Holds typed references to the icon, SSID text and container of the item_wifi_infos layout. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up each required child,
 * then either builds the holder or throws naming the first missing ID.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemWifiInfosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wifiIconIv;

  /**
   * Refers to the same object as the root; bind takes it from rootView without an ID lookup.
   */
  @NonNull
  public final ConstraintLayout wifiInfoCc;

  @NonNull
  public final TextView wifiSsidTv;

  private ItemWifiInfosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView wifiIconIv,
      @NonNull ConstraintLayout wifiInfoCc, @NonNull TextView wifiSsidTv) {
    this.rootView = rootView;
    this.wifiIconIv = wifiIconIv;
    this.wifiInfoCc = wifiInfoCc;
    this.wifiSsidTv = wifiSsidTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. Attaching is
    // then done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wifi_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiInfosBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.wifi_icon_iv;
      ImageView wifiIconIv = (ImageView) rootView.findViewById(id);
      if (wifiIconIv == null) {
        break missingId;
      }

      ConstraintLayout wifiInfoCc = (ConstraintLayout) rootView;

      id = R.id.wifi_ssid_tv;
      TextView wifiSsidTv = (TextView) rootView.findViewById(id);
      if (wifiSsidTv == null) {
        break missingId;
      }

      return new ItemWifiInfosBinding((ConstraintLayout) rootView, wifiIconIv, wifiInfoCc,
          wifiSsidTv);
    }
    // Reached only by a break. For example, if wifi_ssid_tv is absent, id still holds that ID and
    // the message ends with its package:id/wifi_ssid_tv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
