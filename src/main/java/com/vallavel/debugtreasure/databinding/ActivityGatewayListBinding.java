/*
 * Holds the views of the gateway list layout: a RecyclerView, a search container, and two included
 * sections, search and toolbar, each wrapped in its own nested binding. bind finds the views in a
 * fixed order, wraps each included root as soon as it is found, and passes everything to the
 * private constructor. The two inflate methods only build the tree and delegate to bind.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityGatewayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gatewayDataRecoveryListRv;

  @NonNull
  public final LinearLayout gatewayDataRecoverySearchLl;

  /**
   * Unlike gatewayDataRecoverySearchLl, which is a LinearLayout found directly, this field wraps a
   * separate included view through PublicSearchBinding; the two come from different ids.
   */
  @NonNull
  public final PublicSearchBinding gatewayDataRecoverySearchLy;

  @NonNull
  public final ToolbarTopViewBinding topGatewayDataRecoveryView;

  private ActivityGatewayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gatewayDataRecoveryListRv,
      @NonNull LinearLayout gatewayDataRecoverySearchLl,
      @NonNull PublicSearchBinding gatewayDataRecoverySearchLy,
      @NonNull ToolbarTopViewBinding topGatewayDataRecoveryView) {
    this.rootView = rootView;
    this.gatewayDataRecoveryListRv = gatewayDataRecoveryListRv;
    this.gatewayDataRecoverySearchLl = gatewayDataRecoverySearchLl;
    this.gatewayDataRecoverySearchLy = gatewayDataRecoverySearchLy;
    this.topGatewayDataRecoveryView = topGatewayDataRecoveryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_gateway_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gateway_data_recovery_list_rv;
      RecyclerView gatewayDataRecoveryListRv = rootView.findViewById(id);
      if (gatewayDataRecoveryListRv == null) {
        break missingId;
      }

      id = R.id.gateway_data_recovery_search_ll;
      LinearLayout gatewayDataRecoverySearchLl = rootView.findViewById(id);
      if (gatewayDataRecoverySearchLl == null) {
        break missingId;
      }

      id = R.id.gateway_data_recovery_search_ly;
      // Checked for null before PublicSearchBinding.bind is called, so a missing include is
      // reported by this method under its own id.
      View gatewayDataRecoverySearchLy = rootView.findViewById(id);
      if (gatewayDataRecoverySearchLy == null) {
        break missingId;
      }
      PublicSearchBinding binding_gatewayDataRecoverySearchLy = PublicSearchBinding.bind(gatewayDataRecoverySearchLy);

      id = R.id.top_gateway_data_recovery_view;
      View topGatewayDataRecoveryView = rootView.findViewById(id);
      if (topGatewayDataRecoveryView == null) {
        break missingId;
      }
      // Each nested bind runs right after its root is found, so anything it throws ends binding
      // before later ids are checked.
      ToolbarTopViewBinding binding_topGatewayDataRecoveryView = ToolbarTopViewBinding.bind(topGatewayDataRecoveryView);

      // All four lookups succeeded; the root must be a ConstraintLayout for this cast to succeed.
      return new ActivityGatewayListBinding((ConstraintLayout) rootView, gatewayDataRecoveryListRv,
          gatewayDataRecoverySearchLl, binding_gatewayDataRecoverySearchLy,
          binding_topGatewayDataRecoveryView);
    }
    // Turns the id left by the break into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
