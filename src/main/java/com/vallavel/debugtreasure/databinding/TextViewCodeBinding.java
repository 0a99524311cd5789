/*
 * Binds the text_view_code layout, a ConstraintLayout root with an error TextView, two Buttons and
 * an EditText, to typed fields. inflate creates the tree and calls bind, which resolves each child
 * by id and throws NullPointerException naming the first missing one. The root itself is not
 * looked up by id, so the same object fills both the private root and the public cl field.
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

public final class TextViewCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, since bind assigns the cast root view here instead of searching for
   * an id.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final Button lineBtn;

  @NonNull
  public final EditText textView;

  private TextViewCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView errorTipTv, @NonNull Button getCodeButton, @NonNull Button lineBtn,
      @NonNull EditText textView) {
    this.rootView = rootView;
    this.cl = cl;
    this.errorTipTv = errorTipTv;
    this.getCodeButton = getCodeButton;
    this.lineBtn = lineBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attaching is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.text_view_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Order is error_tip_tv, get_code_button, line_btn, textView; the first absent one is the
      // only one named.
      id = R.id.error_tip_tv;
      TextView errorTipTv = rootView.findViewById(id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.get_code_button;
      Button getCodeButton = rootView.findViewById(id);
      if (getCodeButton == null) {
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

      // rootView and cl receive the same reference.
      return new TextViewCodeBinding((ConstraintLayout) rootView, cl, errorTipTv, getCodeButton,
          lineBtn, textView);
    }
    // id holds the failed lookup, which getResourceName turns into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
