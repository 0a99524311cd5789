/*
 * Binds the swipe_gateway_config layout: a LinearLayout root, one ImageView, four LinearLayouts
 * and one TextView. The field names and ids match SwipeDeviceConfigBinding, and only the inflated
 * layout differs. inflate hands the new tree to bind, which checks all six children before the
 * private constructor stores them. Any child that cannot be found stops bind with an exception
 * naming its id, so no instance exists with a null field.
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

public final class SwipeGatewayConfigBinding implements ViewBinding {
  /**
   * The bound tree's root, returned by getRoot. It is stored only after bind has cast it to
   * LinearLayout.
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

  private SwipeGatewayConfigBinding(@NonNull LinearLayout rootView,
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
  public static SwipeGatewayConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeGatewayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that inflate returns the new root with parent-derived
    // layout params. Adding it to the parent is decided by attachToParent below.
    View root = inflater.inflate(R.layout.swipe_gateway_config, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeGatewayConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so at any break id names the view that was
      // not found. For example, in a tree missing only swipe_replace_tv, five checks pass and the
      // message names swipe_replace_tv.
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

      // Runs only once all six children were found. The cast requires the root given to bind to be
      // a LinearLayout.
      return new SwipeGatewayConfigBinding((LinearLayout) rootView, swipeConfigIv, swipeDeleteBtn,
          swipeLocationBtn, swipeRefreshBtn, swipeReplaceBtn, swipeReplaceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
