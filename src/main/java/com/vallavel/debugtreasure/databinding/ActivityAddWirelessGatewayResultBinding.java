/*
 * Binds the views of the activity_add_wireless_gateway_result layout that this class names to
 * final fields, from the tip and information texts to three point images and the included top bar.
 * Callers use either inflate method or pass an existing tree to bind, and every path ends in bind.
 * It looks up each view in a fixed order and calls the private constructor only if all were found.
 * On the first missing view, bind throws a NullPointerException whose message carries that view's
 * resource name, so no instance holds a null field.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * One immutable reference per required view plus the root; every field is final and assigned once.
 */
public final class ActivityAddWirelessGatewayResultBinding implements ViewBinding {
  /**
   * Tree root given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addWirelessGatewayTipTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView currentWifiTv;

  @NonNull
  public final TextView gotoWifiTv;

  @NonNull
  public final ConstraintLayout infomationCl;

  @NonNull
  public final NestedScrollView infomationNsv;

  @NonNull
  public final TextView infomationTv;

  @NonNull
  public final TextView miniGatewayTipMsgTv;

  @NonNull
  public final TextView miniGatewayTipTv;

  @NonNull
  public final LinearLayout nextLl;

  @NonNull
  public final TextView nextTv;

  /**
   * pointIv1 to pointIv3 are three separate IDs, each looked up and checked on its own; none is
   * optional.
   */
  @NonNull
  public final ImageView pointIv1;

  @NonNull
  public final ImageView pointIv2;

  @NonNull
  public final ImageView pointIv3;

  @NonNull
  public final TextView searchStatusTv;

  @NonNull
  public final ConstraintLayout tipRowView;

  /**
   * Included toolbar, held as its nested binding so its children are reachable through it.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView wifiNanmeTv;

  @NonNull
  public final TextView wirelessGatewayTipMsgTv;

  /**
   * Called only by bind once every lookup has passed, so none of the twenty arguments is null.
   */
  private ActivityAddWirelessGatewayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addWirelessGatewayTipTv, @NonNull ImageView bgIv,
      @NonNull TextView currentWifiTv, @NonNull TextView gotoWifiTv,
      @NonNull ConstraintLayout infomationCl, @NonNull NestedScrollView infomationNsv,
      @NonNull TextView infomationTv, @NonNull TextView miniGatewayTipMsgTv,
      @NonNull TextView miniGatewayTipTv, @NonNull LinearLayout nextLl, @NonNull TextView nextTv,
      @NonNull ImageView pointIv1, @NonNull ImageView pointIv2, @NonNull ImageView pointIv3,
      @NonNull TextView searchStatusTv, @NonNull ConstraintLayout tipRowView,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull TextView wifiNanmeTv,
      @NonNull TextView wirelessGatewayTipMsgTv) {
    this.rootView = rootView;
    this.addWirelessGatewayTipTv = addWirelessGatewayTipTv;
    this.bgIv = bgIv;
    this.currentWifiTv = currentWifiTv;
    this.gotoWifiTv = gotoWifiTv;
    this.infomationCl = infomationCl;
    this.infomationNsv = infomationNsv;
    this.infomationTv = infomationTv;
    this.miniGatewayTipMsgTv = miniGatewayTipMsgTv;
    this.miniGatewayTipTv = miniGatewayTipTv;
    this.nextLl = nextLl;
    this.nextTv = nextTv;
    this.pointIv1 = pointIv1;
    this.pointIv2 = pointIv2;
    this.pointIv3 = pointIv3;
    this.searchStatusTv = searchStatusTv;
    this.tipRowView = tipRowView;
    this.topBarView = topBarView;
    this.wifiNanmeTv = wifiNanmeTv;
    this.wirelessGatewayTipMsgTv = wirelessGatewayTipMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWirelessGatewayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWirelessGatewayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent. The parent only shapes layout parameters, and attaching is done by hand next, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_wireless_gateway_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths go through the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAddWirelessGatewayResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it holds the ID that was not found.
    int id;
    // A failed lookup leaves this block early to reach the throw below; the only normal exit is
    // the return at its end. Lookups follow a fixed order, so when several views are absent only
    // the first is reported.
    missingId: {
      id = R.id.add_wireless_gateway_tip_tv;
      TextView addWirelessGatewayTipTv = rootView.findViewById(id);
      if (addWirelessGatewayTipTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.current_wifi_tv;
      TextView currentWifiTv = rootView.findViewById(id);
      if (currentWifiTv == null) {
        break missingId;
      }

      id = R.id.goto_wifi_tv;
      TextView gotoWifiTv = rootView.findViewById(id);
      if (gotoWifiTv == null) {
        break missingId;
      }

      id = R.id.infomation_cl;
      ConstraintLayout infomationCl = rootView.findViewById(id);
      if (infomationCl == null) {
        break missingId;
      }

      id = R.id.infomation_nsv;
      NestedScrollView infomationNsv = rootView.findViewById(id);
      if (infomationNsv == null) {
        break missingId;
      }

      id = R.id.infomation_tv;
      TextView infomationTv = rootView.findViewById(id);
      if (infomationTv == null) {
        break missingId;
      }

      id = R.id.mini_gateway_tip_msg_tv;
      TextView miniGatewayTipMsgTv = rootView.findViewById(id);
      if (miniGatewayTipMsgTv == null) {
        break missingId;
      }

      id = R.id.mini_gateway_tip_tv;
      TextView miniGatewayTipTv = rootView.findViewById(id);
      if (miniGatewayTipTv == null) {
        break missingId;
      }

      id = R.id.next_ll;
      LinearLayout nextLl = rootView.findViewById(id);
      if (nextLl == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.point_iv1;
      ImageView pointIv1 = rootView.findViewById(id);
      if (pointIv1 == null) {
        break missingId;
      }

      id = R.id.point_iv2;
      ImageView pointIv2 = rootView.findViewById(id);
      if (pointIv2 == null) {
        break missingId;
      }

      id = R.id.point_iv3;
      ImageView pointIv3 = rootView.findViewById(id);
      if (pointIv3 == null) {
        break missingId;
      }

      id = R.id.search_status_tv;
      TextView searchStatusTv = rootView.findViewById(id);
      if (searchStatusTv == null) {
        break missingId;
      }

      id = R.id.tip_row_view;
      ConstraintLayout tipRowView = rootView.findViewById(id);
      if (tipRowView == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and may throw before wifi_nanme_tv and
      // wireless_gateway_tip_msg_tv are checked.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.wifi_nanme_tv;
      TextView wifiNanmeTv = rootView.findViewById(id);
      if (wifiNanmeTv == null) {
        break missingId;
      }

      id = R.id.wireless_gateway_tip_msg_tv;
      TextView wirelessGatewayTipMsgTv = rootView.findViewById(id);
      if (wirelessGatewayTipMsgTv == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddWirelessGatewayResultBinding((ConstraintLayout) rootView,
          addWirelessGatewayTipTv, bgIv, currentWifiTv, gotoWifiTv, infomationCl, infomationNsv,
          infomationTv, miniGatewayTipMsgTv, miniGatewayTipTv, nextLl, nextTv, pointIv1, pointIv2,
          pointIv3, searchStatusTv, tipRowView, binding_topBarView, wifiNanmeTv,
          wirelessGatewayTipMsgTv);
    }
    // For example, with bg_iv absent the block breaks right after add_wireless_gateway_tip_tv has
    // passed, so id equals R.id.bg_iv. getResourceName then turns it into a readable name of the
    // form package:id/bg_iv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
