/*
 * Wraps the room-list layout: a LinearLayout root containing an included empty-state layout, an
 * add control, a RecyclerView, a SwipeRefreshLayout and a sync label. bind resolves the children
 * in alphabetical id order and wraps the included layout in its own nested binding. It then hands
 * everything to the private constructor, or throws naming the first child it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class FragmentRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the nested binding for the included empty_layout, so its inner views are
   * reached through this object rather than through findViewById on the root.
   */
  @NonNull
  public final PublicEmptyBinding emptyLayout;

  @NonNull
  public final LinearLayout floorAddBtn;

  @NonNull
  public final RecyclerView roomListRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView syncTv;

  private FragmentRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull PublicEmptyBinding emptyLayout, @NonNull LinearLayout floorAddBtn,
      @NonNull RecyclerView roomListRv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView syncTv) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.floorAddBtn = floorAddBtn;
    this.roomListRv = roomListRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.syncTv = syncTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added by hand only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomListBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so the throw below reports the child whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before floor_add_btn and the later ids are checked. Nothing here
      // catches its exceptions, so a failure inside it propagates unchanged, ahead of any
      // missing-view report for the outer layout.
      PublicEmptyBinding binding_emptyLayout = PublicEmptyBinding.bind(emptyLayout);

      id = R.id.floor_add_btn;
      LinearLayout floorAddBtn = rootView.findViewById(id);
      if (floorAddBtn == null) {
        break missingId;
      }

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

      id = R.id.sync_tv;
      TextView syncTv = rootView.findViewById(id);
      if (syncTv == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new FragmentRoomListBinding((LinearLayout) rootView, binding_emptyLayout, floorAddBtn,
          roomListRv, swipeRefreshLayout, syncTv);
    }
    // If empty_layout is absent, the first lookup breaks, and this reports empty_layout even if
    // later children such as sync_tv are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
