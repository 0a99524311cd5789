/*
 * Binds the four required child views of the driver update detail layout, including a
 * RecyclerView, to final fields so callers get them once without repeated lookups. Both inflate
 * methods build the view tree and then call bind, which is also the entry point for a root
 * inflated elsewhere. bind either returns a complete instance or throws, naming the first view it
 * could not find.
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

public final class ActivityGateWayDriverUpdateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final RecyclerView driverRv;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final TextView versionTv;

  private ActivityGateWayDriverUpdateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLl, @NonNull RecyclerView driverRv, @NonNull TextView roomNameTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.driverRv = driverRv;
    this.roomNameTv = roomNameTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateWayDriverUpdateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateWayDriverUpdateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but never attached by the
    // inflater; attaching happens only in the next step when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gate_way_driver_update_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateWayDriverUpdateDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go back_ll, driver_rv, room_name_tv, version_tv; the first null result breaks out
    // with id still set to that view's id, and the views after it are not searched.
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.driver_rv;
      RecyclerView driverRv = rootView.findViewById(id);
      if (driverRv == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = rootView.findViewById(id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // instead of the missing-view error.
      return new ActivityGateWayDriverUpdateDetailBinding((LinearLayout) rootView, backLl,
          driverRv, roomNameTv, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
