/*
 * Binds the text_view_tip_password layout, a ConstraintLayout root with an error TextView, a
 * Button, an EditText and an ImageView, to typed fields. inflate creates the hierarchy and hands
 * it to bind, which casts the root, finds each child by id and either builds the object or throws
 * NullPointerException naming the first missing id. Because the root is reused rather than looked
 * up, cl and the private root point to the same view.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class TextViewTipPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the root; bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView errorTipTextView;

  @NonNull
  public final Button lineBtn;

  @NonNull
  public final EditText textView;

  @NonNull
  public final ImageView visiblePasswordButton;

  private TextViewTipPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView errorTipTextView, @NonNull Button lineBtn,
      @NonNull EditText textView, @NonNull ImageView visiblePasswordButton) {
    this.rootView = rootView;
    this.cl = cl;
    this.errorTipTextView = errorTipTextView;
    this.lineBtn = lineBtn;
    this.textView = textView;
    this.visiblePasswordButton = visiblePasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewTipPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewTipPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.text_view_tip_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewTipPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The cast precedes the lookups, so a root of the wrong type throws ClassCastException even
      // if children are also missing.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Lookups run error_tip_text_view, line_btn, textView, visible_password_button; with
      // line_btn and visible_password_button both absent, line_btn is the one reported.
      id = R.id.error_tip_text_view;
      TextView errorTipTextView = rootView.findViewById(id);
      if (errorTipTextView == null) {
        break missingId;
      }

      id = R.id.line_btn;
      Button lineBtn = rootView.findViewById(id);
      if (lineBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      EditText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.visible_password_button;
      ImageView visiblePasswordButton = rootView.findViewById(id);
      if (visiblePasswordButton == null) {
        break missingId;
      }

      // rootView is passed both as the root and as cl.
      return new TextViewTipPasswordBinding((ConstraintLayout) rootView, cl, errorTipTextView,
          lineBtn, textView, visiblePasswordButton);
    }
    // The stored id is turned into its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
