/*
 * Holds typed references to the views of the redebug_item_project layout, whose root is a
 * LinearLayout. Most views come in pairs, one plain and one with a 1 suffix, and each member of a
 * pair has its own id and is required. The inflate overloads create the view tree and pass it to
 * bind, which resolves each id in order, wraps more_ly in a SwipeBinding and builds the instance
 * through the private constructor. The root doubles as rootLy, while swipeLy is a SwipeLayout
 * found by id inside the tree rather than the root. A failed lookup ends bind with a
 * NullPointerException naming that id.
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

public final class RedebugItemProjectBinding implements ViewBinding {
  /**
   * Same object as rootLy: bind hands the cast root to both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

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
   * Wrapper for the more_ly child; its inner views are reached through the SwipeBinding, not
   * through fields of this class.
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
   * Not looked up by id; bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout rootLy;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final ImageView statusIv1;

  /**
   * Unlike the root in the house item binding, this SwipeLayout is a descendant located by the
   * swipe_ly id, so the inflated tree must contain it.
   */
  @NonNull
  public final SwipeLayout swipeLy;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView unitTv1;

  /**
   * Private, so bind is the only way to create an instance, and every field points at a view that
   * bind has already checked for null.
   */
  private RedebugItemProjectBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedebugItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedebugItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false keeps the returned view the layout's own root
    // for bind. Attaching is done by hand below, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.redebug_item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedebugItemProjectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path.
    // Because id is updated before each search, it always holds the id whose lookup failed.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.address_tv1;
      TextView addressTv1 = rootView.findViewById(id);
      if (addressTv1 == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.day_tv1;
      TextView dayTv1 = rootView.findViewById(id);
      if (dayTv1 == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.desc_tv1;
      TextView descTv1 = rootView.findViewById(id);
      if (descTv1 == null) {
        break missingId;
      }

      id = R.id.more_ly;
      View moreLy = rootView.findViewById(id);
      if (moreLy == null) {
        break missingId;
      }
      // SwipeBinding.bind runs as soon as more_ly is found, before the later ids are checked.
      SwipeBinding binding_moreLy = SwipeBinding.bind(moreLy);

      id = R.id.project_all_count_tv;
      TextView projectAllCountTv = rootView.findViewById(id);
      if (projectAllCountTv == null) {
        break missingId;
      }

      id = R.id.project_all_count_tv1;
      TextView projectAllCountTv1 = rootView.findViewById(id);
      if (projectAllCountTv1 == null) {
        break missingId;
      }

      id = R.id.project_deliver_count_tv;
      TextView projectDeliverCountTv = rootView.findViewById(id);
      if (projectDeliverCountTv == null) {
        break missingId;
      }

      id = R.id.project_deliver_count_tv1;
      TextView projectDeliverCountTv1 = rootView.findViewById(id);
      if (projectDeliverCountTv1 == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = rootView.findViewById(id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.project_name_tv1;
      TextView projectNameTv1 = rootView.findViewById(id);
      if (projectNameTv1 == null) {
        break missingId;
      }

      id = R.id.project_rl;
      RelativeLayout projectRl = rootView.findViewById(id);
      if (projectRl == null) {
        break missingId;
      }

      id = R.id.project_rl1;
      RelativeLayout projectRl1 = rootView.findViewById(id);
      if (projectRl1 == null) {
        break missingId;
      }

      id = R.id.project_time_tv;
      TextView projectTimeTv = rootView.findViewById(id);
      if (projectTimeTv == null) {
        break missingId;
      }

      id = R.id.project_time_tv1;
      TextView projectTimeTv1 = rootView.findViewById(id);
      if (projectTimeTv1 == null) {
        break missingId;
      }

      id = R.id.project_type_tv;
      TextView projectTypeTv = rootView.findViewById(id);
      if (projectTypeTv == null) {
        break missingId;
      }

      id = R.id.project_type_tv1;
      TextView projectTypeTv1 = rootView.findViewById(id);
      if (projectTypeTv1 == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after every id up to project_type_tv1 has been found.
      LinearLayout rootLy = (LinearLayout) rootView;

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_iv1;
      ImageView statusIv1 = rootView.findViewById(id);
      if (statusIv1 == null) {
        break missingId;
      }

      // Looked up as a descendant rather than taken from the root; if it is absent, the error
      // message names swipe_ly.
      id = R.id.swipe_ly;
      SwipeLayout swipeLy = rootView.findViewById(id);
      if (swipeLy == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.unit_tv1;
      TextView unitTv1 = rootView.findViewById(id);
      if (unitTv1 == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already stored in
      // rootLy.
      return new RedebugItemProjectBinding((LinearLayout) rootView, addressTv, addressTv1, dayTv,
          dayTv1, descTv, descTv1, binding_moreLy, projectAllCountTv, projectAllCountTv1,
          projectDeliverCountTv, projectDeliverCountTv1, projectNameTv, projectNameTv1, projectRl,
          projectRl1, projectTimeTv, projectTimeTv1, projectTypeTv, projectTypeTv1, rootLy,
          statusIv, statusIv1, swipeLy, unitTv, unitTv1);
    }
    // Example: a tree that lacks desc_tv1 but holds every view before it breaks with id equal to
    // R.id.desc_tv1, and getResourceName turns that into a package:id/desc_tv1 string appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
