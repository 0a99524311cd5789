/*
 * Binds the activity_device_list layout: a ConstraintLayout root holding a device RecyclerView and
 * an included toolbar. inflate builds the tree and calls bind. bind finds both children, wraps the
 * toolbar in its own binding and only then creates the object.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  /**
   * A nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  private ActivityDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceListRecyclerView, @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not the parent, because attach is false; it is added
    // to a non-null parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If the RecyclerView is missing, the toolbar is never looked up and id names
    // device_list_recyclerView in the exception.
    missingId: {
      id = R.id.device_list_recyclerView;
      RecyclerView deviceListRecyclerView = rootView.findViewById(R.id.device_list_recyclerView);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(R.id.top_bar_view);
      if (topBarView == null) {
        break missingId;
      }
      // An exception raised inside the nested bind propagates unchanged.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDeviceListBinding((ConstraintLayout) rootView, deviceListRecyclerView,
          binding_topBarView);
    }
    // Converts the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
