/*
 * Wraps the item_gateway_detail layout, exposing its LinearLayout root and one required child
 * container, gateway_detail_ll. inflate creates the layout, and bind checks the child before
 * building the instance.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemGatewayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gatewayDetailLl;

  private ItemGatewayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gatewayDetailLl) {
    this.rootView = rootView;
    this.gatewayDetailLl = gatewayDetailLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own root; a true attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_gateway_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With only one lookup, a missing gateway_detail_ll is the only way to reach the throw below.
    missingId: {
      id = R.id.gateway_detail_ll;
      LinearLayout gatewayDetailLl = rootView.findViewById(id);
      if (gatewayDetailLl == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemGatewayDetailBinding((LinearLayout) rootView, gatewayDetailLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
