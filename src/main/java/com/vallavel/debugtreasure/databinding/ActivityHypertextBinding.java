/*
 * Binds the activity_hypertext layout, a LinearLayout root holding one TextView and an included
 * toolbar, to two typed fields. The inflate methods create the tree and pass it to bind. bind
 * looks up hypertext_tv and then top_bar_view, and wraps the latter in ToolbarTopViewBinding. It
 * throws a NullPointerException naming the first of the two it cannot find.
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

public final class ActivityHypertextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hypertextTv;

  @NonNull
  public final ToolbarTopViewBinding topBarView;

  private ActivityHypertextBinding(@NonNull LinearLayout rootView, @NonNull TextView hypertextTv,
      @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.hypertextTv = hypertextTv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHypertextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHypertextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_hypertext, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHypertextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hypertext_tv;
      TextView hypertextTv = rootView.findViewById(id);
      if (hypertextTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ActivityHypertextBinding((LinearLayout) rootView, hypertextTv, binding_topBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
