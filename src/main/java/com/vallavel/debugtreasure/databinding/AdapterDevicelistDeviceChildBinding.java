/*
 * Assembles the view holder for a device row whose root is a SwipeLayout. It finds nine children
 * by ID, casts the root for deviceSwipeLayout, and wraps the swipe_gateway_config include in a
 * SwipeDeviceConfigBinding. Callers use inflate to create the row or bind to wrap an existing
 * tree; the private constructor keeps every field non-null. Lookups run in declaration order and
 * stop at the first missing view, whose resource name goes into the exception.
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
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class AdapterDevicelistDeviceChildBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout deviceItemRl;

  @NonNull
  public final TextView deviceMacNameTv;

  /**
   * The same instance as the root returned by getRoot(), exposed under this name as a field.
   */
  @NonNull
  public final SwipeLayout deviceSwipeLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView roomAndFloorNameTv;

  @NonNull
  public final LinearLayout roomLinearLayout;

  @NonNull
  public final ImageView signalIconIv;

  @NonNull
  public final ImageView signalOffIconIv;

  /**
   * A nested binding: its own views are reached through this object rather than through fields
   * here.
   */
  @NonNull
  public final SwipeDeviceConfigBinding swipeGatewayConfig;

  private AdapterDevicelistDeviceChildBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout deviceItemRl, @NonNull TextView deviceMacNameTv,
      @NonNull SwipeLayout deviceSwipeLayout, @NonNull ImageView iconIv,
      @NonNull TextView productNameTv, @NonNull TextView roomAndFloorNameTv,
      @NonNull LinearLayout roomLinearLayout, @NonNull ImageView signalIconIv,
      @NonNull ImageView signalOffIconIv, @NonNull SwipeDeviceConfigBinding swipeGatewayConfig) {
    this.rootView = rootView;
    this.deviceItemRl = deviceItemRl;
    this.deviceMacNameTv = deviceMacNameTv;
    this.deviceSwipeLayout = deviceSwipeLayout;
    this.iconIv = iconIv;
    this.productNameTv = productNameTv;
    this.roomAndFloorNameTv = roomAndFloorNameTv;
    this.roomLinearLayout = roomLinearLayout;
    this.signalIconIv = signalIconIv;
    this.signalOffIconIv = signalOffIconIv;
    this.swipeGatewayConfig = swipeGatewayConfig;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    // Typed as SwipeLayout, so callers get the swipe container without casting.
    return rootView;
  }

  @NonNull
  public static AdapterDevicelistDeviceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDevicelistDeviceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.adapter_devicelist_device_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDevicelistDeviceChildBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.device_item_rl;
      RelativeLayout deviceItemRl = rootView.findViewById(id);
      if (deviceItemRl == null) {
        break missingId;
      }

      id = R.id.device_mac_name_tv;
      TextView deviceMacNameTv = rootView.findViewById(id);
      if (deviceMacNameTv == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a SwipeLayout throws
      // ClassCastException before the remaining children are searched.
      SwipeLayout deviceSwipeLayout = (SwipeLayout) rootView;

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.room_and_floor_name_tv;
      TextView roomAndFloorNameTv = rootView.findViewById(id);
      if (roomAndFloorNameTv == null) {
        break missingId;
      }

      id = R.id.room_linearLayout;
      LinearLayout roomLinearLayout = rootView.findViewById(id);
      if (roomLinearLayout == null) {
        break missingId;
      }

      id = R.id.signal_icon_iv;
      ImageView signalIconIv = rootView.findViewById(id);
      if (signalIconIv == null) {
        break missingId;
      }

      id = R.id.signal_off_icon_iv;
      ImageView signalOffIconIv = rootView.findViewById(id);
      if (signalOffIconIv == null) {
        break missingId;
      }

      id = R.id.swipe_gateway_config;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View swipeGatewayConfig = rootView.findViewById(id);
      if (swipeGatewayConfig == null) {
        break missingId;
      }
      // Runs only after the include was found; if this inner bind throws, the exception leaves
      // this method and no holder is returned.
      SwipeDeviceConfigBinding binding_swipeGatewayConfig = SwipeDeviceConfigBinding.bind(swipeGatewayConfig);

      return new AdapterDevicelistDeviceChildBinding((SwipeLayout) rootView, deviceItemRl,
          deviceMacNameTv, deviceSwipeLayout, iconIv, productNameTv, roomAndFloorNameTv,
          roomLinearLayout, signalIconIv, signalOffIconIv, binding_swipeGatewayConfig);
    }
    // id still holds the failing ID: if signal_icon_iv is absent, the message ends with
    // :id/signal_icon_iv and the later IDs are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
