/*
 * Gives typed, null-checked access to the views of the item_gateway_checkbox layout, whose root is
 * a ConstraintLayout. Inflation and direct binding both end in bind, which checks six child ids in
 * turn. The instance is built only when all six are found; the first missing one is reported in a
 * NullPointerException. The root is exposed twice, through getRoot and as bindGatewayCell.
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
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemGatewayCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindGatewayCell;

  @NonNull
  public final ImageView gatewayChooseIv;

  @NonNull
  public final ImageView iconSearchTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final LinearLayout masterGatewyLl;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  private ItemGatewayCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindGatewayCell, @NonNull ImageView gatewayChooseIv,
      @NonNull ImageView iconSearchTv, @NonNull TextView lineTv,
      @NonNull LinearLayout masterGatewyLl, @NonNull TextView msgTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bindGatewayCell = bindGatewayCell;
    this.gatewayChooseIv = gatewayChooseIv;
    this.iconSearchTv = iconSearchTv;
    this.lineTv = lineTv;
    this.masterGatewyLl = masterGatewyLl;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand so that root is the layout's own
    // ConstraintLayout, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_gateway_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // bindGatewayCell is not looked up: it is the root itself. This cast therefore runs before
      // any lookup and throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout bindGatewayCell = (ConstraintLayout) rootView;

      id = R.id.gateway_choose_iv;
      ImageView gatewayChooseIv = rootView.findViewById(id);
      if (gatewayChooseIv == null) {
        break missingId;
      }

      id = R.id.icon_search_tv;
      ImageView iconSearchTv = rootView.findViewById(id);
      if (iconSearchTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      // findViewById returns the type the variable asks for. If line_tv is a view of another type
      // in this layout, the implicit cast fails here with ClassCastException rather than yielding
      // null.
      TextView lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.master_gatewy_ll;
      LinearLayout masterGatewyLl = rootView.findViewById(id);
      if (masterGatewyLl == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object as
      // bindGatewayCell, so both fields refer to one view.
      return new ItemGatewayCheckboxBinding((ConstraintLayout) rootView, bindGatewayCell,
          gatewayChooseIv, iconSearchTv, lineTv, masterGatewyLl, msgTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
