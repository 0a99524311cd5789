/*
 * Holds typed references to the views of the activity_add_wireless_gateway layout that this class
 * names, so callers reach them without repeated lookups. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated tree to bind. Both paths end in bind,
 * which looks up each required view, wraps the included rows and the top bar in their own binding
 * types, and hands everything to the private constructor. A missing view stops binding with a
 * NullPointerException naming the absent ID, so an instance only exists when every field is
 * non-null.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityAddWirelessGatewayBinding implements ViewBinding {
  /**
   * Root of the bound tree, the view passed to bind; kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindGatewayListBaseCl;

  @NonNull
  public final RecyclerView bindGatewayListCl;

  @NonNull
  public final LinearLayout bindListTipLl;

  @NonNull
  public final TextView bindListTipTv;

  @NonNull
  public final Button completeBtn;

  @NonNull
  public final NestedScrollView contentBaseView;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView currentWifiTv;

  @NonNull
  public final ConstraintLayout gatewayListBaseView;

  @NonNull
  public final RecyclerView gatewayListView;

  @NonNull
  public final LinearLayout noGatewayTipLl;

  @NonNull
  public final ImageView reSearchIv;

  @NonNull
  public final LinearLayout searchContentView;

  /**
   * The three search option rows are included layouts, so each is held as a nested
   * RowIconTitleViewBinding rather than a plain view, and their child views are reached through
   * these objects.
   */
  @NonNull
  public final RowIconTitleViewBinding searchOptionsTip1;

  @NonNull
  public final RowIconTitleViewBinding searchOptionsTip2;

  @NonNull
  public final RowIconTitleViewBinding searchOptionsTip3;

  @NonNull
  public final TextView searchStatusTv;

  @NonNull
  public final LinearLayout searchTipLl;

  @NonNull
  public final TextView searchTipTv;

  @NonNull
  public final ProgressBar searchingPb;

  @NonNull
  public final ConstraintLayout tipRowView;

  @NonNull
  public final ConstraintLayout tipView;

  /**
   * The top bar is also an included layout, bound through ToolbarTopViewBinding.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView wifiNanmeTv;

  /**
   * Only reached from bind after every lookup has succeeded, so each argument is non-null and is
   * stored without further checks.
   */
  private ActivityAddWirelessGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindGatewayListBaseCl, @NonNull RecyclerView bindGatewayListCl,
      @NonNull LinearLayout bindListTipLl, @NonNull TextView bindListTipTv,
      @NonNull Button completeBtn, @NonNull NestedScrollView contentBaseView,
      @NonNull TextView countDownTv, @NonNull TextView currentWifiTv,
      @NonNull ConstraintLayout gatewayListBaseView, @NonNull RecyclerView gatewayListView,
      @NonNull LinearLayout noGatewayTipLl, @NonNull ImageView reSearchIv,
      @NonNull LinearLayout searchContentView, @NonNull RowIconTitleViewBinding searchOptionsTip1,
      @NonNull RowIconTitleViewBinding searchOptionsTip2,
      @NonNull RowIconTitleViewBinding searchOptionsTip3, @NonNull TextView searchStatusTv,
      @NonNull LinearLayout searchTipLl, @NonNull TextView searchTipTv,
      @NonNull ProgressBar searchingPb, @NonNull ConstraintLayout tipRowView,
      @NonNull ConstraintLayout tipView, @NonNull ToolbarTopViewBinding topBarView,
      @NonNull TextView wifiNanmeTv) {
    this.rootView = rootView;
    this.bindGatewayListBaseCl = bindGatewayListBaseCl;
    this.bindGatewayListCl = bindGatewayListCl;
    this.bindListTipLl = bindListTipLl;
    this.bindListTipTv = bindListTipTv;
    this.completeBtn = completeBtn;
    this.contentBaseView = contentBaseView;
    this.countDownTv = countDownTv;
    this.currentWifiTv = currentWifiTv;
    this.gatewayListBaseView = gatewayListBaseView;
    this.gatewayListView = gatewayListView;
    this.noGatewayTipLl = noGatewayTipLl;
    this.reSearchIv = reSearchIv;
    this.searchContentView = searchContentView;
    this.searchOptionsTip1 = searchOptionsTip1;
    this.searchOptionsTip2 = searchOptionsTip2;
    this.searchOptionsTip3 = searchOptionsTip3;
    this.searchStatusTv = searchStatusTv;
    this.searchTipLl = searchTipLl;
    this.searchTipTv = searchTipTv;
    this.searchingPb = searchingPb;
    this.tipRowView = tipRowView;
    this.tipView = tipView;
    this.topBarView = topBarView;
    this.wifiNanmeTv = wifiNanmeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and gets no layout parameters
   * from any container.
   */
  @NonNull
  public static ActivityAddWirelessGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWirelessGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflated root, not the parent, comes back;
    // the parent only supplies layout parameters. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_wireless_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the same lookups apply to the tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityAddWirelessGatewayBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // The labeled block sends the first failed lookup to the shared throw at the end; leaving the
    // block normally only happens through the return. Lookups run in the fixed order below, so
    // when several views are absent only the first is reported.
    missingId: {
      id = R.id.bind_gateway_list_base_cl;
      ConstraintLayout bindGatewayListBaseCl = rootView.findViewById(id);
      if (bindGatewayListBaseCl == null) {
        break missingId;
      }

      id = R.id.bind_gateway_list_cl;
      RecyclerView bindGatewayListCl = rootView.findViewById(id);
      if (bindGatewayListCl == null) {
        break missingId;
      }

      id = R.id.bind_list_tip_ll;
      LinearLayout bindListTipLl = rootView.findViewById(id);
      if (bindListTipLl == null) {
        break missingId;
      }

      id = R.id.bind_list_tip_tv;
      TextView bindListTipTv = rootView.findViewById(id);
      if (bindListTipTv == null) {
        break missingId;
      }

      id = R.id.complete_btn;
      Button completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.content_base_view;
      NestedScrollView contentBaseView = rootView.findViewById(id);
      if (contentBaseView == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.current_wifi_tv;
      TextView currentWifiTv = rootView.findViewById(id);
      if (currentWifiTv == null) {
        break missingId;
      }

      id = R.id.gateway_list_base_view;
      ConstraintLayout gatewayListBaseView = rootView.findViewById(id);
      if (gatewayListBaseView == null) {
        break missingId;
      }

      id = R.id.gateway_list_view;
      RecyclerView gatewayListView = rootView.findViewById(id);
      if (gatewayListView == null) {
        break missingId;
      }

      id = R.id.no_gateway_tip_ll;
      LinearLayout noGatewayTipLl = rootView.findViewById(id);
      if (noGatewayTipLl == null) {
        break missingId;
      }

      id = R.id.re_search_iv;
      ImageView reSearchIv = rootView.findViewById(id);
      if (reSearchIv == null) {
        break missingId;
      }

      id = R.id.search_content_view;
      LinearLayout searchContentView = rootView.findViewById(id);
      if (searchContentView == null) {
        break missingId;
      }

      id = R.id.search_options_tip1;
      View searchOptionsTip1 = rootView.findViewById(id);
      if (searchOptionsTip1 == null) {
        break missingId;
      }
      // Finding the include's root is not enough: RowIconTitleViewBinding.bind then checks its own
      // children and may throw for a missing child before the remaining lookups here run.
      RowIconTitleViewBinding binding_searchOptionsTip1 = RowIconTitleViewBinding.bind(searchOptionsTip1);

      id = R.id.search_options_tip2;
      View searchOptionsTip2 = rootView.findViewById(id);
      if (searchOptionsTip2 == null) {
        break missingId;
      }
      RowIconTitleViewBinding binding_searchOptionsTip2 = RowIconTitleViewBinding.bind(searchOptionsTip2);

      id = R.id.search_options_tip3;
      View searchOptionsTip3 = rootView.findViewById(id);
      if (searchOptionsTip3 == null) {
        break missingId;
      }
      RowIconTitleViewBinding binding_searchOptionsTip3 = RowIconTitleViewBinding.bind(searchOptionsTip3);

      id = R.id.search_status_tv;
      TextView searchStatusTv = rootView.findViewById(id);
      if (searchStatusTv == null) {
        break missingId;
      }

      id = R.id.search_tip_ll;
      LinearLayout searchTipLl = rootView.findViewById(id);
      if (searchTipLl == null) {
        break missingId;
      }

      id = R.id.search_tip_tv;
      TextView searchTipTv = rootView.findViewById(id);
      if (searchTipTv == null) {
        break missingId;
      }

      id = R.id.searching_pb;
      ProgressBar searchingPb = rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      id = R.id.tip_row_view;
      ConstraintLayout tipRowView = rootView.findViewById(id);
      if (tipRowView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      ConstraintLayout tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.wifi_nanme_tv;
      TextView wifiNanmeTv = rootView.findViewById(id);
      if (wifiNanmeTv == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a ConstraintLayout; any other root type fails
      // here with ClassCastException, after all lookups have passed.
      return new ActivityAddWirelessGatewayBinding((ConstraintLayout) rootView,
          bindGatewayListBaseCl, bindGatewayListCl, bindListTipLl, bindListTipTv, completeBtn,
          contentBaseView, countDownTv, currentWifiTv, gatewayListBaseView, gatewayListView,
          noGatewayTipLl, reSearchIv, searchContentView, binding_searchOptionsTip1,
          binding_searchOptionsTip2, binding_searchOptionsTip3, searchStatusTv, searchTipLl,
          searchTipTv, searchingPb, tipRowView, tipView, binding_topBarView, wifiNanmeTv);
    }
    // Turns the numeric ID into its full resource name; for example, a missing
    // bind_gateway_list_cl leaves id equal to R.id.bind_gateway_list_cl and yields a name of the
    // form package:id/bind_gateway_list_cl, so the message names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
