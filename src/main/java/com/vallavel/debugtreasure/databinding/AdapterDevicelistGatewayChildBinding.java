/*
 * Builds the holder for a gateway row in the device list, rooted at a SwipeLayout. bind resolves
 * eight children by ID and reuses the root as gatewaySwipeLayout. It also turns the
 * swipe_gateway_config include into a SwipeGatewayConfigBinding. Both inflate overloads funnel
 * into bind, and any missing child stops the lookup and is named in a NullPointerException.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class AdapterDevicelistGatewayChildBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView gatewayAddressTv;

  @NonNull
  public final TextView gatewayLevelTv;

  @NonNull
  public final TextView gatewayNameTv;

  /**
   * The Button and ImageView off icons are both required, so the layout must contain both IDs or
   * bind fails.
   */
  @NonNull
  public final Button gatewayOffIconBtn;

  @NonNull
  public final ImageView gatewayOffIconIv;

  /**
   * Refers to the same object as getRoot().
   */
  @NonNull
  public final SwipeLayout gatewaySwipeLayout;

  @NonNull
  public final ImageView iconIv;

  /**
   * Unlike the root, this is an inner RelativeLayout found by the root_ly ID.
   */
  @NonNull
  public final RelativeLayout rootLy;

  @NonNull
  public final SwipeGatewayConfigBinding swipeGatewayConfig;

  private AdapterDevicelistGatewayChildBinding(@NonNull SwipeLayout rootView,
      @NonNull TextView gatewayAddressTv, @NonNull TextView gatewayLevelTv,
      @NonNull TextView gatewayNameTv, @NonNull Button gatewayOffIconBtn,
      @NonNull ImageView gatewayOffIconIv, @NonNull SwipeLayout gatewaySwipeLayout,
      @NonNull ImageView iconIv, @NonNull RelativeLayout rootLy,
      @NonNull SwipeGatewayConfigBinding swipeGatewayConfig) {
    this.rootView = rootView;
    this.gatewayAddressTv = gatewayAddressTv;
    this.gatewayLevelTv = gatewayLevelTv;
    this.gatewayNameTv = gatewayNameTv;
    this.gatewayOffIconBtn = gatewayOffIconBtn;
    this.gatewayOffIconIv = gatewayOffIconIv;
    this.gatewaySwipeLayout = gatewaySwipeLayout;
    this.iconIv = iconIv;
    this.rootLy = rootLy;
    this.swipeGatewayConfig = swipeGatewayConfig;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDevicelistGatewayChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDevicelistGatewayChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below does it instead and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.adapter_devicelist_gateway_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDevicelistGatewayChildBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block so its ID can be reported.
    int id;
    missingId: {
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

      id = R.id.gateway_off_icon_btn;
      // The generic return of findViewById is inferred as Button, so a view of another type under
      // this ID throws ClassCastException here.
      Button gatewayOffIconBtn = rootView.findViewById(id);
      if (gatewayOffIconBtn == null) {
        break missingId;
      }

      id = R.id.gateway_off_icon_iv;
      ImageView gatewayOffIconIv = rootView.findViewById(id);
      if (gatewayOffIconIv == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id still holds gateway_off_icon_iv until the next
      // assignment.
      SwipeLayout gatewaySwipeLayout = (SwipeLayout) rootView;

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.root_ly;
      RelativeLayout rootLy = rootView.findViewById(id);
      if (rootLy == null) {
        break missingId;
      }

      id = R.id.swipe_gateway_config;
      View swipeGatewayConfig = rootView.findViewById(id);
      if (swipeGatewayConfig == null) {
        break missingId;
      }
      // Hands the included layout to its own binding, whose fields are then reached through
      // swipeGatewayConfig.
      SwipeGatewayConfigBinding binding_swipeGatewayConfig = SwipeGatewayConfigBinding.bind(swipeGatewayConfig);

      return new AdapterDevicelistGatewayChildBinding((SwipeLayout) rootView, gatewayAddressTv,
          gatewayLevelTv, gatewayNameTv, gatewayOffIconBtn, gatewayOffIconIv, gatewaySwipeLayout,
          iconIv, rootLy, binding_swipeGatewayConfig);
    }
    // Reports the first missing ID in lookup order; with root_ly absent, for example, the message
    // ends in :id/root_ly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
