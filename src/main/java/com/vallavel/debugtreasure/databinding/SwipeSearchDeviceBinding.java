/*
 * Binds the swipe_search_device layout: a LinearLayout root with two LinearLayout children,
 * swipeLocationBtn and swipeUnbindBtn. inflate creates the tree and calls bind. bind finds both
 * children by id before building the instance, and throws an exception naming the first one it
 * cannot find.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class SwipeSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout swipeLocationBtn;

  @NonNull
  public final LinearLayout swipeUnbindBtn;

  private SwipeSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout swipeLocationBtn, @NonNull LinearLayout swipeUnbindBtn) {
    this.rootView = rootView;
    this.swipeLocationBtn = swipeLocationBtn;
    this.swipeUnbindBtn = swipeUnbindBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent while keeping the
    // inflated root as the return value. Attaching follows only if asked for, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.swipe_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeSearchDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // swipe_location_btn is checked first, so a tree missing both children reports this id.
      id = R.id.swipe_location_btn;
      LinearLayout swipeLocationBtn = rootView.findViewById(id);
      if (swipeLocationBtn == null) {
        break missingId;
      }

      id = R.id.swipe_unbind_btn;
      LinearLayout swipeUnbindBtn = rootView.findViewById(id);
      if (swipeUnbindBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after both
      // lookups have succeeded.
      return new SwipeSearchDeviceBinding((LinearLayout) rootView, swipeLocationBtn, swipeUnbindBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
