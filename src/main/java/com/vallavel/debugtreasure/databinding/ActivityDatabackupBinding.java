/*
 * Wraps the activity_databackup layout, whose root is a ConstraintLayout, in a typed object. The
 * object holds a list, two linear containers, a swipe-refresh container and two nested bindings
 * for included layouts. inflate builds the tree and hands its root to bind. bind looks up each
 * child by ID in a fixed order and builds the nested search and toolbar bindings before calling
 * the private constructor, so every field is set once it returns.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityDatabackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backListRv;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final LinearLayout searchLl;

  /**
   * A binding of the included search layout, not a view.
   */
  @NonNull
  public final PublicSearchBinding searchLy;

  @NonNull
  public final SwipeRefreshLayout swipeLy;

  /**
   * A nested toolbar binding, unlike some other screens here, where the top bar is a plain
   * RelativeLayout field.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  private ActivityDatabackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView backListRv, @NonNull LinearLayout backView,
      @NonNull LinearLayout searchLl, @NonNull PublicSearchBinding searchLy,
      @NonNull SwipeRefreshLayout swipeLy, @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.backListRv = backListRv;
    this.backView = backView;
    this.searchLl = searchLl;
    this.searchLy = searchLy;
    this.swipeLy = swipeLy;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatabackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatabackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, root is the inflated layout itself; adding it to parent afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_databackup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatabackupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Checks run in the order back_list_rv, back_view, search_ll, search_ly, swipe_ly,
    // top_bar_view. Whichever is absent first is the ID left in id when the block is broken out
    // of.
    missingId: {
      id = R.id.back_list_rv;
      RecyclerView backListRv = rootView.findViewById(R.id.back_list_rv);
      if (backListRv == null) {
        break missingId;
      }

      id = R.id.back_view;
      LinearLayout backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = rootView.findViewById(R.id.search_ll);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.search_ly;
      View searchLy = rootView.findViewById(R.id.search_ly);
      if (searchLy == null) {
        break missingId;
      }
      PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

      id = R.id.swipe_ly;
      SwipeRefreshLayout swipeLy = rootView.findViewById(R.id.swipe_ly);
      if (swipeLy == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(R.id.top_bar_view);
      if (topBarView == null) {
        break missingId;
      }
      // The toolbar is wrapped only after the search binding succeeded; an exception from either
      // nested bind escapes as is.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // ClassCastException here if the layout root is not a ConstraintLayout.
      return new ActivityDatabackupBinding((ConstraintLayout) rootView, backListRv, backView,
          searchLl, binding_searchLy, swipeLy, binding_topBarView);
    }
    // The message carries the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
