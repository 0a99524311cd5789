/*
 * Binds the item_wifi_info layout, whose root is a ConstraintLayout, to typed fields. bind looks
 * up two required children and also exposes the root a second time as wifiInfoCell. If a lookup
 * fails, bind throws naming the first missing ID. inflate always finishes through bind, and the
 * private constructor stores every view once.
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

public final class ItemWifiInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  /**
   * The same object as the root, taken by a cast in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout wifiInfoCell;

  @NonNull
  public final ImageView wifiLevelIv;

  private ItemWifiInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTv,
      @NonNull ConstraintLayout wifiInfoCell, @NonNull ImageView wifiLevelIv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.wifiInfoCell = wifiInfoCell;
    this.wifiLevelIv = wifiLevelIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters, then calls addView if
    // asked. This needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing title_tv is reported even when the root
      // has the wrong type, but wifi_level_iv is checked only after this cast succeeds.
      ConstraintLayout wifiInfoCell = (ConstraintLayout) rootView;

      id = R.id.wifi_level_iv;
      ImageView wifiLevelIv = rootView.findViewById(id);
      if (wifiLevelIv == null) {
        break missingId;
      }

      return new ItemWifiInfoBinding((ConstraintLayout) rootView, titleTv, wifiInfoCell,
          wifiLevelIv);
    }
    // Turns the failing ID into its package:type/name resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
