/*
 * Gives typed, non-null access to the views of the activity_template_management layout. inflate
 * builds the layout and passes its root to bind, and bind can also be called on an existing root.
 * bind finds each required child in a fixed order and wraps the search area and the top bar in
 * their own nested bindings. It builds the object only if every lookup succeeds; otherwise it
 * throws, naming the first missing ID.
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

public final class ActivityTemplateManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final LinearLayout searchLl;

  /**
   * A nested binding for the search area, so its inner views are reached through searchLy's own
   * fields rather than looked up again here.
   */
  @NonNull
  public final PublicSearchBinding searchLy;

  @NonNull
  public final SwipeRefreshLayout swipeLy;

  @NonNull
  public final RecyclerView templateListRv;

  @NonNull
  public final ToolbarTopViewBinding topBarView;

  private ActivityTemplateManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backView, @NonNull LinearLayout searchLl,
      @NonNull PublicSearchBinding searchLy, @NonNull SwipeRefreshLayout swipeLy,
      @NonNull RecyclerView templateListRv, @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.backView = backView;
    this.searchLl = searchLl;
    this.searchLy = searchLy;
    this.swipeLy = swipeLy;
    this.templateListRv = templateListRv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself, which bind needs. Attaching is
    // done afterwards with addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateManagementBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID, which
    // the error message after the block uses.
    missingId: {
      id = R.id.back_view;
      LinearLayout backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = rootView.findViewById(id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.search_ly;
      // Found as a plain View and checked for null before being wrapped, so a missing search area
      // is reported under search_ly by this method.
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      PublicSearchBinding bindingSearchLy = PublicSearchBinding.bind(searchLy);

      id = R.id.swipe_ly;
      SwipeRefreshLayout swipeLy = rootView.findViewById(id);
      if (swipeLy == null) {
        break missingId;
      }

      id = R.id.template_list_rv;
      RecyclerView templateListRv = rootView.findViewById(id);
      if (templateListRv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding bindingTopBarView = ToolbarTopViewBinding.bind(topBarView);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException even when all children were found.
      return new ActivityTemplateManagementBinding((ConstraintLayout) rootView, backView, searchLl,
          bindingSearchLy, swipeLy, templateListRv, bindingTopBarView);
    }
    // Converts the failing numeric ID into its package:type/entry resource name so the exception
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
