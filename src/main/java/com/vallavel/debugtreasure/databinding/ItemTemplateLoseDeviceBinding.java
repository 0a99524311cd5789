/*
 * Binds the item_template_lose_device layout, a LinearLayout root with one required TextView. bind
 * either returns both views or throws naming lost_device_titile_tv, and inflate always goes
 * through bind.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemTemplateLoseDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding requires; bind fails if the layout has no view with this ID.
   */
  @NonNull
  public final TextView lostDeviceTitileTv;

  private ItemTemplateLoseDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lostDeviceTitileTv) {
    this.rootView = rootView;
    this.lostDeviceTitileTv = lostDeviceTitileTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateLoseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateLoseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and the view is added to the parent by hand below. This
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_template_lose_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateLoseDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lost_device_titile_tv;
      TextView lostDeviceTitileTv = rootView.findViewById(id);
      if (lostDeviceTitileTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds. A root of another type
      // raises ClassCastException, not the missing-view error.
      return new ItemTemplateLoseDeviceBinding((LinearLayout) rootView, lostDeviceTitileTv);
    }
    // Turns the ID into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
