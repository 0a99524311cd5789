/*
 * Wraps the room list footer layout, which exposes no child views, only its LinearLayout root
 * through getRoot. inflate builds the view and hands it to bind. bind checks for a null root and
 * then casts it, so both inflate paths end in a single constructor call.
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

public final class AdapterRoomlistFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterRoomlistFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomlistFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomlistFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_roomlist_footer, parent, false);
    // Attaching is done here rather than by the inflater, so the parent is used only for layout
    // params unless attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomlistFooterBinding bind(@NonNull View rootView) {
    // Having no required children, this null check is the only validation the footer binding
    // makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new AdapterRoomlistFooterBinding((LinearLayout) rootView);
  }
}
