/*
 * Wraps the dialog_debuger_change_option layout, whose root is a LinearLayout, and holds six child
 * views found by ID plus the root under a second name. The inflate methods create the layout and
 * pass its root to bind. bind can also be called directly on a view that is already inflated. It
 * throws if any required ID is absent, so a binding it returns has every field set.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.CircleImageView;

public final class DialogDebugerChangeOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout viewOnclick;

  private DialogDebugerChangeOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull CircleImageView ivHeader,
      @NonNull TextView nameTv, @NonNull TextView phoneTv, @NonNull TextView titleTv,
      @NonNull LinearLayout viewOnclick) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.ivHeader = ivHeader;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.titleTv = titleTv;
    this.viewOnclick = viewOnclick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugerChangeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugerChangeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added afterwards. This lets the parent
    // supply layout parameters without attaching the view at once. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_debuger_change_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugerChangeOptionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found. The lookups run in the order below, so only the first absent ID is reported.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = (TextView) rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = (CircleImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = (TextView) rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // viewOnclick needs no lookup because it is the same LinearLayout object as rootView, so it
      // can never be the missing view. If the root is another type, this cast throws
      // ClassCastException.
      LinearLayout viewOnclick = (LinearLayout) rootView;

      return new DialogDebugerChangeOptionBinding((LinearLayout) rootView, cancelTv, confirmTv,
          ivHeader, nameTv, phoneTv, titleTv, viewOnclick);
    }
    // getResourceName turns the numeric ID left in id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
