/*
 * Binds the home layout's root LinearLayout, a top toolbar held as its own binding, and a text
 * view. bind finds both children by id, wraps the toolbar view, and throws a NullPointerException
 * naming the first id it could not find.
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

/**
 * A view binding class for the layout file activity_home.xml.
 * <p>
 * This class contains references to the views in the layout file.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView tvDebug;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull TextView tvDebug) {
    this.rootView = rootView;
    this.topBarView = topBarView;
    this.tvDebug = tvDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so the toolbar binding never receives
      // null from here.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.tv_debug;
      TextView tvDebug = rootView.findViewById(id);
      if (tvDebug == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, binding_topBarView, tvDebug);
    }
    // Example: with top_bar_view present and tv_debug absent, id holds R.id.tv_debug and the
    // message ends in id/tv_debug.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
