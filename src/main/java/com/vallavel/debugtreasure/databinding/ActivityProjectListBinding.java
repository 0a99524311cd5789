/*
 * Provides typed fields for the views of the activity_project_list layout, including an included
 * search layout held as its own PublicSearchBinding. inflate builds the layout and passes it to
 * bind. bind looks up nine ids in order, binds the search include as soon as it is found, and
 * calls the private constructor only when all nine are present. A missing id ends in a
 * NullPointerException naming the first absent view.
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

public final class ActivityProjectListBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView debugCompletedTv;

  @NonNull
  public final TextView debuggingTv;

  @NonNull
  public final TextView deliveredTv;

  @NonNull
  public final RecyclerView projectDebugRl;

  /**
   * A nested binding for the included search layout, not a plain View; its inner views are reached
   * through this object.
   */
  @NonNull
  public final PublicSearchBinding searchLy;

  /**
   * Only a reference to the refresh container is stored; no refresh listener is set here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLy;

  @NonNull
  public final TextView titleTv;

  private ActivityProjectListBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull LinearLayout backLl, @NonNull TextView debugCompletedTv,
      @NonNull TextView debuggingTv, @NonNull TextView deliveredTv,
      @NonNull RecyclerView projectDebugRl, @NonNull PublicSearchBinding searchLy,
      @NonNull SwipeRefreshLayout swipeLy, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.backLl = backLl;
    this.debugCompletedTv = debugCompletedTv;
    this.debuggingTv = debuggingTv;
    this.deliveredTv = deliveredTv;
    this.projectDebugRl = projectDebugRl;
    this.searchLy = searchLy;
    this.swipeLy = swipeLy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false: the root is returned unattached, with no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView lets parent supply layout parameters while
   * attaching stays optional; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order below decides which id is reported when several are missing; add_iv is checked
    // first.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.debug_completed_tv;
      TextView debugCompletedTv = rootView.findViewById(id);
      if (debugCompletedTv == null) {
        break missingId;
      }

      id = R.id.debugging_tv;
      TextView debuggingTv = rootView.findViewById(id);
      if (debuggingTv == null) {
        break missingId;
      }

      id = R.id.delivered_tv;
      TextView deliveredTv = rootView.findViewById(id);
      if (deliveredTv == null) {
        break missingId;
      }

      id = R.id.project_debug_rl;
      RecyclerView projectDebugRl = rootView.findViewById(id);
      if (projectDebugRl == null) {
        break missingId;
      }

      id = R.id.search_ly;
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      // The search include is bound before swipe_ly and title_tv are looked up, so any failure
      // raised by PublicSearchBinding.bind comes ahead of a missing swipe_ly or title_tv.
      PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

      id = R.id.swipe_ly;
      SwipeRefreshLayout swipeLy = rootView.findViewById(id);
      if (swipeLy == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException here.
      return new ActivityProjectListBinding((LinearLayout) rootView, addIv, backLl,
          debugCompletedTv, debuggingTv, deliveredTv, projectDebugRl, binding_searchLy, swipeLy,
          titleTv);
    }
    // Gives a readable name such as com.vallavel.debugtreasure:id/add_iv instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; after it is restored, a later id may be reported next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
