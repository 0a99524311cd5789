/*
 * Holds typed references to the views of activity_centre_change_password, whose root is a
 * ConstraintLayout. Three password rows are each held as a nested PublicInputPasswordRowBinding;
 * alongside them are several text and layout views and a nested toolbar binding. Both inflate
 * methods lead to bind, which looks up every required view by id and wraps each included root in
 * its nested binding. The instance is constructed only once every lookup passes, and a missing
 * view ends in a NullPointerException naming its id.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityCentreChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three password fields share one row binding type, so each row exposes the same members.
   * They differ only in the include id each was found under.
   */
  @NonNull
  public final PublicInputPasswordRowBinding includeNewPassword;

  @NonNull
  public final PublicInputPasswordRowBinding includeOldPassword;

  @NonNull
  public final PublicInputPasswordRowBinding includeReconfirmPassword;

  @NonNull
  public final TextView pageChangePasswordForgetTextTv;

  @NonNull
  public final LinearLayout pageChangePasswordIncludeParentLy;

  @NonNull
  public final TextView pageChangePasswordTextErrorTv;

  @NonNull
  public final TextView pageChangePasswordTextTv;

  /**
   * A nested binding rather than a View, built from the view found at top_bar_view.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  /**
   * Private, so bind is the only source of instances, and every field it passes is non-null.
   */
  private ActivityCentreChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicInputPasswordRowBinding includeNewPassword,
      @NonNull PublicInputPasswordRowBinding includeOldPassword,
      @NonNull PublicInputPasswordRowBinding includeReconfirmPassword,
      @NonNull TextView pageChangePasswordForgetTextTv,
      @NonNull LinearLayout pageChangePasswordIncludeParentLy,
      @NonNull TextView pageChangePasswordTextErrorTv, @NonNull TextView pageChangePasswordTextTv,
      @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.includeNewPassword = includeNewPassword;
    this.includeOldPassword = includeOldPassword;
    this.includeReconfirmPassword = includeReconfirmPassword;
    this.pageChangePasswordForgetTextTv = pageChangePasswordForgetTextTv;
    this.pageChangePasswordIncludeParentLy = pageChangePasswordIncludeParentLy;
    this.pageChangePasswordTextErrorTv = pageChangePasswordTextErrorTv;
    this.pageChangePasswordTextTv = pageChangePasswordTextTv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCentreChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCentreChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated layout itself is returned, and attaching is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.activity_centre_change_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCentreChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, leaving id set to the failed
    // id. For example, if include_old_password is missing, include_new_password has already been
    // found and wrapped. id is then R.id.include_old_password at the break, and the wrapped
    // new-password binding is dropped with the block's other locals.
    missingId: {
      id = R.id.include_new_password;
      View includeNewPassword = rootView.findViewById(id);
      if (includeNewPassword == null) {
        break missingId;
      }
      // Each include is wrapped right after its null check and before the next lookup. A later
      // failure therefore discards any nested bindings built so far.
      PublicInputPasswordRowBinding binding_includeNewPassword = PublicInputPasswordRowBinding.bind(includeNewPassword);

      id = R.id.include_old_password;
      View includeOldPassword = rootView.findViewById(id);
      if (includeOldPassword == null) {
        break missingId;
      }
      PublicInputPasswordRowBinding binding_includeOldPassword = PublicInputPasswordRowBinding.bind(includeOldPassword);

      id = R.id.include_reconfirm_password;
      View includeReconfirmPassword = rootView.findViewById(id);
      if (includeReconfirmPassword == null) {
        break missingId;
      }
      PublicInputPasswordRowBinding binding_includeReconfirmPassword = PublicInputPasswordRowBinding.bind(includeReconfirmPassword);

      id = R.id.page_change_password_forget_text_tv;
      TextView pageChangePasswordForgetTextTv = rootView.findViewById(id);
      if (pageChangePasswordForgetTextTv == null) {
        break missingId;
      }

      id = R.id.page_change_password_include_parent_ly;
      LinearLayout pageChangePasswordIncludeParentLy = rootView.findViewById(id);
      if (pageChangePasswordIncludeParentLy == null) {
        break missingId;
      }

      id = R.id.page_change_password_text_error_tv;
      TextView pageChangePasswordTextErrorTv = rootView.findViewById(id);
      if (pageChangePasswordTextErrorTv == null) {
        break missingId;
      }

      id = R.id.page_change_password_text_tv;
      TextView pageChangePasswordTextTv = rootView.findViewById(id);
      if (pageChangePasswordTextTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // The cast runs only after all nine lookups succeed. A root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view exception.
      return new ActivityCentreChangePasswordBinding((ConstraintLayout) rootView,
          binding_includeNewPassword, binding_includeOldPassword,
          binding_includeReconfirmPassword, pageChangePasswordForgetTextTv,
          pageChangePasswordIncludeParentLy, pageChangePasswordTextErrorTv, pageChangePasswordTextTv,
          binding_topBarView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
