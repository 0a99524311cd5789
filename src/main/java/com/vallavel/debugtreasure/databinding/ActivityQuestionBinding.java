/*
 * Binds the activity_question layout, whose LinearLayout root holds a list, a refresh container
 * and two included layouts, each wrapped in its own nested binding. inflate creates the layout and
 * calls bind. bind checks four ids in order and binds each include as soon as it is found. Only
 * then does it build the object, so every returned field is non-null.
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

public final class ActivityQuestionBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PublicSearchBinding searchLy;

  @NonNull
  public final SwipeRefreshLayout swipeLy;

  /**
   * A nested binding for the included toolbar, built by ToolbarTopViewBinding.bind from the
   * top_bar_view view.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  private ActivityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PublicSearchBinding searchLy,
      @NonNull SwipeRefreshLayout swipeLy, @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchLy = searchLy;
    this.swipeLy = swipeLy;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with false so parent only lends layout parameters, and addView then
   * attaches it on request; a null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_ly;
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      // Bound right after it is found, so any failure raised by PublicSearchBinding.bind comes
      // before swipe_ly and top_bar_view are even looked up.
      PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

      id = R.id.swipe_ly;
      SwipeRefreshLayout swipeLy = rootView.findViewById(id);
      if (swipeLy == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // Reached only when all four lookups succeed; for example, with swipe_ly missing, id is left
      // as R.id.swipe_ly and this line is skipped.
      return new ActivityQuestionBinding((LinearLayout) rootView, recyclerView, binding_searchLy,
          swipeLy, binding_topBarView);
    }
    // Yields a name such as com.vallavel.debugtreasure:id/recycler_view rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
