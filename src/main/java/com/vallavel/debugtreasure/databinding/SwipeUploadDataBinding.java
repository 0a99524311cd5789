/*
 * Binds the swipe_upload_data layout, a LinearLayout root holding a LinearLayout and a TextView,
 * to typed fields. inflate builds the tree and hands it to bind, which checks both children before
 * calling the private constructor and throws NullPointerException naming the first one it cannot
 * find.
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

public final class SwipeUploadDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout swUploadDataLl;

  @NonNull
  public final TextView swUploadDataTv;

  private SwipeUploadDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout swUploadDataLl, @NonNull TextView swUploadDataTv) {
    this.rootView = rootView;
    this.swUploadDataLl = swUploadDataLl;
    this.swUploadDataTv = swUploadDataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeUploadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.swipe_upload_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeUploadDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // sw_upload_data_ll is checked before sw_upload_data_tv, so when both are absent the error
    // names sw_upload_data_ll.
    missingId: {
      id = R.id.sw_upload_data_ll;
      LinearLayout swUploadDataLl = rootView.findViewById(id);
      if (swUploadDataLl == null) {
        break missingId;
      }

      id = R.id.sw_upload_data_tv;
      TextView swUploadDataTv = rootView.findViewById(id);
      if (swUploadDataTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new SwipeUploadDataBinding((LinearLayout) rootView, swUploadDataLl, swUploadDataTv);
    }
    // The failed lookup left its id here, so the message names exactly that view rather than a
    // generic one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
