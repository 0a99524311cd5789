/*
 * Gives typed access to the views of the activity_millimeter_direction3_from layout: two edit
 * fields, their surrounding RelativeLayouts and icons, several text views, a button and the
 * included top bar. inflate creates the layout and passes it to bind. bind checks twelve ids in a
 * fixed order and stops at the first one that is missing. Only when all twelve are present does it
 * call the private constructor, so a returned instance always has every field filled and the
 * nested toolbar binding built.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityMillimeterDirection3FromBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so this type is fixed by the root element of
   * the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headChooseWifiTv;

  @NonNull
  public final TextView millimeterDownClickTv;

  @NonNull
  public final TextView millimeterPwdClickTv;

  /**
   * Typed as EditText because findViewById's result is assigned to that type; reading text from it
   * needs no cast.
   */
  @NonNull
  public final EditText millimeterWifiPwdEt;

  @NonNull
  public final ImageView millimeterWifiPwdIv;

  @NonNull
  public final RelativeLayout millimeterWifiPwdRl;

  @NonNull
  public final ImageView millimeterWifiSsidDownIv;

  @NonNull
  public final EditText millimeterWifiSsidEt;

  @NonNull
  public final RelativeLayout millimeterWifiSsidRl;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView tipMsgTv;

  /**
   * Holds the included toolbar's own binding, built by ToolbarTopViewBinding.bind from the view
   * with id top_bar_view.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  /**
   * Private so that every instance passes through the null checks in bind first.
   */
  private ActivityMillimeterDirection3FromBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headChooseWifiTv, @NonNull TextView millimeterDownClickTv,
      @NonNull TextView millimeterPwdClickTv, @NonNull EditText millimeterWifiPwdEt,
      @NonNull ImageView millimeterWifiPwdIv, @NonNull RelativeLayout millimeterWifiPwdRl,
      @NonNull ImageView millimeterWifiSsidDownIv, @NonNull EditText millimeterWifiSsidEt,
      @NonNull RelativeLayout millimeterWifiSsidRl, @NonNull Button nextBtn,
      @NonNull TextView tipMsgTv, @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.headChooseWifiTv = headChooseWifiTv;
    this.millimeterDownClickTv = millimeterDownClickTv;
    this.millimeterPwdClickTv = millimeterPwdClickTv;
    this.millimeterWifiPwdEt = millimeterWifiPwdEt;
    this.millimeterWifiPwdIv = millimeterWifiPwdIv;
    this.millimeterWifiPwdRl = millimeterWifiPwdRl;
    this.millimeterWifiSsidDownIv = millimeterWifiSsidDownIv;
    this.millimeterWifiSsidEt = millimeterWifiSsidEt;
    this.millimeterWifiSsidRl = millimeterWifiSsidRl;
    this.nextBtn = nextBtn;
    this.tipMsgTv = tipMsgTv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and without parent layout
   * parameters.
   */
  @NonNull
  public static ActivityMillimeterDirection3FromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses false here, so parent only supplies layout parameters; the later addView
   * does the attaching. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMillimeterDirection3FromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_millimeter_direction3_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMillimeterDirection3FromBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order below fixes which id is reported: if both head_choose_wifi_tv and next_btn are
    // missing, only head_choose_wifi_tv is named.
    missingId: {
      id = R.id.head_choose_wifi_tv;
      TextView headChooseWifiTv = rootView.findViewById(id);
      if (headChooseWifiTv == null) {
        break missingId;
      }

      id = R.id.millimeter_down_click_tv;
      TextView millimeterDownClickTv = rootView.findViewById(id);
      if (millimeterDownClickTv == null) {
        break missingId;
      }

      id = R.id.millimeter_pwd_click_tv;
      TextView millimeterPwdClickTv = rootView.findViewById(id);
      if (millimeterPwdClickTv == null) {
        break missingId;
      }

      id = R.id.millimeter_wifi_pwd_et;
      // findViewById is generic, so the assignment casts its result; if the view with this id is
      // not an EditText, a ClassCastException is thrown here rather than breaking out as missing.
      EditText millimeterWifiPwdEt = rootView.findViewById(id);
      if (millimeterWifiPwdEt == null) {
        break missingId;
      }

      id = R.id.millimeter_wifi_pwd_iv;
      ImageView millimeterWifiPwdIv = rootView.findViewById(id);
      if (millimeterWifiPwdIv == null) {
        break missingId;
      }

      id = R.id.millimeter_wifi_pwd_rl;
      RelativeLayout millimeterWifiPwdRl = rootView.findViewById(id);
      if (millimeterWifiPwdRl == null) {
        break missingId;
      }

      id = R.id.millimeter_wifi_ssid_down_iv;
      ImageView millimeterWifiSsidDownIv = rootView.findViewById(id);
      if (millimeterWifiSsidDownIv == null) {
        break missingId;
      }

      id = R.id.millimeter_wifi_ssid_et;
      EditText millimeterWifiSsidEt = rootView.findViewById(id);
      if (millimeterWifiSsidEt == null) {
        break missingId;
      }

      id = R.id.millimeter_wifi_ssid_rl;
      RelativeLayout millimeterWifiSsidRl = rootView.findViewById(id);
      if (millimeterWifiSsidRl == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tip_msg_tv;
      TextView tipMsgTv = rootView.findViewById(id);
      if (tipMsgTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // Any failure from binding the toolbar's inner views comes after all eleven sibling lookups
      // above have succeeded.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // The cast to ConstraintLayout happens only once every lookup has passed, so a wrong root
      // type is reported as ClassCastException, not as a missing id.
      return new ActivityMillimeterDirection3FromBinding((ConstraintLayout) rootView,
          headChooseWifiTv, millimeterDownClickTv, millimeterPwdClickTv, millimeterWifiPwdEt,
          millimeterWifiPwdIv, millimeterWifiPwdRl, millimeterWifiSsidDownIv, millimeterWifiSsidEt,
          millimeterWifiSsidRl, nextBtn, tipMsgTv, binding_topBarView);
    }
    // Reports a readable name such as com.vallavel.debugtreasure:id/head_choose_wifi_tv rather than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; once it is restored, a second run of bind may stop at
    // a later id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
