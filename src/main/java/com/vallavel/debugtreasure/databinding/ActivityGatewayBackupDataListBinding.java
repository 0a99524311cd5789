/*
 * Gives typed access to the backup data list layout: two headings, two RecyclerViews and a toolbar
 * section exposed as its own ToolbarTopViewBinding instead of a plain view. Inflation and binding
 * both go through bind, which looks up each child in a fixed order. For the toolbar, bind hands
 * the found view to the toolbar binding's bind, so that section is wrapped as a whole. A missing
 * view stops binding with an exception naming it.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityGatewayBackupDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView debugHeadTv;

  @NonNull
  public final RecyclerView gatewayRecoveryDebugListRv;

  @NonNull
  public final RecyclerView gatewayRecoveryVersionListRv;

  /**
   * Wraps the included toolbar root; the toolbar's own views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final ToolbarTopViewBinding topGatewayRecoveryVersionView;

  @NonNull
  public final TextView userHeadTv;

  private ActivityGatewayBackupDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView debugHeadTv, @NonNull RecyclerView gatewayRecoveryDebugListRv,
      @NonNull RecyclerView gatewayRecoveryVersionListRv,
      @NonNull ToolbarTopViewBinding topGatewayRecoveryVersionView, @NonNull TextView userHeadTv) {
    this.rootView = rootView;
    this.debugHeadTv = debugHeadTv;
    this.gatewayRecoveryDebugListRv = gatewayRecoveryDebugListRv;
    this.gatewayRecoveryVersionListRv = gatewayRecoveryVersionListRv;
    this.topGatewayRecoveryVersionView = topGatewayRecoveryVersionView;
    this.userHeadTv = userHeadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayBackupDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayBackupDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gateway_backup_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayBackupDataListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.debug_head_tv;
      TextView debugHeadTv = rootView.findViewById(id);
      if (debugHeadTv == null) {
        break missingId;
      }

      id = R.id.gateway_recovery_debug_list_rv;
      RecyclerView gatewayRecoveryDebugListRv = rootView.findViewById(id);
      if (gatewayRecoveryDebugListRv == null) {
        break missingId;
      }

      id = R.id.gateway_recovery_version_list_rv;
      RecyclerView gatewayRecoveryVersionListRv = rootView.findViewById(id);
      if (gatewayRecoveryVersionListRv == null) {
        break missingId;
      }

      id = R.id.top_gateway_recovery_version_view;
      // Only the included root is looked up here, as a plain View; the nested binding below takes
      // it from there.
      View topGatewayRecoveryVersionView = rootView.findViewById(id);
      if (topGatewayRecoveryVersionView == null) {
        break missingId;
      }
      // Runs before user_head_tv is looked up, so anything ToolbarTopViewBinding.bind throws ends
      // binding here, ahead of the remaining check.
      ToolbarTopViewBinding binding_topGatewayRecoveryVersionView = ToolbarTopViewBinding.bind(topGatewayRecoveryVersionView);

      id = R.id.user_head_tv;
      TextView userHeadTv = rootView.findViewById(id);
      if (userHeadTv == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a ConstraintLayout for this cast to succeed.
      return new ActivityGatewayBackupDataListBinding((ConstraintLayout) rootView, debugHeadTv,
          gatewayRecoveryDebugListRv, gatewayRecoveryVersionListRv,
          binding_topGatewayRecoveryVersionView, userHeadTv);
    }
    // id holds the first missing id met by this method, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
