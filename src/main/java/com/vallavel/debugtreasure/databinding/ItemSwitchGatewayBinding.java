/*
 * Wraps the item_switch_gateway layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the layout and hands the root to bind. bind
 * looks up each required child by ID, stops at the first one that is absent and reports it, and
 * otherwise passes every view to the private constructor. The fields are set once there and never
 * change, and getRoot returns the LinearLayout root that the caller places on screen.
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
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemSwitchGatewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.empty_view and kept as a plain View, so a widget of any type with
   * that ID passes the check.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView gatewayAddressTv;

  @NonNull
  public final LinearLayout gatewayChooseBtn;

  @NonNull
  public final ImageView gatewayChooseIv;

  @NonNull
  public final TextView gatewayLevelTv;

  /**
   * This is the root object itself, not a separate child: bind takes it from the root by a cast,
   * with no lookup.
   */
  @NonNull
  public final LinearLayout gatewayLinearLayout;

  @NonNull
  public final TextView gatewayNameTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Private, so each instance comes from bind, which has already checked every view argument for
   * null.
   */
  private ItemSwitchGatewayBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull TextView gatewayAddressTv, @NonNull LinearLayout gatewayChooseBtn,
      @NonNull ImageView gatewayChooseIv, @NonNull TextView gatewayLevelTv,
      @NonNull LinearLayout gatewayLinearLayout, @NonNull TextView gatewayNameTv,
      @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.gatewayAddressTv = gatewayAddressTv;
    this.gatewayChooseBtn = gatewayChooseBtn;
    this.gatewayChooseIv = gatewayChooseIv;
    this.gatewayLevelTv = gatewayLevelTv;
    this.gatewayLinearLayout = gatewayLinearLayout;
    this.gatewayNameTv = gatewayNameTv;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters, and
    // attaching is done below. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_switch_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchGatewayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. Lookups
    // run in a fixed order, so when several views are missing only the earliest is named. For
    // example, if gateway_address_tv and icon_iv are both absent, the message names
    // gateway_address_tv.
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gateway_address_tv;
      TextView gatewayAddressTv = rootView.findViewById(id);
      if (gatewayAddressTv == null) {
        break missingId;
      }

      id = R.id.gateway_choose_btn;
      LinearLayout gatewayChooseBtn = rootView.findViewById(id);
      if (gatewayChooseBtn == null) {
        break missingId;
      }

      id = R.id.gateway_choose_iv;
      ImageView gatewayChooseIv = rootView.findViewById(id);
      if (gatewayChooseIv == null) {
        break missingId;
      }

      id = R.id.gateway_level_tv;
      TextView gatewayLevelTv = rootView.findViewById(id);
      if (gatewayLevelTv == null) {
        break missingId;
      }

      // Cast instead of looked up. This throws ClassCastException if the root is not a
      // LinearLayout, and that happens before gateway_name_tv and icon_iv are checked.
      LinearLayout gatewayLinearLayout = (LinearLayout) rootView;

      id = R.id.gateway_name_tv;
      TextView gatewayNameTv = rootView.findViewById(id);
      if (gatewayNameTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      return new ItemSwitchGatewayBinding((LinearLayout) rootView, emptyView, gatewayAddressTv,
          gatewayChooseBtn, gatewayChooseIv, gatewayLevelTv, gatewayLinearLayout, gatewayNameTv,
          iconIv);
    }
    // getResourceName turns the integer ID into its full package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
