/*
 * Gives typed access to the views of the activity_home_public_building_list layout through
 * thirteen fields, including a RecyclerView, a SwipeRefreshLayout and a nested PublicSearchBinding
 * for the included search area. Both inflate overloads lead to bind. bind resolves each id from
 * the root and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * passes all the references to the private constructor. Nothing is stored beyond those references.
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

public final class ActivityHomePublicBuildingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout controlChangeEmployeeLy;

  @NonNull
  public final LinearLayout controlFinishLy;

  @NonNull
  public final LinearLayout controlLy;

  @NonNull
  public final LinearLayout controlRestartLy;

  @NonNull
  public final TextView debugCompletedTv;

  @NonNull
  public final TextView debuggingTv;

  @NonNull
  public final TextView deliveredTv;

  @NonNull
  public final TextView multipTv;

  /**
   * Only the list view itself is bound; this class sets no adapter or layout manager, so the
   * caller has to supply both before any item can appear.
   */
  @NonNull
  public final RecyclerView projectDebugRl;

  /**
   * Holds the binding of the included search layout, found under the search_ly id, rather than a
   * plain view.
   */
  @NonNull
  public final PublicSearchBinding searchLy;

  /**
   * Bound as is; this class attaches no refresh listener to it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLy;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance is built by bind with references that have all passed a null check.
   */
  private ActivityHomePublicBuildingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLl, @NonNull LinearLayout controlChangeEmployeeLy,
      @NonNull LinearLayout controlFinishLy, @NonNull LinearLayout controlLy,
      @NonNull LinearLayout controlRestartLy, @NonNull TextView debugCompletedTv,
      @NonNull TextView debuggingTv, @NonNull TextView deliveredTv, @NonNull TextView multipTv,
      @NonNull RecyclerView projectDebugRl, @NonNull PublicSearchBinding searchLy,
      @NonNull SwipeRefreshLayout swipeLy, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.controlChangeEmployeeLy = controlChangeEmployeeLy;
    this.controlFinishLy = controlFinishLy;
    this.controlLy = controlLy;
    this.controlRestartLy = controlRestartLy;
    this.debugCompletedTv = debugCompletedTv;
    this.debuggingTv = debuggingTv;
    this.deliveredTv = deliveredTv;
    this.multipTv = multipTv;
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

  @NonNull
  public static ActivityHomePublicBuildingListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePublicBuildingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below so
    // that root is the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.activity_home_public_building_list, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view. Example: if back_ll and
   * control_change_employee_ly exist but control_finish_ly does not, two lookups succeed, the
   * third breaks out with id set to R.id.control_finish_ly, and no later view is checked.
   */
  @NonNull
  public static ActivityHomePublicBuildingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.control_change_employee_ly;
      LinearLayout controlChangeEmployeeLy = rootView.findViewById(id);
      if (controlChangeEmployeeLy == null) {
        break missingId;
      }

      id = R.id.control_finish_ly;
      LinearLayout controlFinishLy = rootView.findViewById(id);
      if (controlFinishLy == null) {
        break missingId;
      }

      id = R.id.control_ly;
      LinearLayout controlLy = rootView.findViewById(id);
      if (controlLy == null) {
        break missingId;
      }

      id = R.id.control_restart_ly;
      LinearLayout controlRestartLy = rootView.findViewById(id);
      if (controlRestartLy == null) {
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

      id = R.id.multip_tv;
      TextView multipTv = rootView.findViewById(id);
      if (multipTv == null) {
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
      // The search include is wrapped right after its null check, before the next lookup, so
      // PublicSearchBinding.bind never receives null from here.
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

      // Requires a LinearLayout root; any other root type throws ClassCastException here, once all
      // lookups have passed.
      return new ActivityHomePublicBuildingListBinding((LinearLayout) rootView, backLl,
          controlChangeEmployeeLy, controlFinishLy, controlLy, controlRestartLy, debugCompletedTv,
          debuggingTv, deliveredTv, multipTv, projectDebugRl, binding_searchLy, swipeLy, titleTv);
    }
    // Only reached through a break, so id holds the first view that was not found and its name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
