/*
 * Holds typed references to the views of activity_bind_millimeter_from, whose root is a
 * ConstraintLayout. The views are two buttons, two parallel detail rows, a details block, three
 * head-content groups and a nested toolbar binding. Both inflate methods end in bind, which finds
 * each required view by id in a fixed order. bind builds the instance only when every view is
 * present, so every public field of a returned instance is non-null. A missing view instead ends
 * in a NullPointerException that names the first id not found.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityBindMillimeterFromBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bindAgainBtn;

  @NonNull
  public final Button bindCompletionBtn;

  /**
   * First of two parallel row groups. bindDetailsLl1 and its Iv, Pb and Tv fields have the same
   * types, in the same order, as bindDetailsLl2 and its fields, so code written for one row can
   * address the other by changing the suffix.
   */
  @NonNull
  public final LinearLayout bindDetailsLl1;

  @NonNull
  public final ImageView bindDetailsLl1Iv;

  @NonNull
  public final ProgressBar bindDetailsLl1Pb;

  @NonNull
  public final TextView bindDetailsLl1Tv;

  @NonNull
  public final LinearLayout bindDetailsLl2;

  @NonNull
  public final ImageView bindDetailsLl2Iv;

  @NonNull
  public final ProgressBar bindDetailsLl2Pb;

  @NonNull
  public final TextView bindDetailsLl2Tv;

  @NonNull
  public final RelativeLayout bindDetailsRl;

  @NonNull
  public final TextView bindDetailsTv;

  /**
   * The failing, plain and succeed head-content layouts are three separate RelativeLayouts. Each
   * has a matching rl-prefixed TextView and ImageView further down. The binding holds all three at
   * once and does nothing to choose among them.
   */
  @NonNull
  public final RelativeLayout bindFailingHeadContentRl;

  @NonNull
  public final RelativeLayout bindHeadContentRl;

  @NonNull
  public final RelativeLayout bindSucceedHeadContentRl;

  @NonNull
  public final TextView rlFailingHeadContentTv;

  @NonNull
  public final ImageView rlFailingMillimeterIconIv;

  @NonNull
  public final TextView rlHeadContentTv;

  @NonNull
  public final ImageView rlMillimeterIconIv;

  @NonNull
  public final TextView rlSucceedHeadContentTv;

  @NonNull
  public final ImageView rlSucceedMillimeterIconIv;

  /**
   * A nested binding rather than a View, built by bind from the view found at top_bar_view.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  /**
   * Private, so only bind creates instances. It takes the root, twenty-one views and the toolbar
   * binding, in the same order bind finds them.
   */
  private ActivityBindMillimeterFromBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bindAgainBtn, @NonNull Button bindCompletionBtn,
      @NonNull LinearLayout bindDetailsLl1, @NonNull ImageView bindDetailsLl1Iv,
      @NonNull ProgressBar bindDetailsLl1Pb, @NonNull TextView bindDetailsLl1Tv,
      @NonNull LinearLayout bindDetailsLl2, @NonNull ImageView bindDetailsLl2Iv,
      @NonNull ProgressBar bindDetailsLl2Pb, @NonNull TextView bindDetailsLl2Tv,
      @NonNull RelativeLayout bindDetailsRl, @NonNull TextView bindDetailsTv,
      @NonNull RelativeLayout bindFailingHeadContentRl, @NonNull RelativeLayout bindHeadContentRl,
      @NonNull RelativeLayout bindSucceedHeadContentRl, @NonNull TextView rlFailingHeadContentTv,
      @NonNull ImageView rlFailingMillimeterIconIv, @NonNull TextView rlHeadContentTv,
      @NonNull ImageView rlMillimeterIconIv, @NonNull TextView rlSucceedHeadContentTv,
      @NonNull ImageView rlSucceedMillimeterIconIv, @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.bindAgainBtn = bindAgainBtn;
    this.bindCompletionBtn = bindCompletionBtn;
    this.bindDetailsLl1 = bindDetailsLl1;
    this.bindDetailsLl1Iv = bindDetailsLl1Iv;
    this.bindDetailsLl1Pb = bindDetailsLl1Pb;
    this.bindDetailsLl1Tv = bindDetailsLl1Tv;
    this.bindDetailsLl2 = bindDetailsLl2;
    this.bindDetailsLl2Iv = bindDetailsLl2Iv;
    this.bindDetailsLl2Pb = bindDetailsLl2Pb;
    this.bindDetailsLl2Tv = bindDetailsLl2Tv;
    this.bindDetailsRl = bindDetailsRl;
    this.bindDetailsTv = bindDetailsTv;
    this.bindFailingHeadContentRl = bindFailingHeadContentRl;
    this.bindHeadContentRl = bindHeadContentRl;
    this.bindSucceedHeadContentRl = bindSucceedHeadContentRl;
    this.rlFailingHeadContentTv = rlFailingHeadContentTv;
    this.rlFailingMillimeterIconIv = rlFailingMillimeterIconIv;
    this.rlHeadContentTv = rlHeadContentTv;
    this.rlMillimeterIconIv = rlMillimeterIconIv;
    this.rlSucceedHeadContentTv = rlSucceedHeadContentTv;
    this.rlSucceedMillimeterIconIv = rlSucceedMillimeterIconIv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMillimeterFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMillimeterFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated layout itself is returned; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bind_millimeter_from, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a non-null parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMillimeterFromBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the
    // failed id. For example, if bind_details_ll2_pb is missing, the first eight lookups succeed.
    // id is then R.id.bind_details_ll2_pb at the break, and no instance is built.
    missingId: {
      // Every id is looked up from rootView itself, not from a container field found earlier. bind
      // therefore does not depend on which layout holds each view.
      id = R.id.bind_again_btn;
      Button bindAgainBtn = rootView.findViewById(id);
      if (bindAgainBtn == null) {
        break missingId;
      }

      id = R.id.bind_completion_btn;
      Button bindCompletionBtn = rootView.findViewById(id);
      if (bindCompletionBtn == null) {
        break missingId;
      }

      id = R.id.bind_details_ll1;
      LinearLayout bindDetailsLl1 = rootView.findViewById(id);
      if (bindDetailsLl1 == null) {
        break missingId;
      }

      id = R.id.bind_details_ll1_iv;
      ImageView bindDetailsLl1Iv = rootView.findViewById(id);
      if (bindDetailsLl1Iv == null) {
        break missingId;
      }

      id = R.id.bind_details_ll1_pb;
      ProgressBar bindDetailsLl1Pb = rootView.findViewById(id);
      if (bindDetailsLl1Pb == null) {
        break missingId;
      }

      id = R.id.bind_details_ll1_tv;
      TextView bindDetailsLl1Tv = rootView.findViewById(id);
      if (bindDetailsLl1Tv == null) {
        break missingId;
      }

      id = R.id.bind_details_ll2;
      LinearLayout bindDetailsLl2 = rootView.findViewById(id);
      if (bindDetailsLl2 == null) {
        break missingId;
      }

      id = R.id.bind_details_ll2_iv;
      ImageView bindDetailsLl2Iv = rootView.findViewById(id);
      if (bindDetailsLl2Iv == null) {
        break missingId;
      }

      id = R.id.bind_details_ll2_pb;
      ProgressBar bindDetailsLl2Pb = rootView.findViewById(id);
      if (bindDetailsLl2Pb == null) {
        break missingId;
      }

      id = R.id.bind_details_ll2_tv;
      TextView bindDetailsLl2Tv = rootView.findViewById(id);
      if (bindDetailsLl2Tv == null) {
        break missingId;
      }

      id = R.id.bind_details_rl;
      RelativeLayout bindDetailsRl = rootView.findViewById(id);
      if (bindDetailsRl == null) {
        break missingId;
      }

      id = R.id.bind_details_tv;
      TextView bindDetailsTv = rootView.findViewById(id);
      if (bindDetailsTv == null) {
        break missingId;
      }

      id = R.id.bind_failing_head_content_rl;
      RelativeLayout bindFailingHeadContentRl = rootView.findViewById(id);
      if (bindFailingHeadContentRl == null) {
        break missingId;
      }

      id = R.id.bind_head_content_rl;
      RelativeLayout bindHeadContentRl = rootView.findViewById(id);
      if (bindHeadContentRl == null) {
        break missingId;
      }

      id = R.id.bind_succeed_head_content_rl;
      RelativeLayout bindSucceedHeadContentRl = rootView.findViewById(id);
      if (bindSucceedHeadContentRl == null) {
        break missingId;
      }

      id = R.id.rl_failing_head_content_tv;
      TextView rlFailingHeadContentTv = rootView.findViewById(id);
      if (rlFailingHeadContentTv == null) {
        break missingId;
      }

      id = R.id.rl_failing_millimeter_icon_iv;
      ImageView rlFailingMillimeterIconIv = rootView.findViewById(id);
      if (rlFailingMillimeterIconIv == null) {
        break missingId;
      }

      id = R.id.rl_head_content_tv;
      TextView rlHeadContentTv = rootView.findViewById(id);
      if (rlHeadContentTv == null) {
        break missingId;
      }

      id = R.id.rl_millimeter_icon_iv;
      ImageView rlMillimeterIconIv = rootView.findViewById(id);
      if (rlMillimeterIconIv == null) {
        break missingId;
      }

      id = R.id.rl_succeed_head_content_tv;
      TextView rlSucceedHeadContentTv = rootView.findViewById(id);
      if (rlSucceedHeadContentTv == null) {
        break missingId;
      }

      id = R.id.rl_succeed_millimeter_icon_iv;
      ImageView rlSucceedMillimeterIconIv = rootView.findViewById(id);
      if (rlSucceedMillimeterIconIv == null) {
        break missingId;
      }

      // The toolbar is looked up last, as a plain View, because it is only passed on to its own
      // binding.
      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // Called only after the null check, so ToolbarTopViewBinding.bind is never handed null.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // The cast runs only after all twenty-two lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view
      // exception.
      return new ActivityBindMillimeterFromBinding((ConstraintLayout) rootView, bindAgainBtn,
          bindCompletionBtn, bindDetailsLl1, bindDetailsLl1Iv, bindDetailsLl1Pb, bindDetailsLl1Tv,
          bindDetailsLl2, bindDetailsLl2Iv, bindDetailsLl2Pb, bindDetailsLl2Tv, bindDetailsRl,
          bindDetailsTv, bindFailingHeadContentRl, bindHeadContentRl, bindSucceedHeadContentRl,
          rlFailingHeadContentTv, rlFailingMillimeterIconIv, rlHeadContentTv, rlMillimeterIconIv,
          rlSucceedHeadContentTv, rlSucceedMillimeterIconIv, binding_topBarView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
