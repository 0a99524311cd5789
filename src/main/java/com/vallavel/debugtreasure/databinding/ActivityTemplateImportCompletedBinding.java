/*
 * Wraps the activity_template_import_completed layout and keeps typed references to its
 * confirm_btn Button, its home info views, a progress_cl container with its icon and label, the
 * top_msg_rl row, and the top bar included under top_bar_view. inflate produces the view tree from
 * the layout and passes it to bind. bind resolves the nine IDs in order, binds the top bar as a
 * ToolbarTopViewBinding, and fills the final fields through the private constructor. A missing ID
 * ends the lookups with a NullPointerException that names it.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityTemplateImportCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * confirm_btn must be a Button here, whereas the data matching layout binds confirm_btn as a
   * TextView; the required type follows each layout.
   */
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ImageView homeInfoIv;

  @NonNull
  public final TextView homeModelTv;

  @NonNull
  public final TextView homeNameTv;

  /**
   * progressCl is itself a ConstraintLayout inside the root; progress_import_icon and
   * progress_import_tv are found by searching the whole tree from the root, not only inside this
   * container.
   */
  @NonNull
  public final ConstraintLayout progressCl;

  @NonNull
  public final ImageView progressImportIcon;

  @NonNull
  public final TextView progressImportTv;

  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final RelativeLayout topMsgRl;

  private ActivityTemplateImportCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull ImageView homeInfoIv, @NonNull TextView homeModelTv,
      @NonNull TextView homeNameTv, @NonNull ConstraintLayout progressCl,
      @NonNull ImageView progressImportIcon, @NonNull TextView progressImportTv,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull RelativeLayout topMsgRl) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.homeInfoIv = homeInfoIv;
    this.homeModelTv = homeModelTv;
    this.homeNameTv = homeNameTv;
    this.progressCl = progressCl;
    this.progressImportIcon = progressImportIcon;
    this.progressImportTv = progressImportTv;
    this.topBarView = topBarView;
    this.topMsgRl = topMsgRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateImportCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateImportCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the root's layout params during inflation; the root is
    // added to that parent only afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_import_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateImportCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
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

      id = R.id.progress_cl;
      ConstraintLayout progressCl = rootView.findViewById(id);
      if (progressCl == null) {
        break missingId;
      }

      id = R.id.progress_import_icon;
      ImageView progressImportIcon = rootView.findViewById(id);
      if (progressImportIcon == null) {
        break missingId;
      }

      id = R.id.progress_import_tv;
      TextView progressImportTv = rootView.findViewById(id);
      if (progressImportTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // The view is wrapped right after its null check, so the nested bind always receives a view
      // that was found.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.top_msg_rl;
      RelativeLayout topMsgRl = rootView.findViewById(id);
      if (topMsgRl == null) {
        break missingId;
      }

      return new ActivityTemplateImportCompletedBinding((ConstraintLayout) rootView, confirmBtn,
          homeInfoIv, homeModelTv, homeNameTv, progressCl, progressImportIcon, progressImportTv,
          binding_topBarView, topMsgRl);
    }
    // Reached only by a break; the resource name that getResourceName reports, in
    // package:type/entry form, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
