/*
 * Holds typed references to each view of the dialog_progress layout that code needs by id, so
 * callers skip their own findViewById calls. Both inflate methods build the view tree and pass its
 * root to bind. bind looks each view up in a fixed order and throws on the first one absent,
 * naming its resource. The top bar is not stored as a plain view but wrapped in a
 * ToolbarTopViewBinding, so its children are reached through that object. Every field is final and
 * set once by the private constructor, so an instance comes only from bind or an inflate method.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DialogProgressBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; holds the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button exitAndWaitBtn;

  @NonNull
  public final TextView progress1Details1Tv1;

  @NonNull
  public final ImageView progress1DetailsIv1;

  @NonNull
  public final ProgressBar progress1DetailsPb1;

  @NonNull
  public final ImageView progress2DetailsIv2;

  @NonNull
  public final ProgressBar progress2DetailsPb2;

  @NonNull
  public final TextView progress2DetailsTv2;

  @NonNull
  public final LinearLayout progressDetailsLl1;

  @NonNull
  public final LinearLayout progressDetailsLl2;

  @NonNull
  public final RelativeLayout progressDetailsRl;

  @NonNull
  public final TextView progressDetailsTextTv;

  @NonNull
  public final TextView progressRestTimeTv;

  @NonNull
  public final RelativeLayout progressRl;

  @NonNull
  public final SeekBar progressSeekbar;

  @NonNull
  public final ImageView progressStateIconIv;

  @NonNull
  public final ImageView progressSucceedIconIv;

  @NonNull
  public final RelativeLayout progressSucceedRl;

  @NonNull
  public final TextView progressSucceedTextTv;

  @NonNull
  public final TextView progressTooltipTextTv;

  @NonNull
  public final TextView seekbarTextIv;

  /**
   * Not a view but the binding built on the view found at top_bar_view; the views under it are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final Button upgradeItAgainBtn;

  /**
   * Parameters follow the same order as the lookups in bind, its only caller. Adding a view means
   * adding a field above, a parameter here and a lookup in bind in the matching position.
   */
  private DialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmBtn,
      @NonNull Button exitAndWaitBtn, @NonNull TextView progress1Details1Tv1,
      @NonNull ImageView progress1DetailsIv1, @NonNull ProgressBar progress1DetailsPb1,
      @NonNull ImageView progress2DetailsIv2, @NonNull ProgressBar progress2DetailsPb2,
      @NonNull TextView progress2DetailsTv2, @NonNull LinearLayout progressDetailsLl1,
      @NonNull LinearLayout progressDetailsLl2, @NonNull RelativeLayout progressDetailsRl,
      @NonNull TextView progressDetailsTextTv, @NonNull TextView progressRestTimeTv,
      @NonNull RelativeLayout progressRl, @NonNull SeekBar progressSeekbar,
      @NonNull ImageView progressStateIconIv, @NonNull ImageView progressSucceedIconIv,
      @NonNull RelativeLayout progressSucceedRl, @NonNull TextView progressSucceedTextTv,
      @NonNull TextView progressTooltipTextTv, @NonNull TextView seekbarTextIv,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull Button upgradeItAgainBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.exitAndWaitBtn = exitAndWaitBtn;
    this.progress1Details1Tv1 = progress1Details1Tv1;
    this.progress1DetailsIv1 = progress1DetailsIv1;
    this.progress1DetailsPb1 = progress1DetailsPb1;
    this.progress2DetailsIv2 = progress2DetailsIv2;
    this.progress2DetailsPb2 = progress2DetailsPb2;
    this.progress2DetailsTv2 = progress2DetailsTv2;
    this.progressDetailsLl1 = progressDetailsLl1;
    this.progressDetailsLl2 = progressDetailsLl2;
    this.progressDetailsRl = progressDetailsRl;
    this.progressDetailsTextTv = progressDetailsTextTv;
    this.progressRestTimeTv = progressRestTimeTv;
    this.progressRl = progressRl;
    this.progressSeekbar = progressSeekbar;
    this.progressStateIconIv = progressStateIconIv;
    this.progressSucceedIconIv = progressSucceedIconIv;
    this.progressSucceedRl = progressSucceedRl;
    this.progressSucceedTextTv = progressSucceedTextTv;
    this.progressTooltipTextTv = progressTooltipTextTv;
    this.seekbarTextIv = seekbarTextIv;
    this.topBarView = topBarView;
    this.upgradeItAgainBtn = upgradeItAgainBtn;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachToRoot false, even when attaching. A non-null parent is
    // still passed so LayoutInflater can build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the parent must be
    // non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachToRoot was false, the view returned by inflate is the layout's own top view
    // rather than the parent, which is the root bind expects.
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block, so the code after it runs only after a break. Lookups
    // stop at the first failure: if both confirm_btn and exit_and_wait_btn were absent, only
    // confirm_btn would be reported.
    missingId: {
      id = R.id.confirm_btn;
      // findViewById walks the root and its descendants and returns the first view carrying the
      // id, or null when none does.
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.exit_and_wait_btn;
      Button exitAndWaitBtn = rootView.findViewById(id);
      if (exitAndWaitBtn == null) {
        break missingId;
      }

      id = R.id.progress1_details1_tv1;
      TextView progress1Details1Tv1 = rootView.findViewById(id);
      if (progress1Details1Tv1 == null) {
        break missingId;
      }

      id = R.id.progress1_details_iv1;
      ImageView progress1DetailsIv1 = rootView.findViewById(id);
      if (progress1DetailsIv1 == null) {
        break missingId;
      }

      id = R.id.progress1_details_pb1;
      ProgressBar progress1DetailsPb1 = rootView.findViewById(id);
      if (progress1DetailsPb1 == null) {
        break missingId;
      }

      id = R.id.progress2_details_iv2;
      ImageView progress2DetailsIv2 = rootView.findViewById(id);
      if (progress2DetailsIv2 == null) {
        break missingId;
      }

      id = R.id.progress2_details_pb2;
      ProgressBar progress2DetailsPb2 = rootView.findViewById(id);
      if (progress2DetailsPb2 == null) {
        break missingId;
      }

      id = R.id.progress2_details_tv2;
      TextView progress2DetailsTv2 = rootView.findViewById(id);
      if (progress2DetailsTv2 == null) {
        break missingId;
      }

      id = R.id.progress_details_ll1;
      LinearLayout progressDetailsLl1 = rootView.findViewById(id);
      if (progressDetailsLl1 == null) {
        break missingId;
      }

      id = R.id.progress_details_ll2;
      LinearLayout progressDetailsLl2 = rootView.findViewById(id);
      if (progressDetailsLl2 == null) {
        break missingId;
      }

      id = R.id.progress_details_rl;
      RelativeLayout progressDetailsRl = rootView.findViewById(id);
      if (progressDetailsRl == null) {
        break missingId;
      }

      id = R.id.progress_details_text_tv;
      TextView progressDetailsTextTv = rootView.findViewById(id);
      if (progressDetailsTextTv == null) {
        break missingId;
      }

      id = R.id.progress_rest_time_tv;
      TextView progressRestTimeTv = rootView.findViewById(id);
      if (progressRestTimeTv == null) {
        break missingId;
      }

      id = R.id.progress_rl;
      RelativeLayout progressRl = rootView.findViewById(id);
      if (progressRl == null) {
        break missingId;
      }

      id = R.id.progress_seekbar;
      SeekBar progressSeekbar = rootView.findViewById(id);
      if (progressSeekbar == null) {
        break missingId;
      }

      id = R.id.progress_state_icon_iv;
      ImageView progressStateIconIv = rootView.findViewById(id);
      if (progressStateIconIv == null) {
        break missingId;
      }

      id = R.id.progress_succeed_icon_iv;
      ImageView progressSucceedIconIv = rootView.findViewById(id);
      if (progressSucceedIconIv == null) {
        break missingId;
      }

      id = R.id.progress_succeed_rl;
      RelativeLayout progressSucceedRl = rootView.findViewById(id);
      if (progressSucceedRl == null) {
        break missingId;
      }

      id = R.id.progress_succeed_text_tv;
      TextView progressSucceedTextTv = rootView.findViewById(id);
      if (progressSucceedTextTv == null) {
        break missingId;
      }

      id = R.id.progress_tooltip_text_tv;
      TextView progressTooltipTextTv = rootView.findViewById(id);
      if (progressTooltipTextTv == null) {
        break missingId;
      }

      id = R.id.seekbar_text_iv;
      TextView seekbarTextIv = rootView.findViewById(id);
      if (seekbarTextIv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // Looked up as a plain View because only its presence matters here; typed access comes from
      // the nested binding built just below.
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // Built before upgrade_it_again_btn is checked, so if ToolbarTopViewBinding.bind throws,
      // that error surfaces first and the outer missing-id message is never reached.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.upgrade_it_again_btn;
      Button upgradeItAgainBtn = rootView.findViewById(id);
      if (upgradeItAgainBtn == null) {
        break missingId;
      }

      // The cast is the only check on the root type and it comes last. A layout whose root is not
      // a ConstraintLayout therefore passes every lookup and then fails here with a
      // ClassCastException.
      return new DialogProgressBinding((ConstraintLayout) rootView, confirmBtn, exitAndWaitBtn,
          progress1Details1Tv1, progress1DetailsIv1, progress1DetailsPb1, progress2DetailsIv2,
          progress2DetailsPb2, progress2DetailsTv2, progressDetailsLl1, progressDetailsLl2,
          progressDetailsRl, progressDetailsTextTv, progressRestTimeTv, progressRl, progressSeekbar,
          progressStateIconIv, progressSucceedIconIv, progressSucceedRl, progressSucceedTextTv,
          progressTooltipTextTv, seekbarTextIv, binding_topBarView, upgradeItAgainBtn);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.vallavel.debugtreasure:id/confirm_btn". The error therefore names both the package and the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same NullPointerException whichever view is missing, so the
    // resource name in the message is the only thing telling the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
