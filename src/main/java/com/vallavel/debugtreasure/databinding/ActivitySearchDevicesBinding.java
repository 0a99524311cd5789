/*
 * Binds the activity_search_devices layout to typed view references, so callers reach its fifteen
 * child views through fields instead of repeated lookups. Both inflate overloads end in bind, and
 * a caller holding an already inflated root can call bind directly. bind looks up each required ID
 * in a fixed order, stops at the first one it cannot find and throws, so a returned instance
 * always has every field set. The top bar is exposed as its own nested ToolbarTopViewBinding
 * rather than as a raw view. Once built, the object only hands out references.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * A view binding for the layout resource R.layout.activity_search_devices.
 */
@SuppressWarnings("ALL")
public final class ActivitySearchDevicesBinding implements ViewBinding {
  /**
   * The layout's top-level view, private and reached only through getRoot; bind casts the given
   * root to ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout currentGatewayLl;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  @NonNull
  public final LinearLayout foundDeviceLl;

  @NonNull
  public final TextView foundDeviceNumberTv;

  @NonNull
  public final ProgressBar foundDeviceProgressBar;

  @NonNull
  public final TextView foundDeviceTimeTv;

  @NonNull
  public final TextView gatewayAddressTv;

  @NonNull
  public final TextView gatewayLevelTv;

  @NonNull
  public final TextView gatewayNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView returnAndWaitBtn;

  @NonNull
  public final LinearLayout stateSearchAgainLl;

  @NonNull
  public final LinearLayout stateSearchingLl;

  @NonNull
  public final TextView switchingSearchGatewayBtn;

  /**
   * Nested binding for the top bar's included layout; the bar's own child views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivitySearchDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout currentGatewayLl, @NonNull RecyclerView deviceListRecyclerView,
      @NonNull LinearLayout foundDeviceLl, @NonNull TextView foundDeviceNumberTv,
      @NonNull ProgressBar foundDeviceProgressBar, @NonNull TextView foundDeviceTimeTv,
      @NonNull TextView gatewayAddressTv, @NonNull TextView gatewayLevelTv,
      @NonNull TextView gatewayNameTv, @NonNull ImageView iconIv,
      @NonNull TextView returnAndWaitBtn, @NonNull LinearLayout stateSearchAgainLl,
      @NonNull LinearLayout stateSearchingLl, @NonNull TextView switchingSearchGatewayBtn,
      @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.currentGatewayLl = currentGatewayLl;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.foundDeviceLl = foundDeviceLl;
    this.foundDeviceNumberTv = foundDeviceNumberTv;
    this.foundDeviceProgressBar = foundDeviceProgressBar;
    this.foundDeviceTimeTv = foundDeviceTimeTv;
    this.gatewayAddressTv = gatewayAddressTv;
    this.gatewayLevelTv = gatewayLevelTv;
    this.gatewayNameTv = gatewayNameTv;
    this.iconIv = iconIv;
    this.returnAndWaitBtn = returnAndWaitBtn;
    this.stateSearchAgainLl = stateSearchAgainLl;
    this.stateSearchingLl = stateSearchingLl;
    this.switchingSearchGatewayBtn = switchingSearchGatewayBtn;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is created with no parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent; the parent, if given, only supplies layout params. Attaching is done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDevicesBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before its lookup, so when a lookup breaks out this variable still
    // holds the ID of the view that was missing.
    int id;
    // Labelled block: a missing view breaks past the return to the error path below, and control
    // reaches the constructor only when every lookup succeeded.
    missingId: {
      id = R.id.current_gateway_ll;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth;
      // because lookups run in this order, the first missing ID is the one reported.
      LinearLayout currentGatewayLl = rootView.findViewById(id);
      if (currentGatewayLl == null) {
        break missingId;
      }

      id = R.id.device_list_recyclerView;
      RecyclerView deviceListRecyclerView = rootView.findViewById(id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.found_device_ll;
      LinearLayout foundDeviceLl = rootView.findViewById(id);
      if (foundDeviceLl == null) {
        break missingId;
      }

      id = R.id.found_device_number_tv;
      TextView foundDeviceNumberTv = rootView.findViewById(id);
      if (foundDeviceNumberTv == null) {
        break missingId;
      }

      id = R.id.found_device_progress_bar;
      ProgressBar foundDeviceProgressBar = rootView.findViewById(id);
      if (foundDeviceProgressBar == null) {
        break missingId;
      }

      id = R.id.found_device_time_tv;
      TextView foundDeviceTimeTv = rootView.findViewById(id);
      if (foundDeviceTimeTv == null) {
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

      id = R.id.return_and_wait_btn;
      TextView returnAndWaitBtn = rootView.findViewById(id);
      if (returnAndWaitBtn == null) {
        break missingId;
      }

      id = R.id.state_search_again_ll;
      LinearLayout stateSearchAgainLl = rootView.findViewById(id);
      if (stateSearchAgainLl == null) {
        break missingId;
      }

      id = R.id.state_searching_ll;
      LinearLayout stateSearchingLl = rootView.findViewById(id);
      if (stateSearchingLl == null) {
        break missingId;
      }

      id = R.id.switching_search_gateway_btn;
      TextView switchingSearchGatewayBtn = rootView.findViewById(id);
      if (switchingSearchGatewayBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // Looked up as a plain View because it is only handed to ToolbarTopViewBinding.bind, which
      // does the lookups inside the included bar.
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      return new ActivitySearchDevicesBinding((ConstraintLayout) rootView, currentGatewayLl,
          deviceListRecyclerView, foundDeviceLl, foundDeviceNumberTv, foundDeviceProgressBar,
          foundDeviceTimeTv, gatewayAddressTv, gatewayLevelTv, gatewayNameTv, iconIv,
          returnAndWaitBtn, stateSearchAgainLl, stateSearchingLl, switchingSearchGatewayBtn,
          binding_topBarView);
    }
    // Turns the numeric ID into its resource name, so a failure at the found_device_time_tv step
    // reports that name rather than a bare number. The local variable may share the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces here, at bind time, instead of as a null field on first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
