/*
 * Wraps the dialog_option_success layout, holding its LinearLayout root, an icon image view and a
 * message text view. The inflate methods inflate the layout and delegate to bind, which requires
 * both child IDs to be present.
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
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DialogOptionSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tipMsgTv;

  private DialogOptionSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView tipMsgTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.tipMsgTv = tipMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only when attachToParent is true. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_option_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionSuccessBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If both views are absent, icon_iv is checked first and is
    // the one named in the exception.
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tip_msg_tv;
      TextView tipMsgTv = (TextView) rootView.findViewById(id);
      if (tipMsgTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogOptionSuccessBinding((LinearLayout) rootView, iconIv, tipMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
