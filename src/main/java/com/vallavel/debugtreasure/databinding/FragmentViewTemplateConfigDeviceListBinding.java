/*
 * Binds the fragment_view_template_config_device_list layout, exposing its device list and its
 * swipe-refresh container as fields. The one-argument inflate delegates to the three-argument
 * form, which inflates and calls bind. bind checks the two required children in order and throws
 * if either is absent.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class FragmentViewTemplateConfigDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentViewTemplateConfigDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceListRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentViewTemplateConfigDeviceListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTemplateConfigDeviceListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView manually means the binding's root is the
    // inflated layout, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_view_template_config_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTemplateConfigDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the recycler view is missing, id still holds device_list_recyclerView when the block is
      // left, so getResourceName reports that name. The refresh container is checked only once the
      // list has been found.
      id = R.id.device_list_recyclerView;
      RecyclerView deviceListRecyclerView = rootView.findViewById(id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentViewTemplateConfigDeviceListBinding((LinearLayout) rootView,
          deviceListRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
