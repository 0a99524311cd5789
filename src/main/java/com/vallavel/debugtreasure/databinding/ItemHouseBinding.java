/*
 * Holds typed references to the views of the item_house layout, whose root is a SwipeLayout.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * root to bind. Both paths end in bind, which looks up each required child by ID and builds the
 * instance through the private constructor. The fields are final and set only once, in that
 * constructor.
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

public final class ItemHouseBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind stores the same object in swipeLy.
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
   * Wraps the child with ID more_ly in a nested SwipeBinding rather than exposing the raw view, so
   * that child's own views are reached through that binding.
   */
  @NonNull
  public final SwipeBinding moreLy;

  @NonNull
  public final RelativeLayout projectRl;

  @NonNull
  public final TextView stateProTv;

  @NonNull
  public final ImageView statusIv;

  /**
   * Not a child lookup: bind fills this by casting the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final SwipeLayout swipeLy;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which keeps
   * the NonNull annotations on the fields true.
   */
  private ItemHouseBinding(@NonNull SwipeLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView chooseIv, @NonNull LinearLayout chooseLy,
      @NonNull TextView communityNameTv, @NonNull ImageView floorIv,
      @NonNull RelativeLayout floorRl, @NonNull ImageView houseIv, @NonNull RelativeLayout houseRl,
      @NonNull TextView layoutNameTv, @NonNull SwipeBinding moreLy,
      @NonNull RelativeLayout projectRl, @NonNull TextView stateProTv, @NonNull ImageView statusIv,
      @NonNull SwipeLayout swipeLy) {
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

  /**
   * Overrides the ViewBinding method with the narrower SwipeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a non-null parent only supplies
   * layout params. When attachToParent is true the root is added by hand with addView before
   * binding, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in a fixed order inside the labeled block. id is updated before every
   * lookup, so when a lookup returns null and break leaves the block, id still names the view that
   * was missing.
   */
  @NonNull
  public static ItemHouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(R.id.address_tv);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.choose_iv;
      ImageView chooseIv = rootView.findViewById(R.id.choose_iv);
      if (chooseIv == null) {
        break missingId;
      }

      id = R.id.choose_ly;
      LinearLayout chooseLy = rootView.findViewById(R.id.choose_ly);
      if (chooseLy == null) {
        break missingId;
      }

      id = R.id.community_name_tv;
      TextView communityNameTv = rootView.findViewById(R.id.community_name_tv);
      if (communityNameTv == null) {
        break missingId;
      }

      id = R.id.floor_iv;
      ImageView floorIv = rootView.findViewById(R.id.floor_iv);
      if (floorIv == null) {
        break missingId;
      }

      id = R.id.floor_rl;
      RelativeLayout floorRl = rootView.findViewById(R.id.floor_rl);
      if (floorRl == null) {
        break missingId;
      }

      id = R.id.house_iv;
      ImageView houseIv = rootView.findViewById(R.id.house_iv);
      if (houseIv == null) {
        break missingId;
      }

      id = R.id.house_rl;
      RelativeLayout houseRl = rootView.findViewById(R.id.house_rl);
      if (houseRl == null) {
        break missingId;
      }

      id = R.id.layout_name_tv;
      TextView layoutNameTv = rootView.findViewById(R.id.layout_name_tv);
      if (layoutNameTv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      View moreLy = rootView.findViewById(R.id.more_ly);
      if (moreLy == null) {
        break missingId;
      }
      // Only reached once more_ly has been found, so the nested binding is built from a non-null
      // view.
      SwipeBinding binding_moreLy = SwipeBinding.bind(moreLy);

      id = R.id.project_rl;
      RelativeLayout projectRl = rootView.findViewById(R.id.project_rl);
      if (projectRl == null) {
        break missingId;
      }

      id = R.id.state_pro_tv;
      TextView stateProTv = rootView.findViewById(R.id.state_pro_tv);
      if (stateProTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(R.id.status_iv);
      if (statusIv == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a SwipeLayout makes this
      // cast throw ClassCastException.
      SwipeLayout swipeLy = (SwipeLayout) rootView;

      return new ItemHouseBinding((SwipeLayout) rootView, addressTv, chooseIv, chooseLy,
          communityNameTv, floorIv, floorRl, houseIv, houseRl, layoutNameTv, binding_moreLy,
          projectRl, stateProTv, statusIv, swipeLy);
    }
    // Reached only through break. For example, if address_tv is found but choose_iv is not, id is
    // R.id.choose_iv and the message ends with its full resource name, of the form
    // package:id/choose_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
