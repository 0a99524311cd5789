/*
 * Binds the text_view_tip_clear layout, a ConstraintLayout root holding a clear Button, an error
 * TextView, a second Button and an EditText, to typed fields. inflate builds the tree and passes
 * it to bind. bind casts the root, looks up each child by id and throws NullPointerException
 * naming the first id it cannot find, so a returned binding has every view set. The root fills
 * both the private rootView and the public cl field.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class TextViewTipClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a child, because bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Button clearAccountButton;

  @NonNull
  public final TextView errorTipTextView;

  @NonNull
  public final Button lineBtn;

  @NonNull
  public final EditText textView;

  private TextViewTipClearBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull Button clearAccountButton, @NonNull TextView errorTipTextView,
      @NonNull Button lineBtn, @NonNull EditText textView) {
    this.rootView = rootView;
    this.cl = cl;
    this.clearAccountButton = clearAccountButton;
    this.errorTipTextView = errorTipTextView;
    this.lineBtn = lineBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewTipClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewTipClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.text_view_tip_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewTipClearBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Cast happens first, so a root of another type throws ClassCastException before any child
      // is checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Checked in the order clear_account_button, error_tip_text_view, line_btn, textView; e.g.
      // with the last two missing, the error names line_btn.
      id = R.id.clear_account_button;
      Button clearAccountButton = rootView.findViewById(id);
      if (clearAccountButton == null) {
        break missingId;
      }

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

      // cl and rootView are the same object passed twice.
      return new TextViewTipClearBinding((ConstraintLayout) rootView, cl, clearAccountButton,
          errorTipTextView, lineBtn, textView);
    }
    // The id left by the failed lookup becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
