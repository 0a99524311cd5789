/*
 * Binds the fragment_view_template_config_room_list layout: an empty-state include, the room list
 * and the swipe-refresh container. Inflation goes through bind, which finds the children in field
 * order and wraps the include in its own PublicEmptyBinding. bind then either returns the complete
 * binding or throws for the first absent id.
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

public final class FragmentViewTemplateConfigRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included layout, not the raw included view.
   */
  @NonNull
  public final PublicEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView roomListRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private FragmentViewTemplateConfigRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull PublicEmptyBinding emptyLayout, @NonNull RecyclerView roomListRv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.roomListRv = roomListRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewTemplateConfigRoomListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTemplateConfigRoomListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is deferred so that bind receives the
    // layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_template_config_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTemplateConfigRoomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include is wrapped only after its view is found, so a missing empty_layout is reported
      // under its own id before PublicEmptyBinding.bind is called.
      PublicEmptyBinding binding_emptyLayout = PublicEmptyBinding.bind(emptyLayout);

      id = R.id.room_list_rv;
      RecyclerView roomListRv = rootView.findViewById(id);
      if (roomListRv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The rootView cast happens last, after every lookup has succeeded, so a root of the wrong
      // class surfaces as ClassCastException.
      return new FragmentViewTemplateConfigRoomListBinding((LinearLayout) rootView,
          binding_emptyLayout, roomListRv, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
