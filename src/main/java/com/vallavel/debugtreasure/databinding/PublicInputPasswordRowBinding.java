/*
 * Binds the public_input_password_row layout, exposing its line view, password EditText and
 * right-hand ImageView on a ConstraintLayout root. inflate creates the tree and forwards it to
 * bind. bind resolves the three children in order and builds the holder, throwing with the
 * resource name of the first one missing.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class PublicInputPasswordRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View includeLineView;

  @NonNull
  public final EditText includePasswordEdittext;

  @NonNull
  public final ImageView includeRightImageview;

  private PublicInputPasswordRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View includeLineView, @NonNull EditText includePasswordEdittext,
      @NonNull ImageView includeRightImageview) {
    this.rootView = rootView;
    this.includeLineView = includeLineView;
    this.includePasswordEdittext = includePasswordEdittext;
    this.includeRightImageview = includeRightImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicInputPasswordRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicInputPasswordRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always needs the inflated root, which is why attachToRoot stays false; when it is true,
    // the inflater returns the parent instead.
    View root = inflater.inflate(R.layout.public_input_password_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicInputPasswordRowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // include_line_view is checked first, then the EditText, then the ImageView. A missing
    // EditText skips the ImageView check, and the message names include_password_edittext.
    missingId: {
      id = R.id.include_line_view;
      View includeLineView = rootView.findViewById(id);
      if (includeLineView == null) {
        break missingId;
      }

      id = R.id.include_password_edittext;
      EditText includePasswordEdittext = (EditText) rootView.findViewById(id);
      if (includePasswordEdittext == null) {
        break missingId;
      }

      id = R.id.include_right_imageview;
      ImageView includeRightImageview = (ImageView) rootView.findViewById(id);
      if (includeRightImageview == null) {
        break missingId;
      }

      // Reached only when all three are found; the root must be a ConstraintLayout or the cast
      // throws.
      return new PublicInputPasswordRowBinding((ConstraintLayout) rootView, includeLineView,
          includePasswordEdittext, includeRightImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
