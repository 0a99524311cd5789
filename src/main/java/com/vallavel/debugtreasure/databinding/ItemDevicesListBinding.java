/*
 * Binds item_devices_list, a LinearLayout root holding a Switch and a TextView, to final fields.
 * inflate builds the tree and forwards it to bind, which finds both children by id and throws
 * NullPointerException naming the first one that is absent.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemDevicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch deviceOnOffSwitch;

  @NonNull
  public final TextView deviceTitleTv;

  private ItemDevicesListBinding(@NonNull LinearLayout rootView,
      @NonNull Switch deviceOnOffSwitch, @NonNull TextView deviceTitleTv) {
    this.rootView = rootView;
    this.deviceOnOffSwitch = deviceOnOffSwitch;
    this.deviceTitleTv = deviceTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params; attachment happens in the addView below, so
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicesListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.device_on_off_switch;
      // Checked first, so if both views are missing the error names device_on_off_switch.
      Switch deviceOnOffSwitch = rootView.findViewById(id);
      if (deviceOnOffSwitch == null) {
        break missingId;
      }

      id = R.id.device_title_tv;
      TextView deviceTitleTv = rootView.findViewById(id);
      if (deviceTitleTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups have succeeded.
      return new ItemDevicesListBinding((LinearLayout) rootView, deviceOnOffSwitch,
          deviceTitleTv);
    }
    // id holds the id of the failed lookup, for example R.id.device_title_tv when only the switch
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
