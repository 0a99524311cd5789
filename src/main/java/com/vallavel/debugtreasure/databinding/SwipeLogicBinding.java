/*
 * Binds the swipe_logic layout, whose LinearLayout root has a single required child,
 * deleteLogicLl. inflate builds the tree and passes it to bind. bind constructs the instance only
 * if delete_logic_ll is present, and throws otherwise.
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

public final class SwipeLogicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteLogicLl;

  private SwipeLogicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deleteLogicLl) {
    this.rootView = rootView;
    this.deleteLogicLl = deleteLogicLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeLogicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, so the call returns the new root. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.swipe_logic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeLogicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // There is only one lookup, so any failure names delete_logic_ll.
      id = R.id.delete_logic_ll;
      LinearLayout deleteLogicLl = rootView.findViewById(id);
      if (deleteLogicLl == null) {
        break missingId;
      }

      return new SwipeLogicBinding((LinearLayout) rootView, deleteLogicLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
