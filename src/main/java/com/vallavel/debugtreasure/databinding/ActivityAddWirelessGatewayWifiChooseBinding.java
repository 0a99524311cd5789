/*
 * Holds typed references to the views of the activity_add_wireless_gateway_wifi_choose layout,
 * whose root is a ConstraintLayout. Both inflate methods end in bind, and a caller with an already
 * inflated root can call bind directly. bind looks up each required view by id in a fixed order
 * and calls the constructor only after all of them are found. Since the constructor is private,
 * every public field of a returned instance is non-null. The toolbar is held as a nested
 * ToolbarTopViewBinding rather than as a plain view.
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

public final class ActivityAddWirelessGatewayWifiChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView includeRightImageview;

  @NonNull
  public final LinearLayout nextLl;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView searchStatusTv;

  @NonNull
  public final TextView tipMsgTv1;

  @NonNull
  public final TextView tipMsgTv2;

  @NonNull
  public final ConstraintLayout tipRowView;

  /**
   * A nested binding rather than a View; bind builds it from the view found at top_bar_view.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final ConstraintLayout wifiNameLl;

  @NonNull
  public final ConstraintLayout wifiPwdLl;

  @NonNull
  public final TextView wifiSsidClickTv;

  @NonNull
  public final EditText wifiSsidEt;

  /**
   * Private, so bind is the only way to get an instance, and no field can be left null.
   */
  private ActivityAddWirelessGatewayWifiChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ImageView includeRightImageview,
      @NonNull LinearLayout nextLl, @NonNull TextView nextTv, @NonNull EditText passwordEt,
      @NonNull TextView searchStatusTv, @NonNull TextView tipMsgTv1, @NonNull TextView tipMsgTv2,
      @NonNull ConstraintLayout tipRowView, @NonNull ToolbarTopViewBinding topBarView,
      @NonNull ConstraintLayout wifiNameLl, @NonNull ConstraintLayout wifiPwdLl,
      @NonNull TextView wifiSsidClickTv, @NonNull EditText wifiSsidEt) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.includeRightImageview = includeRightImageview;
    this.nextLl = nextLl;
    this.nextTv = nextTv;
    this.passwordEt = passwordEt;
    this.searchStatusTv = searchStatusTv;
    this.tipMsgTv1 = tipMsgTv1;
    this.tipMsgTv2 = tipMsgTv2;
    this.tipRowView = tipRowView;
    this.topBarView = topBarView;
    this.wifiNameLl = wifiNameLl;
    this.wifiPwdLl = wifiPwdLl;
    this.wifiSsidClickTv = wifiSsidClickTv;
    this.wifiSsidEt = wifiSsidEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWirelessGatewayWifiChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWirelessGatewayWifiChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params be applied, but attachToRoot is always false here. The
    // returned root is therefore the inflated layout itself, and attaching it is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_add_wireless_gateway_wifi_choose, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWirelessGatewayWifiChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skips the constructor and falls through to the
    // throw below, with id still holding the id that failed. For example, if next_tv is missing,
    // arrow_iv, include_right_imageview and next_ll are found first. The break then leaves id as
    // R.id.next_tv, and the message ends with a name such as
    // com.vallavel.debugtreasure:id/next_tv.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = rootView.findViewById(id);
      if (arrowIv == null) {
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

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.search_status_tv;
      TextView searchStatusTv = rootView.findViewById(id);
      if (searchStatusTv == null) {
        break missingId;
      }

      id = R.id.tip_msg_tv1;
      TextView tipMsgTv1 = rootView.findViewById(id);
      if (tipMsgTv1 == null) {
        break missingId;
      }

      id = R.id.tip_msg_tv2;
      TextView tipMsgTv2 = rootView.findViewById(id);
      if (tipMsgTv2 == null) {
        break missingId;
      }

      id = R.id.tip_row_view;
      ConstraintLayout tipRowView = rootView.findViewById(id);
      if (tipRowView == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // Taken as a plain View because it is only handed on to ToolbarTopViewBinding.bind. That
      // call comes after the null check, so it never receives null.
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.wifi_name_ll;
      ConstraintLayout wifiNameLl = rootView.findViewById(id);
      if (wifiNameLl == null) {
        break missingId;
      }

      id = R.id.wifi_pwd_ll;
      ConstraintLayout wifiPwdLl = rootView.findViewById(id);
      if (wifiPwdLl == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_click_tv;
      TextView wifiSsidClickTv = rootView.findViewById(id);
      if (wifiSsidClickTv == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_et;
      EditText wifiSsidEt = rootView.findViewById(id);
      if (wifiSsidEt == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view exception.
      return new ActivityAddWirelessGatewayWifiChooseBinding((ConstraintLayout) rootView, arrowIv,
          includeRightImageview, nextLl, nextTv, passwordEt, searchStatusTv, tipMsgTv1, tipMsgTv2,
          tipRowView, binding_topBarView, wifiNameLl, wifiPwdLl, wifiSsidClickTv, wifiSsidEt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
