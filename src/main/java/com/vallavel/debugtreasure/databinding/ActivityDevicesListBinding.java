/*
 * Binds the activity_devices_list layout, whose only required child is one RecyclerView under a
 * LinearLayout root. inflate builds the tree and calls bind, which returns a binding when the list
 * is found and throws a named-ID exception otherwise.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityDevicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceListRv;

  private ActivityDevicesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceListRv) {
    this.rootView = rootView;
    this.deviceListRv = deviceListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout root comes back because attach is false; attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesListBinding bind(@NonNull View rootView) {
    // With a single lookup, id is assigned only on the failure path, right before the block ends.
    // That is enough for definite assignment at the throw.
    int id;
    missingId: {
      RecyclerView deviceListRv = rootView.findViewById(R.id.device_list_rv);
      if (deviceListRv != null) {
        // Returning from inside the block skips the throw; the cast fails if the root is not a
        // LinearLayout.
        return new ActivityDevicesListBinding((LinearLayout) rootView, deviceListRv);
      }
      id = R.id.device_list_rv;
    }
    // Reached only when device_list_rv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
