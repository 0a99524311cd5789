/*
 * Binds the button_line layout: inflate builds the view tree and bind fetches its two required
 * children by ID, returning an object whose button and line fields and ConstraintLayout root are
 * all non-null, or throwing NullPointerException naming the first child not found.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * Use the static factory methods {@link ButtonLineBinding#inflate(android.view.LayoutInflater)}, {@link ButtonLineBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or {@link ButtonLineBinding#bind(android.view.View)} to create an instance.
 */
public final class ButtonLineBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView button;

  @NonNull public final Button line;

  private ButtonLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull Button line) {
    this.rootView = rootView;
    this.button = button;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root's layout attributes but is not attached to
    // here; with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.button_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLineBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID just searched, which the code after this block turns into
    // the error message.
    missingId: {
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.line;
      Button line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root view of another type throws ClassCastException
      // instead of reaching the constructor.
      return new ButtonLineBinding((ConstraintLayout) rootView, button, line);
    }
    // Converts the numeric ID into its package:type/entry name, e.g.
    // com.vallavel.debugtreasure:id/line, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
