/*
 * Gives typed, null-checked access to the views of the item_gateway layout. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up six child views by id and
 * hands them, with the root, to the private constructor. bind can also be used on its own with a
 * view inflated elsewhere. All fields are final and set once, so an instance stays tied to the
 * view tree it was bound from.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemGatewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout baseRl;

  @NonNull
  public final TextView gatewayAddressTv;

  @NonNull
  public final TextView gatewayLevelTv;

  @NonNull
  public final TextView gatewayNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View lineTv;

  private ItemGatewayBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout baseRl,
      @NonNull TextView gatewayAddressTv, @NonNull TextView gatewayLevelTv,
      @NonNull TextView gatewayNameTv, @NonNull ImageView iconIv, @NonNull View lineTv) {
    this.rootView = rootView;
    this.baseRl = baseRl;
    this.gatewayAddressTv = gatewayAddressTv;
    this.gatewayLevelTv = gatewayLevelTv;
    this.gatewayNameTv = gatewayNameTv;
    this.iconIv = iconIv;
    this.lineTv = lineTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the returned root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root instead of the
    // parent, and bind needs that root; a parent, when given, still supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below and later views are never searched. For example,
    // if gateway_level_tv is absent, id still holds R.id.gateway_level_tv when the break runs, so
    // that name is reported.
    missingId: {
      id = R.id.base_rl;
      RelativeLayout baseRl = rootView.findViewById(id);
      if (baseRl == null) {
        break missingId;
      }

      id = R.id.gateway_address_tv;
      TextView gatewayAddressTv = rootView.findViewById(id);
      if (gatewayAddressTv == null) {
        break missingId;
      }

      id = R.id.gateway_level_tv;
      TextView gatewayLevelTv = rootView.findViewById(id);
      if (gatewayLevelTv == null) {
        break missingId;
      }

      id = R.id.gateway_name_tv;
      TextView gatewayNameTv = rootView.findViewById(id);
      if (gatewayNameTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      View lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here instead of the missing-view error.
      return new ItemGatewayBinding((LinearLayout) rootView, baseRl, gatewayAddressTv,
          gatewayLevelTv, gatewayNameTv, iconIv, lineTv);
    }
    // getResourceName turns the recorded numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
