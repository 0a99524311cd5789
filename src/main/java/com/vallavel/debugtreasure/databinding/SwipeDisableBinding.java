/*
 * Binds the swipe_disable layout, exposing its LinearLayout root and the two LinearLayout
 * children, deviceDisableLl and deviceEnableLl. inflate creates the tree and calls bind. bind
 * requires both children to exist before the constructor runs, and otherwise throws an exception
 * naming the first id it could not find.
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

public final class SwipeDisableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceDisableLl;

  @NonNull
  public final LinearLayout deviceEnableLl;

  private SwipeDisableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceDisableLl, @NonNull LinearLayout deviceEnableLl) {
    this.rootView = rootView;
    this.deviceDisableLl = deviceDisableLl;
    this.deviceEnableLl = deviceEnableLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next line, and only if
    // requested. This requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.swipe_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeDisableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked before device_enable_ll, so a tree missing both ids reports device_disable_ll.
      id = R.id.device_disable_ll;
      LinearLayout deviceDisableLl = rootView.findViewById(id);
      if (deviceDisableLl == null) {
        break missingId;
      }

      id = R.id.device_enable_ll;
      LinearLayout deviceEnableLl = rootView.findViewById(id);
      if (deviceEnableLl == null) {
        break missingId;
      }

      return new SwipeDisableBinding((LinearLayout) rootView, deviceDisableLl, deviceEnableLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
