/*
 * Holds typed references to the views of the login layout, so callers skip repeated lookups. Both
 * inflate overloads inflate R.layout.activity_hdl_login and pass the root to bind. bind looks up
 * each required view by id in a fixed order, wraps four of the found views in their own binding
 * objects, and hands everything to the private constructor. The root ConstraintLayout is stored
 * twice: as the private rootView returned by getRoot, and as the public loginBaseCl. All fields
 * are final and set once, so one binding describes one inflated tree.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * A view binding class for the layout file activity_hdl_login.xml.
 * <p>
 * This class contains references to the views in the layout file.
 */
public final class ActivityHdlLoginBinding implements ViewBinding {
  /**
   * Same object as loginBaseCl. It is kept private and exposed through getRoot, which meets the
   * ViewBinding contract with the narrower ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built over the account_rl view rather than the view itself, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final TextViewTipClearBinding accountRl;

  @NonNull
  public final ImageView agreementIv;

  @NonNull
  public final LinearLayout agreementLl;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final LinearLayout backgroundImageLl;

  @NonNull
  public final ConstraintLayout contentBaseView;

  @NonNull
  public final ButtonLineBinding emailLoginLy;

  @NonNull
  public final Button forgetPasswordButton;

  @NonNull
  public final ConstraintLayout loginBaseCl;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextViewTipPasswordBinding passwordView;

  @NonNull
  public final ButtonLineBinding phoneLoginLy;

  @NonNull
  public final TextView welcomeTipTv;

  /**
   * Only bind calls this, after every lookup has passed its null check, so each argument is
   * non-null as annotated.
   */
  private ActivityHdlLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewTipClearBinding accountRl, @NonNull ImageView agreementIv,
      @NonNull LinearLayout agreementLl, @NonNull TextView agreementTv,
      @NonNull LinearLayout backgroundImageLl, @NonNull ConstraintLayout contentBaseView,
      @NonNull ButtonLineBinding emailLoginLy, @NonNull Button forgetPasswordButton,
      @NonNull ConstraintLayout loginBaseCl, @NonNull Button loginBtn,
      @NonNull TextViewTipPasswordBinding passwordView, @NonNull ButtonLineBinding phoneLoginLy,
      @NonNull TextView welcomeTipTv) {
    this.rootView = rootView;
    this.accountRl = accountRl;
    this.agreementIv = agreementIv;
    this.agreementLl = agreementLl;
    this.agreementTv = agreementTv;
    this.backgroundImageLl = backgroundImageLl;
    this.contentBaseView = contentBaseView;
    this.emailLoginLy = emailLoginLy;
    this.forgetPasswordButton = forgetPasswordButton;
    this.loginBaseCl = loginBaseCl;
    this.loginBtn = loginBtn;
    this.passwordView = passwordView;
    this.phoneLoginLy = phoneLoginLy;
    this.welcomeTipTv = welcomeTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHdlLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdlLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // left false here and done by hand below, so bind receives the layout root itself. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_hdl_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdlLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the missing view's id
    // for the code after the block. Checks run in this order, so only the first absent view is
    // reported even if several are missing.
    missingId: {
      id = R.id.account_rl;
      // findViewById searches rootView and its descendants; null means the inflated tree has no
      // view with this id.
      View accountRl = rootView.findViewById(id);
      if (accountRl == null) {
        break missingId;
      }
      TextViewTipClearBinding binding_accountRl = TextViewTipClearBinding.bind(accountRl);

      id = R.id.agreement_iv;
      ImageView agreementIv = rootView.findViewById(id);
      if (agreementIv == null) {
        break missingId;
      }

      id = R.id.agreement_ll;
      LinearLayout agreementLl = rootView.findViewById(id);
      if (agreementLl == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      TextView agreementTv = rootView.findViewById(id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.background_image_ll;
      LinearLayout backgroundImageLl = rootView.findViewById(id);
      if (backgroundImageLl == null) {
        break missingId;
      }

      id = R.id.content_base_view;
      ConstraintLayout contentBaseView = rootView.findViewById(id);
      if (contentBaseView == null) {
        break missingId;
      }

      id = R.id.emailLogin_ly;
      View emailLoginLy = rootView.findViewById(id);
      if (emailLoginLy == null) {
        break missingId;
      }
      ButtonLineBinding binding_emailLoginLy = ButtonLineBinding.bind(emailLoginLy);

      id = R.id.forgetPassword_Button;
      Button forgetPasswordButton = rootView.findViewById(id);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      // The root is this view, so it needs no lookup or null check. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout loginBaseCl = (ConstraintLayout) rootView;

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password_view;
      View passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }
      TextViewTipPasswordBinding binding_passwordView = TextViewTipPasswordBinding.bind(passwordView);

      id = R.id.phoneLogin_ly;
      View phoneLoginLy = rootView.findViewById(id);
      if (phoneLoginLy == null) {
        break missingId;
      }
      ButtonLineBinding binding_phoneLoginLy = ButtonLineBinding.bind(phoneLoginLy);

      id = R.id.welcomeTip_tv;
      TextView welcomeTipTv = rootView.findViewById(id);
      if (welcomeTipTv == null) {
        break missingId;
      }

      return new ActivityHdlLoginBinding((ConstraintLayout) rootView, binding_accountRl,
          agreementIv, agreementLl, agreementTv, backgroundImageLl, contentBaseView,
          binding_emailLoginLy, forgetPasswordButton, loginBaseCl, loginBtn, binding_passwordView,
          binding_phoneLoginLy, welcomeTipTv);
    }
    // Example: if agreement_tv is absent, id still holds R.id.agreement_tv, and the message ends
    // in id/agreement_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
