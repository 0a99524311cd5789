/*
 * Binds the public_empty layout, a LinearLayout with no children looked up by ID, and exposes the
 * root both through getRoot and as rootLy. Nothing is looked up by ID, so binding never throws a
 * missing-view error.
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

public final class PublicEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both point at the inflated root.
   */
  @NonNull
  public final LinearLayout rootLy;

  private PublicEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLy) {
    this.rootView = rootView;
    this.rootLy = rootLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicEmptyBinding bind(@NonNull View rootView) {
    // Rejects a null root before the cast, so the failure names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    LinearLayout rootLy = (LinearLayout) rootView;

    return new PublicEmptyBinding((LinearLayout) rootView, rootLy);
  }
}
