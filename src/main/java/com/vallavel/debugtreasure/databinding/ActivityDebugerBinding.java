/*
 * Binds the activity_debuger layout, a LinearLayout root holding a project list, an included
 * search view, a swipe-refresh container and a top bar. The top bar's back, more and title
 * children are exposed as separate fields. inflate creates the tree and delegates to bind, which
 * resolves every child before constructing the object. The first child not found aborts binding
 * with a named-ID exception.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityDebugerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView projectListRv;

  @NonNull
  public final PublicSearchBinding searchLy;

  @NonNull
  public final SwipeRefreshLayout swipeLy;

  @NonNull
  public final LinearLayout topBackBtn;

  /**
   * A plain RelativeLayout here rather than a nested binding; its back, more and title children
   * are bound as separate fields below.
   */
  @NonNull
  public final RelativeLayout topBarView;

  @NonNull
  public final TextView topMoreBtn;

  @NonNull
  public final TextView topTitleTv;

  private ActivityDebugerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView projectListRv, @NonNull PublicSearchBinding searchLy,
      @NonNull SwipeRefreshLayout swipeLy, @NonNull LinearLayout topBackBtn,
      @NonNull RelativeLayout topBarView, @NonNull TextView topMoreBtn,
      @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.projectListRv = projectListRv;
    this.searchLy = searchLy;
    this.swipeLy = swipeLy;
    this.topBackBtn = topBackBtn;
    this.topBarView = topBarView;
    this.topMoreBtn = topMoreBtn;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; the root is attached manually afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debuger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw, with id naming
    // the lookup that failed. The order project_list_rv, search_ly, swipe_ly, top_back_btn,
    // top_bar_view, top_more_btn, top_title_tv decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.project_list_rv;
      RecyclerView projectListRv = rootView.findViewById(R.id.project_list_rv);
      if (projectListRv == null) {
        break missingId;
      }

      id = R.id.search_ly;
      View searchLy = rootView.findViewById(R.id.search_ly);
      if (searchLy == null) {
        break missingId;
      }
      // Any exception from the nested bind escapes directly rather than through the missing-ID
      // message.
      PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

      id = R.id.swipe_ly;
      SwipeRefreshLayout swipeLy = rootView.findViewById(R.id.swipe_ly);
      if (swipeLy == null) {
        break missingId;
      }

      id = R.id.top_back_btn;
      LinearLayout topBackBtn = rootView.findViewById(R.id.top_back_btn);
      if (topBackBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      RelativeLayout topBarView = rootView.findViewById(R.id.top_bar_view);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.top_more_btn;
      TextView topMoreBtn = rootView.findViewById(R.id.top_more_btn);
      if (topMoreBtn == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = rootView.findViewById(R.id.top_title_tv);
      if (topTitleTv == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; a different root type throws ClassCastException.
      return new ActivityDebugerBinding((LinearLayout) rootView, projectListRv, binding_searchLy,
          swipeLy, topBackBtn, topBarView, topMoreBtn, topTitleTv);
    }
    // The numeric ID is converted to its resource name so the failure identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
