/*
 * Binds the template gateway list row: three text views for gateway name, address and level, plus
 * an icon, under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks
 * up the four children in order and throws a NullPointerException naming the first missing id.
 * After they all succeed, bind casts the root and stores it a second time as
 * templateGatewaySwipeLayout.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class AdapterTemplateGatewayChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gatewayAddressTv;

  @NonNull
  public final TextView gatewayLevelTv;

  @NonNull
  public final TextView gatewayNameTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * The same object as rootView, filled in by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout templateGatewaySwipeLayout;

  private AdapterTemplateGatewayChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gatewayAddressTv, @NonNull TextView gatewayLevelTv,
      @NonNull TextView gatewayNameTv, @NonNull ImageView iconIv,
      @NonNull ConstraintLayout templateGatewaySwipeLayout) {
    this.rootView = rootView;
    this.gatewayAddressTv = gatewayAddressTv;
    this.gatewayLevelTv = gatewayLevelTv;
    this.gatewayNameTv = gatewayNameTv;
    this.iconIv = iconIv;
    this.templateGatewaySwipeLayout = templateGatewaySwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateGatewayChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateGatewayChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives correct layout params without attaching. The root is
    // added only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_template_gateway_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateGatewayChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the exception always names the view that failed. If only
    // gateway_level_tv is absent, the message names R.id.gateway_level_tv even though
    // gateway_address_tv was found.
    missingId: {
      id = R.id.gateway_address_tv;
      TextView gatewayAddressTv = rootView.findViewById(id);
      if (gatewayAddressTv == null) {
        break missingId;
      }

      id = R.id.gateway_level_tv;
      TextView gatewayLevelTv = rootView.findViewById(id);
      if (gatewayLevelTv == null) {
        break missingId;
      }

      id = R.id.gateway_name_tv;
      TextView gatewayNameTv = rootView.findViewById(id);
      if (gatewayNameTv == null) {
        break missingId;
      }

      // Looked up last among the children, so a layout missing both the name text and the icon
      // reports gateway_name_tv.
      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs after all lookups, so a wrong root
      // type passes the id checks and then throws ClassCastException.
      ConstraintLayout templateGatewaySwipeLayout = (ConstraintLayout) rootView;

      // Both the rootView cast and templateGatewaySwipeLayout refer to the same root object.
      return new AdapterTemplateGatewayChildBinding((ConstraintLayout) rootView,
          gatewayAddressTv, gatewayLevelTv, gatewayNameTv, iconIv, templateGatewaySwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
