/*
 * Holds typed references to the views of the redebug_item_house layout, whose root is a
 * SwipeLayout, so callers reach each child without repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up every required child by id, wraps the more_ly
 * child in a SwipeBinding and passes everything to the private constructor. Every field is final
 * and set once there, so an instance stays tied to one view tree. A child that cannot be found
 * stops bind with a NullPointerException naming that child's id.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class RedebugItemHouseBinding implements ViewBinding {
  /**
   * Same object as swipeLy: bind passes the cast root for both parameters.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView chooseIv;

  @NonNull
  public final LinearLayout chooseLy;

  @NonNull
  public final TextView communityNameTv;

  @NonNull
  public final ImageView floorIv;

  @NonNull
  public final RelativeLayout floorRl;

  @NonNull
  public final ImageView houseIv;

  @NonNull
  public final RelativeLayout houseRl;

  @NonNull
  public final TextView layoutNameTv;

  /**
   * Wraps the more_ly child view; its own inner views are reached through this SwipeBinding rather
   * than through fields of this class.
   */
  @NonNull
  public final SwipeBinding moreLy;

  @NonNull
  public final RelativeLayout projectRl;

  @NonNull
  public final TextView stateProTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final SwipeLayout swipeLy;

  private RedebugItemHouseBinding(@NonNull SwipeLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView chooseIv, @NonNull LinearLayout chooseLy,
      @NonNull TextView communityNameTv, @NonNull ImageView floorIv,
      @NonNull RelativeLayout floorRl, @NonNull ImageView houseIv,
      @NonNull RelativeLayout houseRl, @NonNull TextView layoutNameTv,
      @NonNull SwipeBinding moreLy, @NonNull RelativeLayout projectRl,
      @NonNull TextView stateProTv, @NonNull ImageView statusIv, @NonNull SwipeLayout swipeLy) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.chooseIv = chooseIv;
    this.chooseLy = chooseLy;
    this.communityNameTv = communityNameTv;
    this.floorIv = floorIv;
    this.floorRl = floorRl;
    this.houseIv = houseIv;
    this.houseRl = houseRl;
    this.layoutNameTv = layoutNameTv;
    this.moreLy = moreLy;
    this.projectRl = projectRl;
    this.stateProTv = stateProTv;
    this.statusIv = statusIv;
    this.swipeLy = swipeLy;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedebugItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedebugItemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; inflating without
    // attaching means bind always receives the layout's own root. Attaching is done by hand below,
    // so a null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.redebug_item_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedebugItemHouseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // naming the first view that was not found. Lookups run in field order, so with both choose_iv
    // and floor_iv absent only choose_iv is reported.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.choose_iv;
      ImageView chooseIv = rootView.findViewById(id);
      if (chooseIv == null) {
        break missingId;
      }

      id = R.id.choose_ly;
      LinearLayout chooseLy = rootView.findViewById(id);
      if (chooseLy == null) {
        break missingId;
      }

      id = R.id.community_name_tv;
      TextView communityNameTv = rootView.findViewById(id);
      if (communityNameTv == null) {
        break missingId;
      }

      id = R.id.floor_iv;
      ImageView floorIv = rootView.findViewById(id);
      if (floorIv == null) {
        break missingId;
      }

      id = R.id.floor_rl;
      RelativeLayout floorRl = rootView.findViewById(id);
      if (floorRl == null) {
        break missingId;
      }

      id = R.id.house_iv;
      ImageView houseIv = rootView.findViewById(id);
      if (houseIv == null) {
        break missingId;
      }

      id = R.id.house_rl;
      RelativeLayout houseRl = rootView.findViewById(id);
      if (houseRl == null) {
        break missingId;
      }

      id = R.id.layout_name_tv;
      TextView layoutNameTv = rootView.findViewById(id);
      if (layoutNameTv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      View moreLy = rootView.findViewById(id);
      if (moreLy == null) {
        break missingId;
      }
      // Wraps more_ly as soon as it is found, before project_rl, state_pro_tv and status_iv are
      // checked.
      SwipeBinding binding_moreLy = SwipeBinding.bind(moreLy);

      id = R.id.project_rl;
      RelativeLayout projectRl = rootView.findViewById(id);
      if (projectRl == null) {
        break missingId;
      }

      id = R.id.state_pro_tv;
      TextView stateProTv = rootView.findViewById(id);
      if (stateProTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      // No lookup here: the root itself is the swipe layout, and this cast throws
      // ClassCastException if the inflated root is some other view type.
      SwipeLayout swipeLy = (SwipeLayout) rootView;

      return new RedebugItemHouseBinding((SwipeLayout) rootView, addressTv, chooseIv, chooseLy,
          communityNameTv, floorIv, floorRl, houseIv, houseRl, layoutNameTv, binding_moreLy,
          projectRl, stateProTv, statusIv, swipeLy);
    }
    // Reached only through a break. For a missing address_tv the message is "Missing required view
    // with ID: " followed by a resource name of the form package:id/address_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
