/*
 * Binds the searched-device row variant with a guide, built the same way as the plain row: a
 * SwipeLayout root holding an included device item and an included swipe action panel. inflate
 * creates the tree from the guide layout and hands it to bind. bind casts the root and wraps each
 * included view in its own binding. It stops at the first missing include with a
 * NullPointerException naming that id. The fields and constructor match the plain row, so both
 * layouts expose the same references.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class AdapterSearchDeviceChildWithGuideBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final SwipeLayout deviceSwipeLayout;

  @NonNull
  public final ItemDeviceBinding itemDevice;

  @NonNull
  public final SwipeSearchDeviceBinding swipeSearchDevice;

  private AdapterSearchDeviceChildWithGuideBinding(@NonNull SwipeLayout rootView,
      @NonNull SwipeLayout deviceSwipeLayout, @NonNull ItemDeviceBinding itemDevice,
      @NonNull SwipeSearchDeviceBinding swipeSearchDevice) {
    this.rootView = rootView;
    this.deviceSwipeLayout = deviceSwipeLayout;
    this.itemDevice = itemDevice;
    this.swipeSearchDevice = swipeSearchDevice;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchDeviceChildWithGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchDeviceChildWithGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the guide variant of the layout; inflation with the parent gives layout params, and
    // addView runs only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.adapter_search_device_child_with_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchDeviceChildWithGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails before either include is checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.item_device;
      View itemDevice = rootView.findViewById(id);
      if (itemDevice == null) {
        break missingId;
      }
      // Delegates to the nested binding, which applies its own required-view checks to the
      // included device item.
      ItemDeviceBinding binding_itemDevice = ItemDeviceBinding.bind(itemDevice);

      id = R.id.swipe_search_device;
      View swipeSearchDevice = rootView.findViewById(id);
      if (swipeSearchDevice == null) {
        break missingId;
      }
      // Wrapped only once the device item is resolved; if both includes are absent, item_device is
      // the id reported.
      SwipeSearchDeviceBinding binding_swipeSearchDevice = SwipeSearchDeviceBinding.bind(swipeSearchDevice);

      return new AdapterSearchDeviceChildWithGuideBinding((SwipeLayout) rootView, swipeLayout,
          binding_itemDevice, binding_swipeSearchDevice);
    }
    // id still holds the include whose lookup returned null, and that id is turned into its
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
