/*
 * Holds typed references to the four required views of activity_choose_device_to_onpro, whose root
 * is a LinearLayout. Both inflate methods end in bind, which looks up each view by id in order and
 * builds the instance only when all four are present. A missing view instead ends in a
 * NullPointerException naming the first id not found.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityChooseDeviceToOnproBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final RecyclerView deviceRl;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final TextView submitTv;

  private ActivityChooseDeviceToOnproBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLl, @NonNull RecyclerView deviceRl, @NonNull TextView roomNameTv,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.deviceRl = deviceRl;
    this.roomNameTv = roomNameTv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDeviceToOnproBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDeviceToOnproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated layout itself is returned.
    View root = inflater.inflate(R.layout.activity_choose_device_to_onpro, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDeviceToOnproBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // For example, if submit_tv is missing, back_ll, device_rl and room_name_tv are found first.
    // The break then leaves id as R.id.submit_tv, which the exception below names.
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.device_rl;
      RecyclerView deviceRl = rootView.findViewById(id);
      if (deviceRl == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = rootView.findViewById(id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type fails here with
      // ClassCastException.
      return new ActivityChooseDeviceToOnproBinding((LinearLayout) rootView, backLl, deviceRl,
          roomNameTv, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
