/*
 * Holds typed references to the views of the item_cloudgatewayinfo layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which looks up each required child by id in a fixed order and wraps the gateway_more_ly
 * subtree in its own ItemGatewayDetailBinding. bind throws NullPointerException naming the first
 * id it cannot find. Every field is final and set once by the private constructor, so an instance
 * exists only after all the required views have been found.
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
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class ItemCloudgatewayinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gatewayDeviceNameTv;

  @NonNull
  public final TextView gatewayHealInstantlyTv;

  @NonNull
  public final TextView gatewayHomeNameTv;

  @NonNull
  public final ImageView gatewayIconIv;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * no null check applies to it.
   */
  @NonNull
  public final ConstraintLayout gatewayItemCl;

  @NonNull
  public final View gatewayLineV;

  @NonNull
  public final TextView gatewayMainTv;

  @NonNull
  public final TextView gatewayModelTv;

  /**
   * A nested binding rather than a view; its own fields give access to the children of the view
   * with id gateway_more_ly.
   */
  @NonNull
  public final ItemGatewayDetailBinding gatewayMoreLy;

  @NonNull
  public final TextView gatewayProjectNameTv;

  @NonNull
  public final SwipeLayout gatewaySwipeLy;

  private ItemCloudgatewayinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gatewayDeviceNameTv, @NonNull TextView gatewayHealInstantlyTv,
      @NonNull TextView gatewayHomeNameTv, @NonNull ImageView gatewayIconIv,
      @NonNull ConstraintLayout gatewayItemCl, @NonNull View gatewayLineV,
      @NonNull TextView gatewayMainTv, @NonNull TextView gatewayModelTv,
      @NonNull ItemGatewayDetailBinding gatewayMoreLy, @NonNull TextView gatewayProjectNameTv,
      @NonNull SwipeLayout gatewaySwipeLy) {
    this.rootView = rootView;
    this.gatewayDeviceNameTv = gatewayDeviceNameTv;
    this.gatewayHealInstantlyTv = gatewayHealInstantlyTv;
    this.gatewayHomeNameTv = gatewayHomeNameTv;
    this.gatewayIconIv = gatewayIconIv;
    this.gatewayItemCl = gatewayItemCl;
    this.gatewayLineV = gatewayLineV;
    this.gatewayMainTv = gatewayMainTv;
    this.gatewayModelTv = gatewayModelTv;
    this.gatewayMoreLy = gatewayMoreLy;
    this.gatewayProjectNameTv = gatewayProjectNameTv;
    this.gatewaySwipeLy = gatewaySwipeLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudgatewayinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudgatewayinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the next step, so the returned value is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.item_cloudgatewayinfo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudgatewayinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.gateway_device_name_tv;
      // findViewById matches rootView itself as well as any descendant, returning the first view
      // in the tree with this id.
      TextView gatewayDeviceNameTv = rootView.findViewById(id);
      if (gatewayDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.gateway_heal_instantly_tv;
      TextView gatewayHealInstantlyTv = rootView.findViewById(id);
      if (gatewayHealInstantlyTv == null) {
        break missingId;
      }

      id = R.id.gateway_home_name_tv;
      TextView gatewayHomeNameTv = rootView.findViewById(id);
      if (gatewayHomeNameTv == null) {
        break missingId;
      }

      id = R.id.gateway_icon_iv;
      ImageView gatewayIconIv = rootView.findViewById(id);
      if (gatewayIconIv == null) {
        break missingId;
      }

      // This cast comes after the first four lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when those four views exist; otherwise the missing-view
      // exception comes first.
      ConstraintLayout gatewayItemCl = (ConstraintLayout) rootView;

      id = R.id.gateway_line_v;
      View gatewayLineV = rootView.findViewById(id);
      if (gatewayLineV == null) {
        break missingId;
      }

      id = R.id.gateway_main_tv;
      TextView gatewayMainTv = rootView.findViewById(id);
      if (gatewayMainTv == null) {
        break missingId;
      }

      id = R.id.gateway_model_tv;
      TextView gatewayModelTv = rootView.findViewById(id);
      if (gatewayModelTv == null) {
        break missingId;
      }

      id = R.id.gateway_more_ly;
      View gatewayMoreLy = rootView.findViewById(id);
      if (gatewayMoreLy == null) {
        break missingId;
      }
      // Only the presence of the gateway_more_ly view is checked here; resolving the children
      // inside it is left to ItemGatewayDetailBinding.bind.
      ItemGatewayDetailBinding binding_gatewayMoreLy = ItemGatewayDetailBinding.bind(gatewayMoreLy);

      id = R.id.gateway_project_name_tv;
      TextView gatewayProjectNameTv = rootView.findViewById(id);
      if (gatewayProjectNameTv == null) {
        break missingId;
      }

      id = R.id.gateway_swipe_ly;
      SwipeLayout gatewaySwipeLy = rootView.findViewById(id);
      if (gatewaySwipeLy == null) {
        break missingId;
      }

      return new ItemCloudgatewayinfoBinding((ConstraintLayout) rootView, gatewayDeviceNameTv,
          gatewayHealInstantlyTv, gatewayHomeNameTv, gatewayIconIv, gatewayItemCl, gatewayLineV,
          gatewayMainTv, gatewayModelTv, binding_gatewayMoreLy, gatewayProjectNameTv,
          gatewaySwipeLy);
    }
    // Reached only through a break, with id holding the first absent view. For example, if
    // gateway_heal_instantly_tv is missing, id is R.id.gateway_heal_instantly_tv, and
    // getResourceName turns it into a name of the form package:id/gateway_heal_instantly_tv for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
