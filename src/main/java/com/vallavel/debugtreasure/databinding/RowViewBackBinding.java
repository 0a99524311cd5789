/*
 * Binds the row_view_back layout, a ConstraintLayout holding an ImageView button, a TextView text
 * and a LinearLayout view. inflate builds the tree and calls bind, which finds the three children
 * by id in that order and returns a binding whose getRoot gives back the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class RowViewBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout view;

  private RowViewBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView button,
      @NonNull TextView text, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_view_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewBackBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return. id always names the last id searched, so the error below
    // reports the first child that was not found.
    missingId: {
      id = R.id.button;
      ImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than as the missing-view error.
      return new RowViewBackBinding((ConstraintLayout) rootView, button, text, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
