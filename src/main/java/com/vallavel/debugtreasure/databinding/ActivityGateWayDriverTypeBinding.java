/*
 * Binds the activity_gate_way_driver_type layout through the same three IDs and field types as
 * ActivityGateWayDriverDetailBinding: a back container, a driver RecyclerView and a room-name
 * TextView under a LinearLayout root. inflate creates the tree and calls bind. bind finds every
 * child before constructing the object and reports the first missing one by name.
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

public final class ActivityGateWayDriverTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final RecyclerView driverRv;

  @NonNull
  public final TextView roomNameTv;

  private ActivityGateWayDriverTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLl, @NonNull RecyclerView driverRv, @NonNull TextView roomNameTv) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.driverRv = driverRv;
    this.roomNameTv = roomNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateWayDriverTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateWayDriverTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource differs from the detail binding. The root is returned because
    // attach is false, and it is attached manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gate_way_driver_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateWayDriverTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run back_ll, then driver_rv, then room_name_tv. The first absent one leaves its ID
    // in id and breaks to the throw.
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(R.id.back_ll);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.driver_rv;
      RecyclerView driverRv = rootView.findViewById(R.id.driver_rv);
      if (driverRv == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = rootView.findViewById(R.id.room_name_tv);
      if (roomNameTv == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityGateWayDriverTypeBinding((LinearLayout) rootView, backLl, driverRv,
          roomNameTv);
    }
    // Names the missing view's resource so the failure can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
