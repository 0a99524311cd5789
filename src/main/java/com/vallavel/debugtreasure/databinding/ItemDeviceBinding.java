/*
 * Binds the item_device layout to typed fields: inflate builds the tree and passes it to bind,
 * which looks up seven child views in a fixed order and builds the binding only if all of them are
 * found. A missing view ends the lookups at once and raises NullPointerException carrying that
 * view's resource name. The root must be a LinearLayout, because bind casts it when building the
 * result.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deviceItemRl;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView roomAndFloorNameTv;

  @NonNull
  public final LinearLayout roomLinearLayout;

  @NonNull
  public final View viewLine;

  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout deviceItemRl,
      @NonNull TextView deviceNameTv, @NonNull ImageView iconIv, @NonNull TextView productNameTv,
      @NonNull TextView roomAndFloorNameTv, @NonNull LinearLayout roomLinearLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.deviceItemRl = deviceItemRl;
    this.deviceNameTv = deviceNameTv;
    this.iconIv = iconIv;
    this.productNameTv = productNameTv;
    this.roomAndFloorNameTv = roomAndFloorNameTv;
    this.roomLinearLayout = roomLinearLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; parent only supplies layout params, and the explicit addView
    // below does the attaching, so bind receives root rather than parent.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.device_item_rl;
      // findViewById searches rootView and all of its descendants, so a view with this id anywhere
      // in the item's tree satisfies the check.
      RelativeLayout deviceItemRl = rootView.findViewById(id);
      if (deviceItemRl == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a LinearLayout
      // but has every id throws ClassCastException here rather than the missing-view error.
      return new ItemDeviceBinding((LinearLayout) rootView, deviceItemRl, deviceNameTv, iconIv,
          productNameTv, roomAndFloorNameTv, roomLinearLayout, viewLine);
    }
    // id still names the lookup that failed. With device_item_rl present but device_name_tv
    // absent, the message ends with a resource name of the form package:id/device_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
