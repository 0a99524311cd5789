/*
 * Gives typed access to every view with an ID in the gateway search screen's layout, so callers
 * don't have to look views up by hand. A caller either inflates the layout, which hands the new
 * root to bind, or calls bind on a tree that is already inflated. bind finds each ID under the
 * root, wraps the four included option rows and the toolbar in their own binding objects, and
 * passes everything to the private constructor. If any lookup returns null, bind throws instead of
 * returning, so any instance a caller holds has all its fields set.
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

// Generated from layout `activity_search_gateway.xml`.
public final class ActivitySearchGatewayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); bind casts the given root to
   * ConstraintLayout, so the layout's top element has to be one.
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
  public final LinearLayout optionTipLl;

  @NonNull
  public final ImageView reSearchIv;

  @NonNull
  public final LinearLayout searchContentView;

  /**
   * searchOptionsTip1 to searchOptionsTip4 hold bindings for four included rows, not the row views
   * themselves; reach each row's children through these objects.
   */
  @NonNull
  public final RowIconTitleViewBinding searchOptionsTip1;

  @NonNull
  public final RowIconTitleViewBinding searchOptionsTip2;

  @NonNull
  public final RowIconTitleViewBinding searchOptionsTip3;

  @NonNull
  public final RowIconTitleViewBinding searchOptionsTip4;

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
   * Also a binding object, wrapping the included toolbar, not a plain view.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView wifiNanmeTv;

  /**
   * Private, so bind is the only place that builds an instance, and it does so only after every
   * argument has been found non-null.
   */
  private ActivitySearchGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindGatewayListBaseCl, @NonNull RecyclerView bindGatewayListCl,
      @NonNull LinearLayout bindListTipLl, @NonNull TextView bindListTipTv,
      @NonNull Button completeBtn, @NonNull NestedScrollView contentBaseView,
      @NonNull TextView countDownTv, @NonNull TextView currentWifiTv,
      @NonNull ConstraintLayout gatewayListBaseView, @NonNull RecyclerView gatewayListView,
      @NonNull LinearLayout noGatewayTipLl, @NonNull LinearLayout optionTipLl,
      @NonNull ImageView reSearchIv, @NonNull LinearLayout searchContentView,
      @NonNull RowIconTitleViewBinding searchOptionsTip1,
      @NonNull RowIconTitleViewBinding searchOptionsTip2,
      @NonNull RowIconTitleViewBinding searchOptionsTip3,
      @NonNull RowIconTitleViewBinding searchOptionsTip4, @NonNull TextView searchStatusTv,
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
    this.optionTipLl = optionTipLl;
    this.reSearchIv = reSearchIv;
    this.searchContentView = searchContentView;
    this.searchOptionsTip1 = searchOptionsTip1;
    this.searchOptionsTip2 = searchOptionsTip2;
    this.searchOptionsTip3 = searchOptionsTip3;
    this.searchOptionsTip4 = searchOptionsTip4;
    this.searchStatusTv = searchStatusTv;
    this.searchTipLl = searchTipLl;
    this.searchTipTv = searchTipTv;
    this.searchingPb = searchingPb;
    this.tipRowView = tipRowView;
    this.tipView = tipView;
    this.topBarView = topBarView;
    this.wifiNanmeTv = wifiNanmeTv;
  }

  /**
   * Returns the exact view that was passed to bind, which is the view inflate may have added to
   * the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivitySearchGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true LayoutInflater
    // returns the parent, and bind would then search and cast the parent instead of the inflated
    // root; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_gateway, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView, so
    // only pass true together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required ID is missing the exception comes
    // when the root is already a child of parent.
    return bind(root);
  }

  /**
   * IDs are checked in the fixed order below, and the first missing one is the one reported; the
   * cast to ConstraintLayout happens only after all lookups succeed, so a wrong root type throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivitySearchGatewayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // id is assigned before each lookup so that at a break it still holds the ID that failed.
      // For example, if complete_btn is absent, four lookups pass, id becomes R.id.complete_btn,
      // the fifth returns null, and the message names that ID.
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

      id = R.id.option_tip_ll;
      LinearLayout optionTipLl = rootView.findViewById(id);
      if (optionTipLl == null) {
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

      // Included rows are looked up as plain View because their root type belongs to the row's own
      // layout.
      id = R.id.search_options_tip1;
      View searchOptionsTip1 = rootView.findViewById(id);
      if (searchOptionsTip1 == null) {
        break missingId;
      }
      // The found row view is passed to RowIconTitleViewBinding.bind, which builds the row binding
      // that is stored in the field; tips 2 to 4 below repeat this step.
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

      id = R.id.search_options_tip4;
      View searchOptionsTip4 = rootView.findViewById(id);
      if (searchOptionsTip4 == null) {
        break missingId;
      }
      RowIconTitleViewBinding binding_searchOptionsTip4 = RowIconTitleViewBinding.bind(searchOptionsTip4);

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

      // The toolbar is fetched as a plain View for the same reason as the option rows.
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

      // Reached only when none of the lookups above broke out of the block.
      return new ActivitySearchGatewayBinding((ConstraintLayout) rootView,
          bindGatewayListBaseCl, bindGatewayListCl, bindListTipLl, bindListTipTv, completeBtn,
          contentBaseView, countDownTv, currentWifiTv, gatewayListBaseView, gatewayListView,
          noGatewayTipLl, optionTipLl, reSearchIv, searchContentView, binding_searchOptionsTip1,
          binding_searchOptionsTip2, binding_searchOptionsTip3, binding_searchOptionsTip4,
          searchStatusTv, searchTipLl, searchTipTv, searchingPb, tipRowView, tipView,
          binding_topBarView, wifiNanmeTv);
    }
    // Runs only after a break; getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with that name, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
