/*
 * Gives typed access to the views of the dialog_service_gareement layout. inflate builds the tree,
 * and bind fetches the title, message, content area and the agree and disagree text views by id,
 * throwing with the resource name of the first one absent. The dialog container field is the root
 * itself rather than a looked-up child.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DialogServiceGareementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, not Button, so the layout's agree_btn only has to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final TextView disagreeBtn;

  @NonNull
  public final TextView msgContentTv;

  @NonNull
  public final TextView titleTv;

  private DialogServiceGareementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeBtn, @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout dialogCl, @NonNull TextView disagreeBtn,
      @NonNull TextView msgContentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.contentView = contentView;
    this.dialogCl = dialogCl;
    this.disagreeBtn = disagreeBtn;
    this.msgContentTv = msgContentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceGareementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceGareementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so inflate returns the layout root for bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_service_gareement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceGareementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agree_btn;
      TextView agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so dialogCl and getRoot's result are the same
      // object. This cast runs after content_view is found, so a root of another type fails here
      // before disagree_btn is checked.
      ConstraintLayout dialogCl = (ConstraintLayout) rootView;

      id = R.id.disagree_btn;
      TextView disagreeBtn = rootView.findViewById(id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.msg_content_tv;
      TextView msgContentTv = rootView.findViewById(id);
      if (msgContentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogServiceGareementBinding((ConstraintLayout) rootView, agreeBtn, contentView,
          dialogCl, disagreeBtn, msgContentTv, titleTv);
    }
    // id still holds the value set just before the failed lookup; for example it is title_tv when
    // only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
