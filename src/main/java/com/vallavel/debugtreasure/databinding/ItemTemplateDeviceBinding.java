/*
 * Binds the item_template_device layout, whose root is a SwipeLayout, to typed fields. bind looks
 * up eight required children by ID, throws naming the first one that is missing, and wraps the
 * swipe_config element in a nested SwipeTemplateConfigBinding. inflate builds the layout,
 * optionally attaches it, and always finishes through bind. The private constructor sets every
 * field once.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class ItemTemplateDeviceBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout deviceItemRl;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView maskIv;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final TextView subTv1;

  @NonNull
  public final TextView subTv2;

  /**
   * A nested binding built from the swipe_config view, so that element's inner views are reached
   * through it, not through this class.
   */
  @NonNull
  public final SwipeTemplateConfigBinding swipeConfig;

  /**
   * Private, so instances exist only after bind has confirmed every child is present.
   */
  private ItemTemplateDeviceBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout deviceItemRl, @NonNull TextView deviceNameTv,
      @NonNull ImageView iconIv, @NonNull ImageView maskIv, @NonNull TextView optionTv,
      @NonNull TextView subTv1, @NonNull TextView subTv2, @NonNull SwipeTemplateConfigBinding swipeConfig) {
    this.rootView = rootView;
    this.deviceItemRl = deviceItemRl;
    this.deviceNameTv = deviceNameTv;
    this.iconIv = iconIv;
    this.maskIv = maskIv;
    this.optionTv = optionTv;
    this.subTv1 = subTv1;
    this.subTv2 = subTv2;
    this.swipeConfig = swipeConfig;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView if asked. A null parent together with
    // attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.item_template_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run device_item_rl, device_name_tv, icon_iv, mask_iv, option_tv, sub_tv_1, sub_tv_2,
    // swipe_config. If mask_iv and sub_tv_2 are both missing, only mask_iv is named.
    missingId: {
      id = R.id.device_item_rl;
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

      id = R.id.mask_iv;
      ImageView maskIv = rootView.findViewById(id);
      if (maskIv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = rootView.findViewById(id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.sub_tv_1;
      TextView subTv1 = rootView.findViewById(id);
      if (subTv1 == null) {
        break missingId;
      }

      id = R.id.sub_tv_2;
      TextView subTv2 = rootView.findViewById(id);
      if (subTv2 == null) {
        break missingId;
      }

      id = R.id.swipe_config;
      View swipeConfig = rootView.findViewById(id);
      if (swipeConfig == null) {
        break missingId;
      }
      // Built only after every other lookup has succeeded, because swipe_config is checked last.
      SwipeTemplateConfigBinding binding_swipeConfig = SwipeTemplateConfigBinding.bind(swipeConfig);

      // The root is cast to SwipeLayout only after all lookups pass. A root of another type raises
      // ClassCastException here, not the missing-view error.
      return new ItemTemplateDeviceBinding((SwipeLayout) rootView, deviceItemRl, deviceNameTv,
          iconIv, maskIv, optionTv, subTv1, subTv2, binding_swipeConfig);
    }
    // Converts the failing ID to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
