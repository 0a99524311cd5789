/*
 * Binds the views of the activity_add_wireless_gateway_choose_wifi layout that this class names,
 * including its two text inputs and the included top bar, to final fields. Both inflate methods
 * funnel into bind, which checks each required view in a fixed order and wraps the top bar in
 * ToolbarTopViewBinding. It builds the instance only when every lookup succeeded; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * Holds one reference per required view; there are no setters, so a new tree needs a new bind
 * call.
 */
public final class ActivityAddWirelessGatewayChooseWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView currentWifiTv;

  @NonNull
  public final EditText includePasswordEdittext;

  @NonNull
  public final ImageView includeRightImageview;

  @NonNull
  public final LinearLayout nextLl;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView searchStatusTv;

  @NonNull
  public final ConstraintLayout tipRowView;

  /**
   * Included toolbar layout, reached through its own binding object, whose bind call checks the
   * toolbar's children.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final EditText wifiNameEt;

  @NonNull
  public final ConstraintLayout wifiNameLl;

  @NonNull
  public final TextView wifiNanmeTv;

  @NonNull
  public final ConstraintLayout wifiPwdLl;

  /**
   * Private so that only bind, after all checks, can create an instance; every argument arrives
   * non-null.
   */
  private ActivityAddWirelessGatewayChooseWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView currentWifiTv,
      @NonNull EditText includePasswordEdittext, @NonNull ImageView includeRightImageview,
      @NonNull LinearLayout nextLl, @NonNull TextView nextTv, @NonNull TextView searchStatusTv,
      @NonNull ConstraintLayout tipRowView, @NonNull ToolbarTopViewBinding topBarView,
      @NonNull EditText wifiNameEt, @NonNull ConstraintLayout wifiNameLl,
      @NonNull TextView wifiNanmeTv, @NonNull ConstraintLayout wifiPwdLl) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.currentWifiTv = currentWifiTv;
    this.includePasswordEdittext = includePasswordEdittext;
    this.includeRightImageview = includeRightImageview;
    this.nextLl = nextLl;
    this.nextTv = nextTv;
    this.searchStatusTv = searchStatusTv;
    this.tipRowView = tipRowView;
    this.topBarView = topBarView;
    this.wifiNameEt = wifiNameEt;
    this.wifiNameLl = wifiNameLl;
    this.wifiNanmeTv = wifiNanmeTv;
    this.wifiPwdLl = wifiPwdLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWirelessGatewayChooseWifiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Form with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWirelessGatewayChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root; when attachToParent is
    // true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_wireless_gateway_choose_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWirelessGatewayChooseWifiBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the shared throw; reaching the return means
    // every view was found. The order only decides which ID the message reports when several are
    // absent.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = rootView.findViewById(id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.current_wifi_tv;
      TextView currentWifiTv = rootView.findViewById(id);
      if (currentWifiTv == null) {
        break missingId;
      }

      id = R.id.include_password_edittext;
      EditText includePasswordEdittext = rootView.findViewById(id);
      if (includePasswordEdittext == null) {
        break missingId;
      }

      id = R.id.include_right_imageview;
      ImageView includeRightImageview = rootView.findViewById(id);
      if (includeRightImageview == null) {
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
      // ToolbarTopViewBinding.bind may itself throw for a missing toolbar child, before
      // wifi_name_et and the later views are checked.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.wifi_name_et;
      EditText wifiNameEt = rootView.findViewById(id);
      if (wifiNameEt == null) {
        break missingId;
      }

      id = R.id.wifi_name_ll;
      ConstraintLayout wifiNameLl = rootView.findViewById(id);
      if (wifiNameLl == null) {
        break missingId;
      }

      id = R.id.wifi_nanme_tv;
      TextView wifiNanmeTv = rootView.findViewById(id);
      if (wifiNanmeTv == null) {
        break missingId;
      }

      id = R.id.wifi_pwd_ll;
      ConstraintLayout wifiPwdLl = rootView.findViewById(id);
      if (wifiPwdLl == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups have passed.
      return new ActivityAddWirelessGatewayChooseWifiBinding((ConstraintLayout) rootView, arrowIv,
          currentWifiTv, includePasswordEdittext, includeRightImageview, nextLl, nextTv,
          searchStatusTv, tipRowView, binding_topBarView, wifiNameEt, wifiNameLl, wifiNanmeTv,
          wifiPwdLl);
    }
    // For example, if next_ll is absent, id still equals R.id.next_ll and the message carries its
    // full resource name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
