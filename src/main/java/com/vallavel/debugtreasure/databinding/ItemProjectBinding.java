/*
 * Holds typed references to the views of the item_project layout, whose root is a LinearLayout
 * that has, among its required descendants, a SwipeLayout found by the ID swipe_ly. Most text,
 * image and layout fields come in pairs, such as projectNameTv and projectNameTv1, and each is
 * bound from its own ID. Both inflate overloads lead into bind. bind resolves the children in
 * field order, stops at the first missing one, and only then calls the private constructor, so a
 * returned instance has every field set.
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

public final class ItemProjectBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; bind also stores the same object in rootLy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  /**
   * Each field ending in 1 is looked up by its own ID ending in 1, so it is a separate view from
   * its counterpart without the suffix and must be filled in separately.
   */
  @NonNull
  public final TextView addressTv1;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView dayTv1;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView descTv1;

  /**
   * A nested SwipeBinding over the child with ID more_ly, so that child's own views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final SwipeBinding moreLy;

  @NonNull
  public final TextView projectAllCountTv;

  @NonNull
  public final TextView projectAllCountTv1;

  @NonNull
  public final TextView projectDeliverCountTv;

  @NonNull
  public final TextView projectDeliverCountTv1;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final TextView projectNameTv1;

  @NonNull
  public final RelativeLayout projectRl;

  @NonNull
  public final RelativeLayout projectRl1;

  @NonNull
  public final TextView projectTimeTv;

  @NonNull
  public final TextView projectTimeTv1;

  @NonNull
  public final TextView projectTypeTv;

  @NonNull
  public final TextView projectTypeTv1;

  /**
   * Same object as the root view: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLy;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final ImageView statusIv1;

  /**
   * Found by the ID swipe_ly among the root's descendants rather than taken from the root, unlike
   * the SwipeLayout in the house item binding.
   */
  @NonNull
  public final SwipeLayout swipeLy;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView unitTv1;

  /**
   * Private, so instances come only from bind. bind passes the root, rootLy and 24 views found by
   * ID, in exactly this parameter order.
   */
  private ItemProjectBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull TextView addressTv1, @NonNull TextView dayTv, @NonNull TextView dayTv1,
      @NonNull TextView descTv, @NonNull TextView descTv1, @NonNull SwipeBinding moreLy,
      @NonNull TextView projectAllCountTv, @NonNull TextView projectAllCountTv1,
      @NonNull TextView projectDeliverCountTv, @NonNull TextView projectDeliverCountTv1,
      @NonNull TextView projectNameTv, @NonNull TextView projectNameTv1,
      @NonNull RelativeLayout projectRl, @NonNull RelativeLayout projectRl1,
      @NonNull TextView projectTimeTv, @NonNull TextView projectTimeTv1,
      @NonNull TextView projectTypeTv, @NonNull TextView projectTypeTv1,
      @NonNull LinearLayout rootLy, @NonNull ImageView statusIv, @NonNull ImageView statusIv1,
      @NonNull SwipeLayout swipeLy, @NonNull TextView unitTv, @NonNull TextView unitTv1) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.addressTv1 = addressTv1;
    this.dayTv = dayTv;
    this.dayTv1 = dayTv1;
    this.descTv = descTv;
    this.descTv1 = descTv1;
    this.moreLy = moreLy;
    this.projectAllCountTv = projectAllCountTv;
    this.projectAllCountTv1 = projectAllCountTv1;
    this.projectDeliverCountTv = projectDeliverCountTv;
    this.projectDeliverCountTv1 = projectDeliverCountTv1;
    this.projectNameTv = projectNameTv;
    this.projectNameTv1 = projectNameTv1;
    this.projectRl = projectRl;
    this.projectRl1 = projectRl1;
    this.projectTimeTv = projectTimeTv;
    this.projectTimeTv1 = projectTimeTv1;
    this.projectTypeTv = projectTypeTv;
    this.projectTypeTv1 = projectTypeTv1;
    this.rootLy = rootLy;
    this.statusIv = statusIv;
    this.statusIv1 = statusIv1;
    this.swipeLy = swipeLy;
    this.unitTv = unitTv;
    this.unitTv1 = unitTv1;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so it gets no container layout params.
   */
  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so a non-null parent only supplies layout params.
   * Attaching is done by addView when attachToParent is true, which therefore needs a non-null
   * parent.
   */
  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required view in turn. id is assigned before each lookup, so a break leaves
   * behind the ID of the view that was not found.
   */
  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(R.id.address_tv);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.address_tv1;
      TextView addressTv1 = rootView.findViewById(R.id.address_tv1);
      if (addressTv1 == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = rootView.findViewById(R.id.day_tv);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.day_tv1;
      TextView dayTv1 = rootView.findViewById(R.id.day_tv1);
      if (dayTv1 == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(R.id.desc_tv);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.desc_tv1;
      TextView descTv1 = rootView.findViewById(R.id.desc_tv1);
      if (descTv1 == null) {
        break missingId;
      }

      id = R.id.more_ly;
      View moreLy = rootView.findViewById(R.id.more_ly);
      if (moreLy == null) {
        break missingId;
      }
      // Built only after more_ly has proved non-null.
      SwipeBinding binding_moreLy = SwipeBinding.bind(moreLy);

      id = R.id.project_all_count_tv;
      TextView projectAllCountTv = rootView.findViewById(R.id.project_all_count_tv);
      if (projectAllCountTv == null) {
        break missingId;
      }

      id = R.id.project_all_count_tv1;
      TextView projectAllCountTv1 = rootView.findViewById(R.id.project_all_count_tv1);
      if (projectAllCountTv1 == null) {
        break missingId;
      }

      id = R.id.project_deliver_count_tv;
      TextView projectDeliverCountTv = rootView.findViewById(R.id.project_deliver_count_tv);
      if (projectDeliverCountTv == null) {
        break missingId;
      }

      id = R.id.project_deliver_count_tv1;
      TextView projectDeliverCountTv1 = rootView.findViewById(R.id.project_deliver_count_tv1);
      if (projectDeliverCountTv1 == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = rootView.findViewById(R.id.project_name_tv);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.project_name_tv1;
      TextView projectNameTv1 = rootView.findViewById(R.id.project_name_tv1);
      if (projectNameTv1 == null) {
        break missingId;
      }

      id = R.id.project_rl;
      RelativeLayout projectRl = rootView.findViewById(R.id.project_rl);
      if (projectRl == null) {
        break missingId;
      }

      id = R.id.project_rl1;
      RelativeLayout projectRl1 = rootView.findViewById(R.id.project_rl1);
      if (projectRl1 == null) {
        break missingId;
      }

      id = R.id.project_time_tv;
      TextView projectTimeTv = rootView.findViewById(R.id.project_time_tv);
      if (projectTimeTv == null) {
        break missingId;
      }

      id = R.id.project_time_tv1;
      TextView projectTimeTv1 = rootView.findViewById(R.id.project_time_tv1);
      if (projectTimeTv1 == null) {
        break missingId;
      }

      id = R.id.project_type_tv;
      TextView projectTypeTv = rootView.findViewById(R.id.project_type_tv);
      if (projectTypeTv == null) {
        break missingId;
      }

      id = R.id.project_type_tv1;
      TextView projectTypeTv1 = rootView.findViewById(R.id.project_type_tv1);
      if (projectTypeTv1 == null) {
        break missingId;
      }

      // Sits between lookups but needs no null check, because the root is always present. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLy = (LinearLayout) rootView;

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(R.id.status_iv);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_iv1;
      ImageView statusIv1 = rootView.findViewById(R.id.status_iv1);
      if (statusIv1 == null) {
        break missingId;
      }

      // Searched like any other child, so a layout change that moves swipe_ly out of this tree
      // makes bind fail with that ID in the message.
      id = R.id.swipe_ly;
      SwipeLayout swipeLy = rootView.findViewById(R.id.swipe_ly);
      if (swipeLy == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = rootView.findViewById(R.id.unit_tv);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.unit_tv1;
      TextView unitTv1 = rootView.findViewById(R.id.unit_tv1);
      if (unitTv1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most of them are TextView, so a
      // swapped pair would still compile but would wire fields to the wrong views.
      return new ItemProjectBinding((LinearLayout) rootView, addressTv, addressTv1, dayTv, dayTv1,
          descTv, descTv1, binding_moreLy, projectAllCountTv, projectAllCountTv1,
          projectDeliverCountTv, projectDeliverCountTv1, projectNameTv, projectNameTv1, projectRl,
          projectRl1, projectTimeTv, projectTimeTv1, projectTypeTv, projectTypeTv1, rootLy, statusIv,
          statusIv1, swipeLy, unitTv, unitTv1);
    }
    // Example: if every view is present except unit_tv1, the sequence reaches the last check, id
    // is R.id.unit_tv1, and the message ends in its resource name, of the form
    // package:id/unit_tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
