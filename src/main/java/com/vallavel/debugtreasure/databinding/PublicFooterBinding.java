/*
 * Binds the public_footer layout, whose LinearLayout root has no child looked up by ID. The holder
 * exposes that root twice, through getRoot and rootLy. inflate creates the tree and bind wraps it.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class PublicFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLy;

  private PublicFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLy) {
    this.rootView = rootView;
    this.rootLy = rootLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does so below, which throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.public_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicFooterBinding bind(@NonNull View rootView) {
    // A null root is rejected here, with the argument's name in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootLy is the root itself, cast to LinearLayout.
    LinearLayout rootLy = (LinearLayout) rootView;

    return new PublicFooterBinding((LinearLayout) rootView, rootLy);
  }
}
