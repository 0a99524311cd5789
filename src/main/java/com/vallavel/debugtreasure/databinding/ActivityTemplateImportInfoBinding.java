/*
 * Gives typed, non-null access to the views of the activity_template_import_info layout, so
 * screens can use them without looking each one up. An instance comes from inflate, which builds
 * the layout and passes its root to bind, or from bind called directly on a root view that already
 * exists. bind looks up each of the forty required child IDs in a fixed order and wraps the top
 * bar in a nested ToolbarTopViewBinding. Only after every lookup succeeds does it call the private
 * constructor, so every public field of a returned object is set. The object holds no state beyond
 * these final references.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout's root through
 * getRoot.
 */
public final class ActivityTemplateImportInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentInfoBaseView;

  @NonNull
  public final TextView currentWifiTv;

  @NonNull
  public final ImageView homeInfoIv;

  @NonNull
  public final TextView homeModelTv;

  @NonNull
  public final TextView homeNameTv;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView manualDebuggingTv;

  @NonNull
  public final ConstraintLayout optionCl;

  @NonNull
  public final ConstraintLayout progressCl;

  @NonNull
  public final ImageView progressImportIcon;

  @NonNull
  public final TextView progressImportTv;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final TextView progressValueTv;

  @NonNull
  public final TextView reimportTv;

  @NonNull
  public final ImageView settingConfigIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView tip1Iv;

  @NonNull
  public final LinearLayout tip1Ll;

  @NonNull
  public final TextView tip1Tv;

  @NonNull
  public final TextView tip1TvMsg;

  @NonNull
  public final ImageView tip2Iv;

  @NonNull
  public final LinearLayout tip2Ll;

  @NonNull
  public final TextView tip2Tv;

  @NonNull
  public final ImageView tip3Iv;

  @NonNull
  public final LinearLayout tip3Ll;

  @NonNull
  public final TextView tip3Tv;

  @NonNull
  public final ImageView tip4Iv;

  @NonNull
  public final LinearLayout tip4Ll;

  @NonNull
  public final TextView tip4Tv;

  @NonNull
  public final ImageView tip5Iv;

  @NonNull
  public final LinearLayout tip5Ll;

  @NonNull
  public final TextView tip5Tv;

  @NonNull
  public final ConstraintLayout tipCl;

  @NonNull
  public final ImageView tipSecurityIv;

  @NonNull
  public final LinearLayout tipSecurityLl;

  @NonNull
  public final TextView tipSecurityTv;

  /**
   * Holds a nested binding rather than a raw View, so the toolbar's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final RelativeLayout topMsgRl;

  @NonNull
  public final TextView wifiNanmeTv;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument passed here was found in the layout.
   */
  private ActivityTemplateImportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentInfoBaseView, @NonNull TextView currentWifiTv,
      @NonNull ImageView homeInfoIv, @NonNull TextView homeModelTv, @NonNull TextView homeNameTv,
      @NonNull ProgressBar loadingPb, @NonNull TextView manualDebuggingTv,
      @NonNull ConstraintLayout optionCl, @NonNull ConstraintLayout progressCl,
      @NonNull ImageView progressImportIcon, @NonNull TextView progressImportTv,
      @NonNull LinearLayout progressLl, @NonNull ProgressBar progressPb,
      @NonNull TextView progressValueTv, @NonNull TextView reimportTv,
      @NonNull ImageView settingConfigIv, @NonNull TextView timeTv, @NonNull ImageView tip1Iv,
      @NonNull LinearLayout tip1Ll, @NonNull TextView tip1Tv, @NonNull TextView tip1TvMsg,
      @NonNull ImageView tip2Iv, @NonNull LinearLayout tip2Ll, @NonNull TextView tip2Tv,
      @NonNull ImageView tip3Iv, @NonNull LinearLayout tip3Ll, @NonNull TextView tip3Tv,
      @NonNull ImageView tip4Iv, @NonNull LinearLayout tip4Ll, @NonNull TextView tip4Tv,
      @NonNull ImageView tip5Iv, @NonNull LinearLayout tip5Ll, @NonNull TextView tip5Tv,
      @NonNull ConstraintLayout tipCl, @NonNull ImageView tipSecurityIv,
      @NonNull LinearLayout tipSecurityLl, @NonNull TextView tipSecurityTv,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull RelativeLayout topMsgRl,
      @NonNull TextView wifiNanmeTv) {
    this.rootView = rootView;
    this.contentInfoBaseView = contentInfoBaseView;
    this.currentWifiTv = currentWifiTv;
    this.homeInfoIv = homeInfoIv;
    this.homeModelTv = homeModelTv;
    this.homeNameTv = homeNameTv;
    this.loadingPb = loadingPb;
    this.manualDebuggingTv = manualDebuggingTv;
    this.optionCl = optionCl;
    this.progressCl = progressCl;
    this.progressImportIcon = progressImportIcon;
    this.progressImportTv = progressImportTv;
    this.progressLl = progressLl;
    this.progressPb = progressPb;
    this.progressValueTv = progressValueTv;
    this.reimportTv = reimportTv;
    this.settingConfigIv = settingConfigIv;
    this.timeTv = timeTv;
    this.tip1Iv = tip1Iv;
    this.tip1Ll = tip1Ll;
    this.tip1Tv = tip1Tv;
    this.tip1TvMsg = tip1TvMsg;
    this.tip2Iv = tip2Iv;
    this.tip2Ll = tip2Ll;
    this.tip2Tv = tip2Tv;
    this.tip3Iv = tip3Iv;
    this.tip3Ll = tip3Ll;
    this.tip3Tv = tip3Tv;
    this.tip4Iv = tip4Iv;
    this.tip4Ll = tip4Ll;
    this.tip4Tv = tip4Tv;
    this.tip5Iv = tip5Iv;
    this.tip5Ll = tip5Ll;
    this.tip5Tv = tip5Tv;
    this.tipCl = tipCl;
    this.tipSecurityIv = tipSecurityIv;
    this.tipSecurityLl = tipSecurityLl;
    this.tipSecurityTv = tipSecurityTv;
    this.topBarView = topBarView;
    this.topMsgRl = topMsgRl;
    this.wifiNanmeTv = wifiNanmeTv;
  }

  /**
   * The covariant ConstraintLayout return type is allowed by the interface because
   * ConstraintLayout is a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateImportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateImportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the inflated root itself, which bind
    // needs, rather than the parent; the parent, when given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_template_import_info, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView would otherwise
    // throw a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required ID missing from the inflated layout makes this call throw instead of returning
    // a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateImportInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, which the error message below uses.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw. For example, if tip_3_iv is absent, the break leaves id set to R.id.tip_3_iv, and
    // the twenty-five views already found are discarded.
    missingId: {
      id = R.id.content_info_base_view;
      // findViewById searches rootView and its descendants and casts the result to the assigned
      // type without checking it, so a view with this ID but a different class causes a
      // ClassCastException here rather than the missing-view error.
      NestedScrollView contentInfoBaseView = rootView.findViewById(id);
      if (contentInfoBaseView == null) {
        break missingId;
      }

      id = R.id.current_wifi_tv;
      TextView currentWifiTv = rootView.findViewById(id);
      if (currentWifiTv == null) {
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

      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.manual_debugging_tv;
      TextView manualDebuggingTv = rootView.findViewById(id);
      if (manualDebuggingTv == null) {
        break missingId;
      }

      id = R.id.option_cl;
      ConstraintLayout optionCl = rootView.findViewById(id);
      if (optionCl == null) {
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

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.progress_pb;
      ProgressBar progressPb = rootView.findViewById(id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.progress_value_tv;
      TextView progressValueTv = rootView.findViewById(id);
      if (progressValueTv == null) {
        break missingId;
      }

      id = R.id.reimport_tv;
      TextView reimportTv = rootView.findViewById(id);
      if (reimportTv == null) {
        break missingId;
      }

      id = R.id.setting_config_iv;
      ImageView settingConfigIv = rootView.findViewById(id);
      if (settingConfigIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tip_1_iv;
      ImageView tip1Iv = rootView.findViewById(id);
      if (tip1Iv == null) {
        break missingId;
      }

      id = R.id.tip_1_ll;
      LinearLayout tip1Ll = rootView.findViewById(id);
      if (tip1Ll == null) {
        break missingId;
      }

      id = R.id.tip_1_tv;
      TextView tip1Tv = rootView.findViewById(id);
      if (tip1Tv == null) {
        break missingId;
      }

      // Tip 1 is the only tip group with a fourth, message view; the other tip groups and the
      // security tip have an icon, a container and a text view each.
      id = R.id.tip_1_tv_msg;
      TextView tip1TvMsg = rootView.findViewById(id);
      if (tip1TvMsg == null) {
        break missingId;
      }

      id = R.id.tip_2_iv;
      ImageView tip2Iv = rootView.findViewById(id);
      if (tip2Iv == null) {
        break missingId;
      }

      id = R.id.tip_2_ll;
      LinearLayout tip2Ll = rootView.findViewById(id);
      if (tip2Ll == null) {
        break missingId;
      }

      id = R.id.tip_2_tv;
      TextView tip2Tv = rootView.findViewById(id);
      if (tip2Tv == null) {
        break missingId;
      }

      id = R.id.tip_3_iv;
      ImageView tip3Iv = rootView.findViewById(id);
      if (tip3Iv == null) {
        break missingId;
      }

      id = R.id.tip_3_ll;
      LinearLayout tip3Ll = rootView.findViewById(id);
      if (tip3Ll == null) {
        break missingId;
      }

      id = R.id.tip_3_tv;
      TextView tip3Tv = rootView.findViewById(id);
      if (tip3Tv == null) {
        break missingId;
      }

      id = R.id.tip_4_iv;
      ImageView tip4Iv = rootView.findViewById(id);
      if (tip4Iv == null) {
        break missingId;
      }

      id = R.id.tip_4_ll;
      LinearLayout tip4Ll = rootView.findViewById(id);
      if (tip4Ll == null) {
        break missingId;
      }

      id = R.id.tip_4_tv;
      TextView tip4Tv = rootView.findViewById(id);
      if (tip4Tv == null) {
        break missingId;
      }

      id = R.id.tip_5_iv;
      ImageView tip5Iv = rootView.findViewById(id);
      if (tip5Iv == null) {
        break missingId;
      }

      id = R.id.tip_5_ll;
      LinearLayout tip5Ll = rootView.findViewById(id);
      if (tip5Ll == null) {
        break missingId;
      }

      id = R.id.tip_5_tv;
      TextView tip5Tv = rootView.findViewById(id);
      if (tip5Tv == null) {
        break missingId;
      }

      id = R.id.tip_cl;
      ConstraintLayout tipCl = rootView.findViewById(id);
      if (tipCl == null) {
        break missingId;
      }

      id = R.id.tip_security_iv;
      ImageView tipSecurityIv = rootView.findViewById(id);
      if (tipSecurityIv == null) {
        break missingId;
      }

      id = R.id.tip_security_ll;
      LinearLayout tipSecurityLl = rootView.findViewById(id);
      if (tipSecurityLl == null) {
        break missingId;
      }

      id = R.id.tip_security_tv;
      TextView tipSecurityTv = rootView.findViewById(id);
      if (tipSecurityTv == null) {
        break missingId;
      }

      // Looked up as a plain View and checked for null before it is wrapped. A missing top bar is
      // therefore reported under top_bar_view by this method's own error.
      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // The constructor stores this nested binding, not the View found above, in the topBarView
      // field.
      ToolbarTopViewBinding bindingTopBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.top_msg_rl;
      RelativeLayout topMsgRl = rootView.findViewById(id);
      if (topMsgRl == null) {
        break missingId;
      }

      id = R.id.wifi_nanme_tv;
      TextView wifiNanmeTv = rootView.findViewById(id);
      if (wifiNanmeTv == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeed. The cast requires the root to be a
      // ConstraintLayout, so a layout whose root has another type fails here with a
      // ClassCastException even though every child was found.
      return new ActivityTemplateImportInfoBinding((ConstraintLayout) rootView, contentInfoBaseView,
          currentWifiTv, homeInfoIv, homeModelTv, homeNameTv, loadingPb, manualDebuggingTv,
          optionCl, progressCl, progressImportIcon, progressImportTv, progressLl, progressPb,
          progressValueTv, reimportTv, settingConfigIv, timeTv, tip1Iv, tip1Ll, tip1Tv, tip1TvMsg,
          tip2Iv, tip2Ll, tip2Tv, tip3Iv, tip3Ll, tip3Tv, tip4Iv, tip4Ll, tip4Tv, tip5Iv, tip5Ll,
          tip5Tv, tipCl, tipSecurityIv, tipSecurityLl, tipSecurityTv, bindingTopBarView, topMsgRl,
          wifiNanmeTv);
    }
    // getResourceName returns the full name in package:type/entry form, such as one ending in
    // id/tip_3_iv. Only the first missing ID in lookup order is reported, even if later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate get this exception as well, since inflate ends by calling bind on the
    // fresh root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
