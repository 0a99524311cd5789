/*
 * Binds the toast_layout layout, a LinearLayout root holding a RelativeLayout, a TextView and an
 * ImageView, to typed fields. Both inflate overloads build the tree and pass it to bind. bind
 * looks up each child by id and throws NullPointerException naming the first missing one, so a
 * returned binding has all three views.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toastImgRl;

  @NonNull
  public final TextView toastMesTv;

  @NonNull
  public final ImageView toastTypeIv;

  private ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout toastImgRl,
      @NonNull TextView toastMesTv, @NonNull ImageView toastTypeIv) {
    this.rootView = rootView;
    this.toastImgRl = toastImgRl;
    this.toastMesTv = toastMesTv;
    this.toastTypeIv = toastTypeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // toast_img_rl is checked first, then toast_mes_tv, then toast_type_iv; if toast_mes_tv and
    // toast_type_iv are both absent, toast_mes_tv is named.
    missingId: {
      id = R.id.toast_img_rl;
      RelativeLayout toastImgRl = rootView.findViewById(id);
      if (toastImgRl == null) {
        break missingId;
      }

      id = R.id.toast_mes_tv;
      TextView toastMesTv = rootView.findViewById(id);
      if (toastMesTv == null) {
        break missingId;
      }

      id = R.id.toast_type_iv;
      ImageView toastTypeIv = rootView.findViewById(id);
      if (toastTypeIv == null) {
        break missingId;
      }

      // The cast runs after the children are found and throws ClassCastException if the root is
      // not a LinearLayout.
      return new ToastLayoutBinding((LinearLayout) rootView, toastImgRl, toastMesTv, toastTypeIv);
    }
    // id still holds the failed lookup, turned here into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
