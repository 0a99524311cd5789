/*
 * Gives typed access to the children of the project-list layout, whose root is a LinearLayout
 * holding two icons, a type selector, an included search bar, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads end in bind, which finds every child under the root
 * and either builds the binding or throws. Because the constructor is private and only bind calls
 * it, no instance can exist with a child field left null.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class FragmentHdlProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RecyclerView projectListRv;

  @NonNull
  public final LinearLayout projectTypeLy;

  @NonNull
  public final TextView projectTypeTv;

  /**
   * This field holds the nested binding built from the search_ly view rather than the raw view, so
   * the included layout's own children are reached through it.
   */
  @NonNull
  public final PublicSearchBinding searchLy;

  @NonNull
  public final SwipeRefreshLayout swipeLy;

  private FragmentHdlProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull ImageView arrowIv, @NonNull RecyclerView projectListRv,
      @NonNull LinearLayout projectTypeLy, @NonNull TextView projectTypeTv,
      @NonNull PublicSearchBinding searchLy, @NonNull SwipeRefreshLayout swipeLy) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.arrowIv = arrowIv;
    this.projectListRv = projectListRv;
    this.projectTypeLy = projectTypeLy;
    this.projectTypeTv = projectTypeTv;
    this.searchLy = searchLy;
    this.swipeLy = swipeLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHdlProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false, so the parent only supplies layout
   * parameters, and the root is added by hand when requested. A true flag therefore needs a
   * non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static FragmentHdlProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hdl_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHdlProjectBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      ImageView arrowIv = rootView.findViewById(id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.project_list_rv;
      RecyclerView projectListRv = rootView.findViewById(id);
      if (projectListRv == null) {
        break missingId;
      }

      id = R.id.project_type_ly;
      LinearLayout projectTypeLy = rootView.findViewById(id);
      if (projectTypeLy == null) {
        break missingId;
      }

      id = R.id.project_type_tv;
      TextView projectTypeTv = rootView.findViewById(id);
      if (projectTypeTv == null) {
        break missingId;
      }

      id = R.id.search_ly;
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

      id = R.id.swipe_ly;
      SwipeRefreshLayout swipeLy = rootView.findViewById(id);
      if (swipeLy == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new FragmentHdlProjectBinding((LinearLayout) rootView, addIv, arrowIv, projectListRv,
          projectTypeLy, projectTypeTv, binding_searchLy, swipeLy);
    }
    // Only a break reaches this line. Lookups run in alphabetical id order, so if both arrow_iv
    // and swipe_ly are absent, the message names arrow_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
