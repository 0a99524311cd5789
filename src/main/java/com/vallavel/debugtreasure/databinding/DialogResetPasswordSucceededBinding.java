/*
 * Gives typed access to the views of the dialog_reset_password_succeeded layout. inflate builds
 * the tree, and bind fetches the button, icon and title by id, throwing with the resource name of
 * the first one absent.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DialogResetPasswordSucceededBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backLoginBtn;

  /**
   * Same object as the private root; bind takes it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private DialogResetPasswordSucceededBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backLoginBtn, @NonNull ConstraintLayout dialogCl, @NonNull ImageView iconIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backLoginBtn = backLoginBtn;
    this.dialogCl = dialogCl;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPasswordSucceededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches by hand below, so bind always receives
    // the layout's own root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_reset_password_succeeded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordSucceededBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_login_btn;
      Button backLoginBtn = rootView.findViewById(id);
      if (backLoginBtn == null) {
        break missingId;
      }

      // No findViewById here, because the dialog container is the root itself, so this view can
      // never be the one reported missing. A root that is not a ConstraintLayout fails at this
      // cast, before icon_iv is looked up.
      ConstraintLayout dialogCl = (ConstraintLayout) rootView;

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogResetPasswordSucceededBinding((ConstraintLayout) rootView, backLoginBtn,
          dialogCl, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
