/*
 * Binds the six views of the template selection screen, including a swipe-refresh container and a
 * list of templates, to typed fields. inflate creates the layout and hands the root to bind. bind
 * looks up each ID, wraps the included toolbar in its own binding, and builds the instance. A
 * missing ID makes bind throw NullPointerException naming that ID.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

// Generated from layout `activity_select_template.xml`.
public final class ActivitySelectTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the supplied root to ConstraintLayout once every lookup has
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final SwipeRefreshLayout contentBaseSrl;

  @NonNull
  public final NestedScrollView contentBaseView;

  @NonNull
  public final TextView tempalteManagarTv;

  @NonNull
  public final RecyclerView templateListRl;

  /**
   * Holds the toolbar's binding rather than its view.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  private ActivitySelectTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backView, @NonNull SwipeRefreshLayout contentBaseSrl,
      @NonNull NestedScrollView contentBaseView, @NonNull TextView tempalteManagarTv,
      @NonNull RecyclerView templateListRl, @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentBaseSrl = contentBaseSrl;
    this.contentBaseView = contentBaseView;
    this.tempalteManagarTv = tempalteManagarTv;
    this.templateListRl = templateListRl;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works the same way as the one-argument form when parent is null and attachToParent is false.
   */
  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root, which is what bind needs;
    // the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_select_template, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first ID in this order that is not found under rootView.
   */
  @NonNull
  public static ActivitySelectTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // id is updated before each lookup so the exception after the block can name the view that
      // failed; if back_view is missing, nothing after it is looked up.
      id = R.id.back_view;
      LinearLayout backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.content_base_srl;
      SwipeRefreshLayout contentBaseSrl = rootView.findViewById(id);
      if (contentBaseSrl == null) {
        break missingId;
      }

      id = R.id.content_base_view;
      NestedScrollView contentBaseView = rootView.findViewById(id);
      if (contentBaseView == null) {
        break missingId;
      }

      id = R.id.tempalte_managar_tv;
      TextView tempalteManagarTv = rootView.findViewById(id);
      if (tempalteManagarTv == null) {
        break missingId;
      }

      id = R.id.template_list_rl;
      RecyclerView templateListRl = rootView.findViewById(id);
      if (templateListRl == null) {
        break missingId;
      }

      // Found as a plain View, then wrapped by ToolbarTopViewBinding.bind.
      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // The cast runs only here, so a root that is not a ConstraintLayout throws
      // ClassCastException and not the missing-view error.
      return new ActivitySelectTemplateBinding((ConstraintLayout) rootView, backView, contentBaseSrl,
          contentBaseView, tempalteManagarTv, templateListRl, binding_topBarView);
    }
    // Only a break reaches this line; getResourceName turns id into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
