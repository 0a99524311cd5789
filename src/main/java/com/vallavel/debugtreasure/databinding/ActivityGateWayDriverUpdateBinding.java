/*
 * Holds typed references to the views of the driver update screen layout, so callers can reach
 * them without repeated lookups. A caller gets an instance either by inflating the layout through
 * one of the two inflate methods or by passing an already inflated root to bind. Both paths end in
 * bind, which looks up every required child and hands them to the private constructor. All
 * references are final and set once, so an instance keeps pointing at the views found when bind
 * ran.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityGateWayDriverUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout detailLy;

  @NonNull
  public final ImageView driverIv;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final LinearLayout progressLy;

  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final TextView progressValueTv;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final ImageView statusFileIv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView timeTv;

  private ActivityGateWayDriverUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLl, @NonNull LinearLayout detailLy, @NonNull ImageView driverIv,
      @NonNull LinearLayout progressLl, @NonNull LinearLayout progressLy,
      @NonNull ProgressBar progressPb, @NonNull TextView progressValueTv,
      @NonNull TextView roomNameTv, @NonNull ImageView statusFileIv, @NonNull ImageView statusIv,
      @NonNull TextView statusTv, @NonNull TextView submitTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.detailLy = detailLy;
    this.driverIv = driverIv;
    this.progressLl = progressLl;
    this.progressLy = progressLy;
    this.progressPb = progressPb;
    this.progressValueTv = progressValueTv;
    this.roomNameTv = roomNameTv;
    this.statusFileIv = statusFileIv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.submitTv = submitTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateWayDriverUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters from a parent; use
    // the three-argument form when they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateWayDriverUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are built for it; attaching is left
    // to the next step, and the same root goes to bind whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_gate_way_driver_update, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateWayDriverUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, and id is set before each one, so with back_ll present but
    // detail_ly absent the loop breaks with id equal to R.id.detail_ly and no later view is
    // searched.
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.detail_ly;
      LinearLayout detailLy = rootView.findViewById(id);
      if (detailLy == null) {
        break missingId;
      }

      id = R.id.driver_iv;
      ImageView driverIv = rootView.findViewById(id);
      if (driverIv == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.progress_ly;
      LinearLayout progressLy = rootView.findViewById(id);
      if (progressLy == null) {
        break missingId;
      }

      id = R.id.progress_pb;
      ProgressBar progressPb = rootView.findViewById(id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.progress_value_tv;
      TextView progressValueTv = rootView.findViewById(id);
      if (progressValueTv == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = rootView.findViewById(id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.status_file_iv;
      ImageView statusFileIv = rootView.findViewById(id);
      if (statusFileIv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeed; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityGateWayDriverUpdateBinding((LinearLayout) rootView, backLl, detailLy,
          driverIv, progressLl, progressLy, progressPb, progressValueTv, roomNameTv, statusFileIv,
          statusIv, statusTv, submitTv, timeTv);
    }
    // Converts the numeric id back to its package-qualified resource name, so the exception
    // message shows which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
