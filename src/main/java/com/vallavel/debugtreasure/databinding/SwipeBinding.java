/*
 * Holds one inflated copy of the swipe layout, exposing its LinearLayout root and four
 * LinearLayout children as final fields. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called directly on a tree that already exists. bind looks up each
 * child by id, and the private constructor runs only after all four are found, so an instance
 * never holds a null view.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class SwipeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout debugCompletedLl;

  @NonNull
  public final LinearLayout modeDebugLl;

  @NonNull
  public final LinearLayout restartDebugLl;

  @NonNull
  public final LinearLayout transferDebugPeopleLl;

  private SwipeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout debugCompletedLl,
      @NonNull LinearLayout modeDebugLl, @NonNull LinearLayout restartDebugLl,
      @NonNull LinearLayout transferDebugPeopleLl) {
    this.rootView = rootView;
    this.debugCompletedLl = debugCompletedLl;
    this.modeDebugLl = modeDebugLl;
    this.restartDebugLl = restartDebugLl;
    this.transferDebugPeopleLl = transferDebugPeopleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done in the next step, which keeps root as the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.swipe, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids are checked in field order, so the error names the first missing one. For example,
      // in a tree without mode_debug_ll, debug_completed_ll passes, id becomes mode_debug_ll, the
      // lookup returns null, and the message ends with that id's resource name.
      id = R.id.debug_completed_ll;
      LinearLayout debugCompletedLl = rootView.findViewById(id);
      if (debugCompletedLl == null) {
        break missingId;
      }

      id = R.id.mode_debug_ll;
      LinearLayout modeDebugLl = rootView.findViewById(id);
      if (modeDebugLl == null) {
        break missingId;
      }

      id = R.id.restart_debug_ll;
      LinearLayout restartDebugLl = rootView.findViewById(id);
      if (restartDebugLl == null) {
        break missingId;
      }

      id = R.id.transfer_debug_people_ll;
      LinearLayout transferDebugPeopleLl = rootView.findViewById(id);
      if (transferDebugPeopleLl == null) {
        break missingId;
      }

      return new SwipeBinding((LinearLayout) rootView, debugCompletedLl, modeDebugLl, restartDebugLl,
          transferDebugPeopleLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
