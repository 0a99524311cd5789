/*
 * Binds the views of the guide bind gateway layout, exposing its plain views as typed fields and
 * four included sections as nested bindings. Two of those sections share
 * RowIconTitleMsgCheckViewBinding, one uses FragmentResidenceInfoBinding and one uses
 * ToolbarTopViewBinding. inflate builds the tree and hands the root to bind, which checks eleven
 * ids in a fixed order and wraps each included root right after it is found. The instance is built
 * only when every check passes, and a missing view ends binding with an exception carrying its
 * resource name.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityGuideBindGatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseBindModeTv;

  /**
   * A ConstraintLayout found by id inside the tree; unlike rootView it is not the layout root, and
   * getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout chooseBindModeView;

  @NonNull
  public final ImageView gatewayDisconnectionIv;

  @NonNull
  public final FrameLayout gatewayWiredBaseView;

  /**
   * Shares its binding type with gatewayWirelessView; the two are told apart only by the included
   * root each one was bound from.
   */
  @NonNull
  public final RowIconTitleMsgCheckViewBinding gatewayWiredView;

  @NonNull
  public final RowIconTitleMsgCheckViewBinding gatewayWirelessView;

  @NonNull
  public final FrameLayout residenceInfoBaseView;

  /**
   * The residence info section held as a nested binding around the view found by id, kept apart
   * from residenceInfoBaseView, which is a separate FrameLayout.
   */
  @NonNull
  public final FragmentResidenceInfoBinding residenceInfoView;

  @NonNull
  public final TextView tipBindGatewayTv;

  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView tvSyncHousename;

  private ActivityGuideBindGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseBindModeTv, @NonNull ConstraintLayout chooseBindModeView,
      @NonNull ImageView gatewayDisconnectionIv, @NonNull FrameLayout gatewayWiredBaseView,
      @NonNull RowIconTitleMsgCheckViewBinding gatewayWiredView,
      @NonNull RowIconTitleMsgCheckViewBinding gatewayWirelessView,
      @NonNull FrameLayout residenceInfoBaseView, @NonNull FragmentResidenceInfoBinding residenceInfoView,
      @NonNull TextView tipBindGatewayTv, @NonNull ToolbarTopViewBinding topBarView,
      @NonNull TextView tvSyncHousename) {
    this.rootView = rootView;
    this.chooseBindModeTv = chooseBindModeTv;
    this.chooseBindModeView = chooseBindModeView;
    this.gatewayDisconnectionIv = gatewayDisconnectionIv;
    this.gatewayWiredBaseView = gatewayWiredBaseView;
    this.gatewayWiredView = gatewayWiredView;
    this.gatewayWirelessView = gatewayWirelessView;
    this.residenceInfoBaseView = residenceInfoBaseView;
    this.residenceInfoView = residenceInfoView;
    this.tipBindGatewayTv = tipBindGatewayTv;
    this.topBarView = topBarView;
    this.tvSyncHousename = tvSyncHousename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBindGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBindGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_bind_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBindGatewayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if gateway_wired_base_view is absent, the three earlier views are found, id
    // equals R.id.gateway_wired_base_view at the break, and none of the later views or nested
    // bindings are touched.
    missingId: {
      id = R.id.choose_bind_mode_tv;
      TextView chooseBindModeTv = rootView.findViewById(id);
      if (chooseBindModeTv == null) {
        break missingId;
      }

      id = R.id.choose_bind_mode_view;
      ConstraintLayout chooseBindModeView = rootView.findViewById(id);
      if (chooseBindModeView == null) {
        break missingId;
      }

      id = R.id.gateway_disconnection_iv;
      ImageView gatewayDisconnectionIv = rootView.findViewById(id);
      if (gatewayDisconnectionIv == null) {
        break missingId;
      }

      id = R.id.gateway_wired_base_view;
      FrameLayout gatewayWiredBaseView = rootView.findViewById(id);
      if (gatewayWiredBaseView == null) {
        break missingId;
      }

      id = R.id.gateway_wired_view;
      View gatewayWiredView = rootView.findViewById(id);
      if (gatewayWiredView == null) {
        break missingId;
      }
      // Wrapped before gateway_wireless_view is looked up, so whatever this nested bind throws
      // stops binding ahead of every later check.
      RowIconTitleMsgCheckViewBinding binding_gatewayWiredView = RowIconTitleMsgCheckViewBinding.bind(gatewayWiredView);

      id = R.id.gateway_wireless_view;
      View gatewayWirelessView = rootView.findViewById(id);
      if (gatewayWirelessView == null) {
        break missingId;
      }
      RowIconTitleMsgCheckViewBinding binding_gatewayWirelessView = RowIconTitleMsgCheckViewBinding.bind(gatewayWirelessView);

      id = R.id.residence_info_base_view;
      FrameLayout residenceInfoBaseView = rootView.findViewById(id);
      if (residenceInfoBaseView == null) {
        break missingId;
      }

      id = R.id.residence_info_view;
      View residenceInfoView = rootView.findViewById(id);
      if (residenceInfoView == null) {
        break missingId;
      }
      // The residence info include is handled like the toolbar and the two rows: null-checked here
      // by id, then passed to its own bind.
      FragmentResidenceInfoBinding binding_residenceInfoView = FragmentResidenceInfoBinding.bind(residenceInfoView);

      id = R.id.tip_bind_gateway_tv;
      TextView tipBindGatewayTv = rootView.findViewById(id);
      if (tipBindGatewayTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.tv_sync_housename;
      TextView tvSyncHousename = rootView.findViewById(id);
      if (tvSyncHousename == null) {
        break missingId;
      }

      // Only reached after all eleven checks; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new ActivityGuideBindGatewayBinding((ConstraintLayout) rootView, chooseBindModeTv,
          chooseBindModeView, gatewayDisconnectionIv, gatewayWiredBaseView,
          binding_gatewayWiredView, binding_gatewayWirelessView, residenceInfoBaseView,
          binding_residenceInfoView, tipBindGatewayTv, binding_topBarView, tvSyncHousename);
    }
    // Turns the id left by the break into a resource name, so the NullPointerException message
    // says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
