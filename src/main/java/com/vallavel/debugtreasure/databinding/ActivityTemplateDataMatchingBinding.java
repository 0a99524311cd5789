/*
 * Gives typed, final references to ten child views of the activity_template_data_matching layout,
 * one of them wrapped as a nested binding, plus its ConstraintLayout root. inflate creates the
 * tree from the layout, optionally adds it to a parent, and hands it to bind. bind finds each view
 * by ID in alphabetical order of the IDs, from confirm_btn to top_msg_rl, and wraps the included
 * top_bar_view in a ToolbarTopViewBinding before it continues. The first ID that finds nothing
 * ends the lookups with a NullPointerException naming it, so a bind that returns means every field
 * is non-null.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityTemplateDataMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView deviceRv;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final TextView exitTemplateTv;

  @NonNull
  public final ImageView homeInfoIv;

  @NonNull
  public final TextView homeModelTv;

  @NonNull
  public final TextView homeNameTv;

  /**
   * lineView is typed as a TextView, so the view under line_view in the layout has to be a
   * TextView or a subclass; any other type fails at the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final TextView lineView;

  /**
   * The top_bar_view ID is bound here as an included toolbar, while the service agreement about
   * layout binds top_bar_view as a RelativeLayout; each binding follows its own layout.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final RelativeLayout topMsgRl;

  private ActivityTemplateDataMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull RecyclerView deviceRv, @NonNull TextView deviceTv,
      @NonNull TextView exitTemplateTv, @NonNull ImageView homeInfoIv,
      @NonNull TextView homeModelTv, @NonNull TextView homeNameTv, @NonNull TextView lineView,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull RelativeLayout topMsgRl) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.deviceRv = deviceRv;
    this.deviceTv = deviceTv;
    this.exitTemplateTv = exitTemplateTv;
    this.homeInfoIv = homeInfoIv;
    this.homeModelTv = homeModelTv;
    this.homeNameTv = homeNameTv;
    this.lineView = lineView;
    this.topBarView = topBarView;
    this.topMsgRl = topMsgRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDataMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDataMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_template_data_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDataMatchingBinding bind(@NonNull View rootView) {
    // Every lookup overwrites id before it searches, so after a break id holds the failing ID; if
    // the first seven lookups succeed and line_view fails, the message names line_view, and
    // top_bar_view and top_msg_rl are never looked up.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.device_rv;
      RecyclerView deviceRv = rootView.findViewById(id);
      if (deviceRv == null) {
        break missingId;
      }

      id = R.id.device_tv;
      TextView deviceTv = rootView.findViewById(id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.exit_template_tv;
      TextView exitTemplateTv = rootView.findViewById(id);
      if (exitTemplateTv == null) {
        break missingId;
      }

      id = R.id.home_info_iv;
      ImageView homeInfoIv = rootView.findViewById(id);
      if (homeInfoIv == null) {
        break missingId;
      }

      id = R.id.home_model_tv;
      TextView homeModelTv = rootView.findViewById(id);
      if (homeModelTv == null) {
        break missingId;
      }

      id = R.id.home_name_tv;
      TextView homeNameTv = rootView.findViewById(id);
      if (homeNameTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      TextView lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.top_msg_rl;
      RelativeLayout topMsgRl = rootView.findViewById(id);
      if (topMsgRl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityTemplateDataMatchingBinding((ConstraintLayout) rootView, confirmBtn,
          deviceRv, deviceTv, exitTemplateTv, homeInfoIv, homeModelTv, homeNameTv, lineView,
          binding_topBarView, topMsgRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
