/*
 * Binds the swipe_template layout: a LinearLayout root with two LinearLayouts, two TextViews and
 * one ImageView. inflate builds the tree and hands it to bind. bind resolves all five ids in a
 * fixed order before calling the private constructor. The first id that finds no view ends bind
 * with an exception carrying that id's resource name, so a returned instance has every field set.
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

public final class SwipeTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout delLl;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final LinearLayout downloadLl;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final ImageView icon1Iv;

  private SwipeTemplateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout delLl,
      @NonNull TextView delTv, @NonNull LinearLayout downloadLl, @NonNull TextView downloadTv,
      @NonNull ImageView icon1Iv) {
    this.rootView = rootView;
    this.delLl = delLl;
    this.delTv = delTv;
    this.downloadLl = downloadLl;
    this.downloadTv = downloadTv;
    this.icon1Iv = icon1Iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, so the call returns the new root. When
    // attachToParent is true the parent must be non-null, as it receives addView on the next
    // lines.
    View root = inflater.inflate(R.layout.swipe_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. For example, in a tree that has del_ll
      // but lacks del_tv, the second check breaks with id set to del_tv, and that name appears in
      // the message.
      id = R.id.del_ll;
      LinearLayout delLl = rootView.findViewById(id);
      if (delLl == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = rootView.findViewById(id);
      if (downloadLl == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = rootView.findViewById(id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.icon1_iv;
      ImageView icon1Iv = rootView.findViewById(id);
      if (icon1Iv == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast assumes the top element of the bound
      // tree is a LinearLayout.
      return new SwipeTemplateBinding((LinearLayout) rootView, delLl, delTv, downloadLl,
          downloadTv, icon1Iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
