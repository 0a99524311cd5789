/*
 * Binds the swipe_device_config layout: a LinearLayout root, one ImageView, four LinearLayouts and
 * one TextView. inflate builds the tree and passes it to bind, which resolves each child by id
 * before the private constructor stores them. A child missing from the tree makes bind throw an
 * exception naming its id instead of returning. SwipeGatewayConfigBinding looks up the same six
 * ids and differs only in the layout resource it inflates.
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

public final class SwipeDeviceConfigBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, after that view has been cast to LinearLayout, and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView swipeConfigIv;

  @NonNull
  public final LinearLayout swipeDeleteBtn;

  @NonNull
  public final LinearLayout swipeLocationBtn;

  @NonNull
  public final LinearLayout swipeRefreshBtn;

  @NonNull
  public final LinearLayout swipeReplaceBtn;

  @NonNull
  public final TextView swipeReplaceTv;

  private SwipeDeviceConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView swipeConfigIv, @NonNull LinearLayout swipeDeleteBtn,
      @NonNull LinearLayout swipeLocationBtn, @NonNull LinearLayout swipeRefreshBtn,
      @NonNull LinearLayout swipeReplaceBtn, @NonNull TextView swipeReplaceTv) {
    this.rootView = rootView;
    this.swipeConfigIv = swipeConfigIv;
    this.swipeDeleteBtn = swipeDeleteBtn;
    this.swipeLocationBtn = swipeLocationBtn;
    this.swipeRefreshBtn = swipeRefreshBtn;
    this.swipeReplaceBtn = swipeReplaceBtn;
    this.swipeReplaceTv = swipeReplaceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching lets the root's layout params come
    // from the parent. The return value is then the inflated root itself.
    View root = inflater.inflate(R.layout.swipe_device_config, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeDeviceConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so the error reports the first absent id. For example, in a
      // tree holding swipe_config_iv and swipe_delete_btn but not swipe_location_btn, the third
      // check breaks with id set to swipe_location_btn.
      id = R.id.swipe_config_iv;
      ImageView swipeConfigIv = rootView.findViewById(id);
      if (swipeConfigIv == null) {
        break missingId;
      }

      id = R.id.swipe_delete_btn;
      LinearLayout swipeDeleteBtn = rootView.findViewById(id);
      if (swipeDeleteBtn == null) {
        break missingId;
      }

      id = R.id.swipe_location_btn;
      LinearLayout swipeLocationBtn = rootView.findViewById(id);
      if (swipeLocationBtn == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_btn;
      LinearLayout swipeRefreshBtn = rootView.findViewById(id);
      if (swipeRefreshBtn == null) {
        break missingId;
      }

      id = R.id.swipe_replace_btn;
      LinearLayout swipeReplaceBtn = rootView.findViewById(id);
      if (swipeReplaceBtn == null) {
        break missingId;
      }

      id = R.id.swipe_replace_tv;
      TextView swipeReplaceTv = rootView.findViewById(id);
      if (swipeReplaceTv == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views. A root that is not a LinearLayout still
      // fails at this cast with a ClassCastException.
      return new SwipeDeviceConfigBinding((LinearLayout) rootView, swipeConfigIv, swipeDeleteBtn,
          swipeLocationBtn, swipeRefreshBtn, swipeReplaceBtn, swipeReplaceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
