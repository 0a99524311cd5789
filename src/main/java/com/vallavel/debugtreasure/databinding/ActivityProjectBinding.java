/*
 * Maps the views of the activity_project layout to typed fields with a LinearLayout root. The two
 * inflate overloads create the layout and delegate to bind. bind finds nine views by id in a fixed
 * order and builds the binding only when all are present, throwing NullPointerException with the
 * readable name of the first missing id otherwise. Nothing is nested: every field is a view found
 * directly under rootView.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityProjectBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so passing a view of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout bulkLl;

  @NonNull
  public final TextView bulkTv;

  @NonNull
  public final TextView debugCompletedTv;

  @NonNull
  public final TextView debuggingTv;

  @NonNull
  public final TextView deliveredTv;

  /**
   * Holds the list view; this binding only stores the reference, and nothing here sets its adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView projectDebugRl;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final EditText searchEt;

  /**
   * Private, so the non-null guarantee on each field depends on bind checking every argument
   * first.
   */
  private ActivityProjectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLl,
      @NonNull LinearLayout bulkLl, @NonNull TextView bulkTv, @NonNull TextView debugCompletedTv,
      @NonNull TextView debuggingTv, @NonNull TextView deliveredTv,
      @NonNull RecyclerView projectDebugRl, @NonNull TextView projectNameTv,
      @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.bulkLl = bulkLl;
    this.bulkTv = bulkTv;
    this.debugCompletedTv = debugCompletedTv;
    this.debuggingTv = debuggingTv;
    this.deliveredTv = deliveredTv;
    this.projectDebugRl = projectDebugRl;
    this.projectNameTv = projectNameTv;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, leaving the root detached and without parent layout parameters.
   */
  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToParent false so parent can still provide layout parameters,
   * then added by hand if requested; a null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so with back_ll and search_et both missing, back_ll is the
    // one reported.
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.bulk_ll;
      LinearLayout bulkLl = rootView.findViewById(id);
      if (bulkLl == null) {
        break missingId;
      }

      id = R.id.bulk_tv;
      TextView bulkTv = rootView.findViewById(id);
      if (bulkTv == null) {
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
      // The assignment casts findViewById's generic result, so a view with this id that is not a
      // RecyclerView throws ClassCastException rather than counting as missing.
      RecyclerView projectDebugRl = rootView.findViewById(id);
      if (projectDebugRl == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = rootView.findViewById(id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityProjectBinding((LinearLayout) rootView, backLl, bulkLl, bulkTv,
          debugCompletedTv, debuggingTv, deliveredTv, projectDebugRl, projectNameTv, searchEt);
    }
    // Gives a readable name such as com.vallavel.debugtreasure:id/back_ll rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
