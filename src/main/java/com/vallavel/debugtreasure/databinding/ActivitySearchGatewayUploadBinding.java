/*
 * Binds the views of the upload variant of the gateway search screen to typed fields. This is a
 * smaller set than the plain search screen: it has no gateway-binding list, no complete button and
 * no option tip block, and only one included option row. inflate creates the layout and delegates
 * to bind. bind checks each required ID in turn, wraps the included row and toolbar, and builds
 * the instance only when none is missing; otherwise it throws with the missing ID's name.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

// Generated from layout `activity_search_gateway_upload.xml`.
public final class ActivitySearchGatewayUploadBinding implements ViewBinding {
  /**
   * Only getRoot() exposes this field; bind requires the root view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * The single included row is held as its RowIconTitleViewBinding, so its inner views are reached
   * through that object.
   */
  @NonNull
  public final RowIconTitleViewBinding searchOptionsTip1;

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
   * Binding of the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView wifiNanmeTv;

  /**
   * Reachable only from bind, which passes in values already checked for null.
   */
  private ActivitySearchGatewayUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentBaseView, @NonNull TextView countDownTv,
      @NonNull TextView currentWifiTv, @NonNull ConstraintLayout gatewayListBaseView,
      @NonNull RecyclerView gatewayListView, @NonNull LinearLayout noGatewayTipLl,
      @NonNull ImageView reSearchIv, @NonNull LinearLayout searchContentView,
      @NonNull RowIconTitleViewBinding searchOptionsTip1, @NonNull TextView searchStatusTv,
      @NonNull LinearLayout searchTipLl, @NonNull TextView searchTipTv,
      @NonNull ProgressBar searchingPb, @NonNull ConstraintLayout tipRowView,
      @NonNull ConstraintLayout tipView, @NonNull ToolbarTopViewBinding topBarView,
      @NonNull TextView wifiNanmeTv) {
    this.rootView = rootView;
    this.contentBaseView = contentBaseView;
    this.countDownTv = countDownTv;
    this.currentWifiTv = currentWifiTv;
    this.gatewayListBaseView = gatewayListBaseView;
    this.gatewayListView = gatewayListView;
    this.noGatewayTipLl = noGatewayTipLl;
    this.reSearchIv = reSearchIv;
    this.searchContentView = searchContentView;
    this.searchOptionsTip1 = searchOptionsTip1;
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
   * Delegates with a null parent and attachToParent false, leaving the root detached.
   */
  @NonNull
  public static ActivitySearchGatewayUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGatewayUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the new root rather than the
    // parent; the parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_search_gateway_upload, parent, false);
    // Passing true here with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in the order written, stopping at the first one that is missing; the root is cast
   * to ConstraintLayout only after every lookup succeeds.
   */
  @NonNull
  public static ActivitySearchGatewayUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Each step stores the ID in id first, so after a break, id names the view that was not
      // found; if content_base_view is absent, the first lookup breaks with id set to
      // R.id.content_base_view.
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

      // The included row's root type comes from its own layout, so it is looked up as a View.
      id = R.id.search_options_tip1;
      View searchOptionsTip1 = rootView.findViewById(id);
      if (searchOptionsTip1 == null) {
        break missingId;
      }
      // The row binding is built from the found view and stored in place of the view itself.
      RowIconTitleViewBinding binding_searchOptionsTip1 = RowIconTitleViewBinding.bind(searchOptionsTip1);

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

      // The toolbar include is treated like the row above: it is found as a View, then wrapped.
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

      // Only reached once all seventeen lookups under the root have returned non-null.
      return new ActivitySearchGatewayUploadBinding((ConstraintLayout) rootView, contentBaseView,
          countDownTv, currentWifiTv, gatewayListBaseView, gatewayListView, noGatewayTipLl,
          reSearchIv, searchContentView, binding_searchOptionsTip1, searchStatusTv, searchTipLl,
          searchTipTv, searchingPb, tipRowView, tipView, binding_topBarView, wifiNanmeTv);
    }
    // Only reached through a break; getResourceName converts the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
