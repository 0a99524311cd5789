/*
 * Wraps the swipe_template_config layout so callers get its LinearLayout root and six child views
 * as typed fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * each child by id and builds the object through the private constructor. A binding is returned
 * only once every lookup succeeds, so each instance holds a complete set of non-null views. The
 * fields are final and only refer to views owned by the inflated hierarchy.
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

public final class SwipeTemplateConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View type
   * declared by ViewBinding.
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

  private SwipeTemplateConfigBinding(@NonNull LinearLayout rootView,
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
  public static SwipeTemplateConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeTemplateConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent while leaving
    // attachment to the step below; attachToParent set to true needs a non-null parent, or addView
    // has nothing to call on.
    View root = inflater.inflate(R.layout.swipe_template_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeTemplateConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // Lookups run in field order and the first null one breaks out, so if swipe_config_iv and
    // swipe_delete_btn are both absent, the error names swipe_config_iv only.
    missingId: {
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

      // Every child is already checked here; the cast throws ClassCastException if the view given
      // to bind is not a LinearLayout.
      return new SwipeTemplateConfigBinding((LinearLayout) rootView, swipeConfigIv, swipeDeleteBtn,
          swipeLocationBtn, swipeRefreshBtn, swipeReplaceBtn, swipeReplaceTv);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
