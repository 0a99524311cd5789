/*
 * Binds the template device list row, whose CoordinatorLayout root contains an icon, product and
 * device names, a room and floor label inside a room container, and an item RelativeLayout.
 * inflate creates the tree and delegates to bind. bind looks up six children in a fixed order and
 * throws a NullPointerException naming the first absent id. Only after all six succeed does it
 * take the root itself as templaeDeviceSwipeLayout. That field and getRoot therefore return the
 * same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class AdapterTemplateDeviceChildBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A child container with its own id, separate from the CoordinatorLayout root.
   */
  @NonNull
  public final RelativeLayout deviceItemRl;

  @NonNull
  public final TextView deviceMacNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView roomAndFloorNameTv;

  /**
   * The container found by R.id.room_linearLayout, whose id uses mixed case unlike the other ids
   * here.
   */
  @NonNull
  public final LinearLayout roomLinearLayout;

  /**
   * The root view under a second name; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout templaeDeviceSwipeLayout;

  private AdapterTemplateDeviceChildBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout deviceItemRl, @NonNull TextView deviceMacNameTv,
      @NonNull ImageView iconIv, @NonNull TextView productNameTv,
      @NonNull TextView roomAndFloorNameTv, @NonNull LinearLayout roomLinearLayout,
      @NonNull CoordinatorLayout templaeDeviceSwipeLayout) {
    this.rootView = rootView;
    this.deviceItemRl = deviceItemRl;
    this.deviceMacNameTv = deviceMacNameTv;
    this.iconIv = iconIv;
    this.productNameTv = productNameTv;
    this.roomAndFloorNameTv = roomAndFloorNameTv;
    this.roomLinearLayout = roomLinearLayout;
    this.templaeDeviceSwipeLayout = templaeDeviceSwipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateDeviceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateDeviceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attaching is left to the caller's
    // flag, and setting that flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_template_device_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateDeviceChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields: device_item_rl, device_mac_name_tv, icon_iv,
      // product_name_tv, room_and_floor_name_tv, room_linearLayout. The first null result ends the
      // block.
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

      // R.id.icon_iv is an id name that other layouts can use too; findViewById only searches
      // below this root, so the row's own icon is found.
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

      // If every earlier view exists but this container does not, the exception names
      // R.id.room_linearLayout.
      id = R.id.room_linearLayout;
      LinearLayout roomLinearLayout = rootView.findViewById(id);
      if (roomLinearLayout == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root that is not a CoordinatorLayout passes
      // every id check and then fails with ClassCastException.
      CoordinatorLayout templaeDeviceSwipeLayout = (CoordinatorLayout) rootView;

      return new AdapterTemplateDeviceChildBinding((CoordinatorLayout) rootView, deviceItemRl,
          deviceMacNameTv, iconIv, productNameTv, roomAndFloorNameTv, roomLinearLayout,
          templaeDeviceSwipeLayout);
    }
    // Turns the failing numeric id into its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
