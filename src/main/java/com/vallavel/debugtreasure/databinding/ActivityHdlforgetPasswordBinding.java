/*
 * Collects the views of layout activity_hdlforget_password into fourteen public final fields.
 * Eight of them are binding objects wrapped around a found view rather than the view itself.
 * Either inflate overload inflates the layout and calls bind, which looks up thirteen ids in order
 * and null-checks each. bind then wraps the views that need it and passes everything to the
 * private constructor; the fourteenth field, forgetPasswordBaseView, is the root cast to
 * ConstraintLayout. If any lookup fails, the id of the first missing view ends up in a
 * NullPointerException message.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * A view binding class for the layout file activity_hdlforget_password.xml.
 * <p>
 * This class contains references to the views in the layout file.
 */
public final class ActivityHdlforgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewTipClearBinding accountView;

  @NonNull
  public final LinearLayout backBaseView;

  @NonNull
  public final RowViewBackBinding backView;

  @NonNull
  public final LinearLayout backgroundImageLl;

  /**
   * codeEmailView and codePhoneView share the TextViewCodeBinding type but wrap different views,
   * code_email_view and code_phone_view.
   */
  @NonNull
  public final TextViewCodeBinding codeEmailView;

  @NonNull
  public final TextViewCodeBinding codePhoneView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ConstraintLayout contentBaseView;

  @NonNull
  public final ButtonLineBinding emailView;

  @NonNull
  public final ConstraintLayout forgetPasswordBaseView;

  @NonNull
  public final TextView forgetPasswordTv;

  /**
   * passwordAgainView and passwordView also share a type, so only their ids in bind tell them
   * apart.
   */
  @NonNull
  public final TextViewTipPasswordBinding passwordAgainView;

  @NonNull
  public final TextViewTipPasswordBinding passwordView;

  @NonNull
  public final ButtonLineBinding phoneView;

  /**
   * Parameter order must match the call in bind. Several neighbouring parameters share a type, so
   * a swapped pair would still compile and assign views to the wrong fields.
   */
  private ActivityHdlforgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewTipClearBinding accountView, @NonNull LinearLayout backBaseView,
      @NonNull RowViewBackBinding backView, @NonNull LinearLayout backgroundImageLl,
      @NonNull TextViewCodeBinding codeEmailView, @NonNull TextViewCodeBinding codePhoneView,
      @NonNull Button confirmBtn, @NonNull ConstraintLayout contentBaseView,
      @NonNull ButtonLineBinding emailView, @NonNull ConstraintLayout forgetPasswordBaseView,
      @NonNull TextView forgetPasswordTv, @NonNull TextViewTipPasswordBinding passwordAgainView,
      @NonNull TextViewTipPasswordBinding passwordView, @NonNull ButtonLineBinding phoneView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.backBaseView = backBaseView;
    this.backView = backView;
    this.backgroundImageLl = backgroundImageLl;
    this.codeEmailView = codeEmailView;
    this.codePhoneView = codePhoneView;
    this.confirmBtn = confirmBtn;
    this.contentBaseView = contentBaseView;
    this.emailView = emailView;
    this.forgetPasswordBaseView = forgetPasswordBaseView;
    this.forgetPasswordTv = forgetPasswordTv;
    this.passwordAgainView = passwordAgainView;
    this.passwordView = passwordView;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHdlforgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdlforgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it. Because attachment stays
    // false, the returned View is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_hdlforget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdlforgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every failed null check breaks out to the throw below, so reaching the return means all
    // thirteen lookups succeeded.
    missingId: {
      id = R.id.account_view;
      View accountView = rootView.findViewById(id);
      if (accountView == null) {
        break missingId;
      }
      TextViewTipClearBinding binding_accountView = TextViewTipClearBinding.bind(accountView);

      id = R.id.back_base_view;
      LinearLayout backBaseView = rootView.findViewById(id);
      if (backBaseView == null) {
        break missingId;
      }

      id = R.id.back_view;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }
      RowViewBackBinding binding_backView = RowViewBackBinding.bind(backView);

      id = R.id.background_image_ll;
      LinearLayout backgroundImageLl = rootView.findViewById(id);
      if (backgroundImageLl == null) {
        break missingId;
      }

      id = R.id.code_email_view;
      View codeEmailView = rootView.findViewById(id);
      if (codeEmailView == null) {
        break missingId;
      }
      TextViewCodeBinding binding_codeEmailView = TextViewCodeBinding.bind(codeEmailView);

      id = R.id.code_phone_view;
      View codePhoneView = rootView.findViewById(id);
      if (codePhoneView == null) {
        break missingId;
      }
      TextViewCodeBinding binding_codePhoneView = TextViewCodeBinding.bind(codePhoneView);

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_base_view;
      ConstraintLayout contentBaseView = rootView.findViewById(id);
      if (contentBaseView == null) {
        break missingId;
      }

      id = R.id.email_view;
      View emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }
      ButtonLineBinding binding_emailView = ButtonLineBinding.bind(emailView);

      // The root itself is the base view, so it is cast instead of searched for and needs no null
      // check. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout forgetPasswordBaseView = (ConstraintLayout) rootView;

      id = R.id.forgetPassword_tv;
      TextView forgetPasswordTv = rootView.findViewById(id);
      if (forgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.password_again_view;
      View passwordAgainView = rootView.findViewById(id);
      if (passwordAgainView == null) {
        break missingId;
      }
      TextViewTipPasswordBinding binding_passwordAgainView = TextViewTipPasswordBinding.bind(passwordAgainView);

      id = R.id.password_view;
      View passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }
      TextViewTipPasswordBinding binding_passwordView = TextViewTipPasswordBinding.bind(passwordView);

      id = R.id.phone_view;
      View phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }
      ButtonLineBinding binding_phoneView = ButtonLineBinding.bind(phoneView);

      return new ActivityHdlforgetPasswordBinding((ConstraintLayout) rootView, binding_accountView,
          backBaseView, binding_backView, backgroundImageLl, binding_codeEmailView,
          binding_codePhoneView, confirmBtn, contentBaseView, binding_emailView,
          forgetPasswordBaseView, forgetPasswordTv, binding_passwordAgainView, binding_passwordView,
          binding_phoneView);
    }
    // Example: if code_phone_view is missing but the earlier ids exist, id holds
    // R.id.code_phone_view and the message ends in id/code_phone_view. Views later in the order
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
