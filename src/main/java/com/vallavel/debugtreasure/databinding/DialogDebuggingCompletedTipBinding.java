/*
 * Wraps the dialog_debugging_completed_tip layout, whose root is a LinearLayout, and holds
 * fourteen child views found by ID. These include text views, image views, nested layouts and two
 * plain View separators. The inflate methods produce the root view and pass it to bind, which
 * fills a private constructor. bind can also be used on a view that is already inflated. A missing
 * ID makes bind throw instead of returning a partial binding, so callers may use every public
 * field without null checks.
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

public final class DialogDebuggingCompletedTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView checkboxBtn;

  @NonNull
  public final LinearLayout checkboxLl;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dialogMes2Tv;

  @NonNull
  public final TextView dialogMesTv;

  @NonNull
  public final TextView dialogTitleTv;

  /**
   * Typed as plain View because the lookup applies no cast, so any view class carrying this ID is
   * accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout noLongerRemindLl;

  @NonNull
  public final TextView tip1Tv;

  @NonNull
  public final TextView tip2Tv;

  @NonNull
  public final ConstraintLayout tipConstraintLayout;

  @NonNull
  public final ImageView tipImageView;

  private DialogDebuggingCompletedTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView checkboxBtn,
      @NonNull LinearLayout checkboxLl, @NonNull TextView confirmBtn,
      @NonNull TextView dialogMes2Tv, @NonNull TextView dialogMesTv,
      @NonNull TextView dialogTitleTv, @NonNull View line, @NonNull View line2,
      @NonNull LinearLayout noLongerRemindLl, @NonNull TextView tip1Tv, @NonNull TextView tip2Tv,
      @NonNull ConstraintLayout tipConstraintLayout, @NonNull ImageView tipImageView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkboxBtn = checkboxBtn;
    this.checkboxLl = checkboxLl;
    this.confirmBtn = confirmBtn;
    this.dialogMes2Tv = dialogMes2Tv;
    this.dialogMesTv = dialogMesTv;
    this.dialogTitleTv = dialogTitleTv;
    this.line = line;
    this.line2 = line2;
    this.noLongerRemindLl = noLongerRemindLl;
    this.tip1Tv = tip1Tv;
    this.tip2Tv = tip2Tv;
    this.tipConstraintLayout = tipConstraintLayout;
    this.tipImageView = tipImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebuggingCompletedTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // parameters. The caller must place getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebuggingCompletedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand only when asked. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_debugging_completed_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebuggingCompletedTipBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below. For
    // example, if checkbox_ll and tip_1_tv are both absent, the break happens at checkbox_ll with
    // id still set to it, so only that name appears in the message.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_btn;
      ImageView checkboxBtn = (ImageView) rootView.findViewById(id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_ll;
      LinearLayout checkboxLl = (LinearLayout) rootView.findViewById(id);
      if (checkboxLl == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = (TextView) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_mes_2_tv;
      TextView dialogMes2Tv = (TextView) rootView.findViewById(id);
      if (dialogMes2Tv == null) {
        break missingId;
      }

      id = R.id.dialog_mes_tv;
      TextView dialogMesTv = (TextView) rootView.findViewById(id);
      if (dialogMesTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = (TextView) rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is applied, so only absence can fail here; a view of the wrong class cannot cause
      // a ClassCastException.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.no_longer_remind_ll;
      LinearLayout noLongerRemindLl = (LinearLayout) rootView.findViewById(id);
      if (noLongerRemindLl == null) {
        break missingId;
      }

      id = R.id.tip_1_tv;
      TextView tip1Tv = (TextView) rootView.findViewById(id);
      if (tip1Tv == null) {
        break missingId;
      }

      id = R.id.tip_2_tv;
      TextView tip2Tv = (TextView) rootView.findViewById(id);
      if (tip2Tv == null) {
        break missingId;
      }

      id = R.id.tip_constraintLayout;
      ConstraintLayout tipConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (tipConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tip_imageView;
      ImageView tipImageView = (ImageView) rootView.findViewById(id);
      if (tipImageView == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed. It throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new DialogDebuggingCompletedTipBinding((LinearLayout) rootView, cancelBtn, checkboxBtn,
          checkboxLl, confirmBtn, dialogMes2Tv, dialogMesTv, dialogTitleTv, line, line2,
          noLongerRemindLl, tip1Tv, tip2Tv, tipConstraintLayout, tipImageView);
    }
    // Resolves the ID that caused the break into its resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
