/*
 * Holds typed references to every child of the workbench layout, whose LinearLayout root carries
 * thirty required views. Most of them come in icon, label and container trios, one trio per action
 * entry. Callers obtain an instance from either inflate overload or from bind on an existing root.
 * bind checks each child in turn, and the private constructor only ever receives views that were
 * all found, so no field is null afterward.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class FragmentHdlWorkbenchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names ending in Iv hold ImageViews, names ending in Tv hold TextViews, and names ending
   * in Rl hold RelativeLayouts, with roomRl as the one exception. Each trio shares a prefix, such
   * as dataBackup here.
   */
  @NonNull
  public final ImageView dataBackupIv;

  @NonNull
  public final RelativeLayout dataBackupRl;

  @NonNull
  public final TextView dataBackupTv;

  @NonNull
  public final ImageView dataSubmitIv;

  @NonNull
  public final RelativeLayout dataSubmitRl;

  @NonNull
  public final TextView dataSubmitTv;

  /**
   * Unlike the other trios, the gateway data recovery image and text carry an extra Icon segment
   * in their names, while their container does not.
   */
  @NonNull
  public final ImageView gatewayDataRecoveryIconIv;

  @NonNull
  public final TextView gatewayDataRecoveryIconTv;

  @NonNull
  public final RelativeLayout gatewayDataRecoveryRl;

  @NonNull
  public final ImageView gatewayOfflineUpgradeIv;

  @NonNull
  public final RelativeLayout gatewayOfflineUpgradeRl;

  @NonNull
  public final TextView gatewayOfflineUpgradeTv;

  @NonNull
  public final ImageView gatewayOnlineUpgradeIv;

  @NonNull
  public final RelativeLayout gatewayOnlineUpgradeRl;

  @NonNull
  public final TextView gatewayOnlineUpgradeTv;

  @NonNull
  public final ImageView modeManageIv;

  @NonNull
  public final RelativeLayout modeManageRl;

  @NonNull
  public final TextView modeManageTv;

  /**
   * This TextView stands alone, with no matching image or container field.
   */
  @NonNull
  public final TextView moreTv;

  /**
   * This field is a LinearLayout found under the root and is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final ImageView projectListIv;

  @NonNull
  public final RelativeLayout projectListRl;

  @NonNull
  public final TextView projectListTv;

  @NonNull
  public final ImageView redebugIv;

  @NonNull
  public final RelativeLayout redebugRl;

  @NonNull
  public final TextView redebugTv;

  @NonNull
  public final ImageView roomListIv;

  @NonNull
  public final RelativeLayout roomListRl;

  @NonNull
  public final TextView roomListTv;

  /**
   * This field is typed RecyclerView, not RelativeLayout like the other Rl-suffixed fields, so it
   * takes RecyclerView calls such as setting an adapter.
   */
  @NonNull
  public final RecyclerView roomRl;

  /**
   * The parameter order must match the argument order in bind's return statement. Many parameters
   * share a type, for example ten ImageViews, so swapping two of them would still compile but
   * would wire the wrong view to a field.
   */
  private FragmentHdlWorkbenchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataBackupIv, @NonNull RelativeLayout dataBackupRl,
      @NonNull TextView dataBackupTv, @NonNull ImageView dataSubmitIv,
      @NonNull RelativeLayout dataSubmitRl, @NonNull TextView dataSubmitTv,
      @NonNull ImageView gatewayDataRecoveryIconIv, @NonNull TextView gatewayDataRecoveryIconTv,
      @NonNull RelativeLayout gatewayDataRecoveryRl, @NonNull ImageView gatewayOfflineUpgradeIv,
      @NonNull RelativeLayout gatewayOfflineUpgradeRl, @NonNull TextView gatewayOfflineUpgradeTv,
      @NonNull ImageView gatewayOnlineUpgradeIv, @NonNull RelativeLayout gatewayOnlineUpgradeRl,
      @NonNull TextView gatewayOnlineUpgradeTv, @NonNull ImageView modeManageIv,
      @NonNull RelativeLayout modeManageRl, @NonNull TextView modeManageTv,
      @NonNull TextView moreTv, @NonNull LinearLayout progressLl, @NonNull ImageView projectListIv,
      @NonNull RelativeLayout projectListRl, @NonNull TextView projectListTv,
      @NonNull ImageView redebugIv, @NonNull RelativeLayout redebugRl, @NonNull TextView redebugTv,
      @NonNull ImageView roomListIv, @NonNull RelativeLayout roomListRl,
      @NonNull TextView roomListTv, @NonNull RecyclerView roomRl) {
    this.rootView = rootView;
    this.dataBackupIv = dataBackupIv;
    this.dataBackupRl = dataBackupRl;
    this.dataBackupTv = dataBackupTv;
    this.dataSubmitIv = dataSubmitIv;
    this.dataSubmitRl = dataSubmitRl;
    this.dataSubmitTv = dataSubmitTv;
    this.gatewayDataRecoveryIconIv = gatewayDataRecoveryIconIv;
    this.gatewayDataRecoveryIconTv = gatewayDataRecoveryIconTv;
    this.gatewayDataRecoveryRl = gatewayDataRecoveryRl;
    this.gatewayOfflineUpgradeIv = gatewayOfflineUpgradeIv;
    this.gatewayOfflineUpgradeRl = gatewayOfflineUpgradeRl;
    this.gatewayOfflineUpgradeTv = gatewayOfflineUpgradeTv;
    this.gatewayOnlineUpgradeIv = gatewayOnlineUpgradeIv;
    this.gatewayOnlineUpgradeRl = gatewayOnlineUpgradeRl;
    this.gatewayOnlineUpgradeTv = gatewayOnlineUpgradeTv;
    this.modeManageIv = modeManageIv;
    this.modeManageRl = modeManageRl;
    this.modeManageTv = modeManageTv;
    this.moreTv = moreTv;
    this.progressLl = progressLl;
    this.projectListIv = projectListIv;
    this.projectListRl = projectListRl;
    this.projectListTv = projectListTv;
    this.redebugIv = redebugIv;
    this.redebugRl = redebugRl;
    this.redebugTv = redebugTv;
    this.roomListIv = roomListIv;
    this.roomListRl = roomListRl;
    this.roomListTv = roomListTv;
    this.roomRl = roomRl;
  }

  /**
   * The return type is narrowed from ViewBinding's View to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no parent layout parameters and stays unattached until the
   * caller places getRoot into a hierarchy.
   */
  @NonNull
  public static FragmentHdlWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, using the parent only for layout parameters, and is
   * then added by hand if attachToParent is true. That case needs a non-null parent, since addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentHdlWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hdl_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHdlWorkbenchBinding bind(@NonNull View rootView) {
    // id is updated before every findViewById call, so after any break it identifies the child
    // that failed.
    int id;
    // The labeled block turns the first missing view into a single exit path. The remaining
    // lookups are skipped, and control falls through to the throw below the block.
    missingId: {
      // Lookups follow alphabetical id order, from data_backup_iv down to room_rl, and this order
      // decides which id is reported when several are absent.
      id = R.id.data_backup_iv;
      ImageView dataBackupIv = rootView.findViewById(id);
      if (dataBackupIv == null) {
        break missingId;
      }

      id = R.id.data_backup_rl;
      RelativeLayout dataBackupRl = rootView.findViewById(id);
      if (dataBackupRl == null) {
        break missingId;
      }

      id = R.id.data_backup_tv;
      TextView dataBackupTv = rootView.findViewById(id);
      if (dataBackupTv == null) {
        break missingId;
      }

      id = R.id.data_submit_iv;
      ImageView dataSubmitIv = rootView.findViewById(id);
      if (dataSubmitIv == null) {
        break missingId;
      }

      id = R.id.data_submit_rl;
      RelativeLayout dataSubmitRl = rootView.findViewById(id);
      if (dataSubmitRl == null) {
        break missingId;
      }

      id = R.id.data_submit_tv;
      TextView dataSubmitTv = rootView.findViewById(id);
      if (dataSubmitTv == null) {
        break missingId;
      }

      // A trio only needs its three ids to exist somewhere under the root. Losing any one of them,
      // such as the icon text, fails the whole bind, not just that entry.
      id = R.id.gateway_data_recovery_icon_iv;
      ImageView gatewayDataRecoveryIconIv = rootView.findViewById(id);
      if (gatewayDataRecoveryIconIv == null) {
        break missingId;
      }

      id = R.id.gateway_data_recovery_icon_tv;
      TextView gatewayDataRecoveryIconTv = rootView.findViewById(id);
      if (gatewayDataRecoveryIconTv == null) {
        break missingId;
      }

      id = R.id.gateway_data_recovery_rl;
      RelativeLayout gatewayDataRecoveryRl = rootView.findViewById(id);
      if (gatewayDataRecoveryRl == null) {
        break missingId;
      }

      id = R.id.gateway_offline_upgrade_iv;
      ImageView gatewayOfflineUpgradeIv = rootView.findViewById(id);
      if (gatewayOfflineUpgradeIv == null) {
        break missingId;
      }

      id = R.id.gateway_offline_upgrade_rl;
      RelativeLayout gatewayOfflineUpgradeRl = rootView.findViewById(id);
      if (gatewayOfflineUpgradeRl == null) {
        break missingId;
      }

      id = R.id.gateway_offline_upgrade_tv;
      TextView gatewayOfflineUpgradeTv = rootView.findViewById(id);
      if (gatewayOfflineUpgradeTv == null) {
        break missingId;
      }

      id = R.id.gateway_online_upgrade_iv;
      ImageView gatewayOnlineUpgradeIv = rootView.findViewById(id);
      if (gatewayOnlineUpgradeIv == null) {
        break missingId;
      }

      id = R.id.gateway_online_upgrade_rl;
      RelativeLayout gatewayOnlineUpgradeRl = rootView.findViewById(id);
      if (gatewayOnlineUpgradeRl == null) {
        break missingId;
      }

      id = R.id.gateway_online_upgrade_tv;
      TextView gatewayOnlineUpgradeTv = rootView.findViewById(id);
      if (gatewayOnlineUpgradeTv == null) {
        break missingId;
      }

      id = R.id.mode_manage_iv;
      ImageView modeManageIv = rootView.findViewById(id);
      if (modeManageIv == null) {
        break missingId;
      }

      id = R.id.mode_manage_rl;
      RelativeLayout modeManageRl = rootView.findViewById(id);
      if (modeManageRl == null) {
        break missingId;
      }

      id = R.id.mode_manage_tv;
      TextView modeManageTv = rootView.findViewById(id);
      if (modeManageTv == null) {
        break missingId;
      }

      // more_tv falls between mode_manage_tv and progress_ll in alphabetical order, so it is
      // checked before the progress container and the project list trio.
      id = R.id.more_tv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.project_list_iv;
      ImageView projectListIv = rootView.findViewById(id);
      if (projectListIv == null) {
        break missingId;
      }

      id = R.id.project_list_rl;
      RelativeLayout projectListRl = rootView.findViewById(id);
      if (projectListRl == null) {
        break missingId;
      }

      id = R.id.project_list_tv;
      TextView projectListTv = rootView.findViewById(id);
      if (projectListTv == null) {
        break missingId;
      }

      id = R.id.redebug_iv;
      ImageView redebugIv = rootView.findViewById(id);
      if (redebugIv == null) {
        break missingId;
      }

      id = R.id.redebug_rl;
      RelativeLayout redebugRl = rootView.findViewById(id);
      if (redebugRl == null) {
        break missingId;
      }

      id = R.id.redebug_tv;
      TextView redebugTv = rootView.findViewById(id);
      if (redebugTv == null) {
        break missingId;
      }

      id = R.id.room_list_iv;
      ImageView roomListIv = rootView.findViewById(id);
      if (roomListIv == null) {
        break missingId;
      }

      id = R.id.room_list_rl;
      RelativeLayout roomListRl = rootView.findViewById(id);
      if (roomListRl == null) {
        break missingId;
      }

      id = R.id.room_list_tv;
      TextView roomListTv = rootView.findViewById(id);
      if (roomListTv == null) {
        break missingId;
      }

      // This is the last lookup. If only room_rl is missing, all 29 earlier lookups succeed, the
      // break fires here, and the exception names room_rl.
      id = R.id.room_rl;
      RecyclerView roomRl = rootView.findViewById(id);
      if (roomRl == null) {
        break missingId;
      }

      // Reaching this point means all thirty lookups returned non-null views. The cast then
      // requires the root itself to be a LinearLayout, or a ClassCastException is raised.
      return new FragmentHdlWorkbenchBinding((LinearLayout) rootView, dataBackupIv, dataBackupRl,
          dataBackupTv, dataSubmitIv, dataSubmitRl, dataSubmitTv, gatewayDataRecoveryIconIv,
          gatewayDataRecoveryIconTv, gatewayDataRecoveryRl, gatewayOfflineUpgradeIv,
          gatewayOfflineUpgradeRl, gatewayOfflineUpgradeTv, gatewayOnlineUpgradeIv,
          gatewayOnlineUpgradeRl, gatewayOnlineUpgradeTv, modeManageIv, modeManageRl, modeManageTv,
          moreTv, progressLl, projectListIv, projectListRl, projectListTv, redebugIv, redebugRl,
          redebugTv, roomListIv, roomListRl, roomListTv, roomRl);
    }
    // Resources.getResourceName gives the full package:type/entry name of the failing id, so the
    // message shows which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
