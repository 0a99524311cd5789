/*
 * Binds the activity_gate_way_driver_detail layout: a LinearLayout root with a back container, a
 * driver RecyclerView and a room-name TextView. inflate builds the tree and passes its root to
 * bind. bind resolves all three children in order before constructing the object and throws naming
 * the first one missing.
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

public final class ActivityGateWayDriverDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final RecyclerView driverRv;

  @NonNull
  public final TextView roomNameTv;

  private ActivityGateWayDriverDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGateWayDriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateWayDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root is the layout's own root; it is added to parent afterwards only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gate_way_driver_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateWayDriverDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Order back_ll, driver_rv, room_name_tv. For example, if back_ll exists but driver_rv does
    // not, id is R.id.driver_rv when control leaves the block.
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

      // Assumes a LinearLayout root; any other type throws ClassCastException.
      return new ActivityGateWayDriverDetailBinding((LinearLayout) rootView, backLl, driverRv,
          roomNameTv);
    }
    // The resource name of the missing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
