/*
 * Binds the item_template_details layout, whose root is a SwipeLayout, to typed fields. bind looks
 * up fourteen required children by ID in a fixed order and throws with the resource name of the
 * first one that is missing. One child, more_ly, is wrapped in a nested SwipeTemplateBinding, so
 * its inner views are reached through moreLy instead of through this class. Both inflate overloads
 * end in bind, and the private constructor stores the results in final fields once.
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
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class ItemTemplateDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView cloudTv;

  @NonNull
  public final LinearLayout dataLocationLl;

  @NonNull
  public final ImageView houseTypeIv;

  @NonNull
  public final TextView houseTypeTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final TextView localTv;

  /**
   * Holds a nested binding built from the more_ly view, not the view itself, so the inner views of
   * that element are reached through it.
   */
  @NonNull
  public final SwipeTemplateBinding moreLy;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final ImageView projectIv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final ConstraintLayout projectRl;

  @NonNull
  public final TextView projectTitleTv;

  /**
   * The same object as the root that getRoot returns; bind assigns it by a cast, with no lookup.
   */
  @NonNull
  public final SwipeLayout swipeLy;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so every instance comes from bind, which checks each looked-up view for null before
   * calling it.
   */
  private ItemTemplateDetailsBinding(@NonNull SwipeLayout rootView, @NonNull TextView cloudTv,
      @NonNull LinearLayout dataLocationLl, @NonNull ImageView houseTypeIv,
      @NonNull TextView houseTypeTv, @NonNull TextView lineTv, @NonNull TextView localTv,
      @NonNull SwipeTemplateBinding moreLy, @NonNull TextView optionTv,
      @NonNull ImageView projectIv, @NonNull TextView projectNameTv,
      @NonNull ConstraintLayout projectRl, @NonNull TextView projectTitleTv,
      @NonNull SwipeLayout swipeLy, @NonNull ImageView timeIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.cloudTv = cloudTv;
    this.dataLocationLl = dataLocationLl;
    this.houseTypeIv = houseTypeIv;
    this.houseTypeTv = houseTypeTv;
    this.lineTv = lineTv;
    this.localTv = localTv;
    this.moreLy = moreLy;
    this.optionTv = optionTv;
    this.projectIv = projectIv;
    this.projectNameTv = projectNameTv;
    this.projectRl = projectRl;
    this.projectTitleTv = projectTitleTv;
    this.swipeLy = swipeLy;
    this.timeIv = timeIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view to the parent by hand afterwards. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_template_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run from cloud_tv through time_tv in the order written. For example, with local_tv
    // and time_tv both missing, the message names local_tv.
    missingId: {
      id = R.id.cloud_tv;
      TextView cloudTv = rootView.findViewById(id);
      if (cloudTv == null) {
        break missingId;
      }

      id = R.id.data_location_ll;
      LinearLayout dataLocationLl = rootView.findViewById(id);
      if (dataLocationLl == null) {
        break missingId;
      }

      id = R.id.house_type_iv;
      ImageView houseTypeIv = rootView.findViewById(id);
      if (houseTypeIv == null) {
        break missingId;
      }

      id = R.id.house_type_tv;
      TextView houseTypeTv = rootView.findViewById(id);
      if (houseTypeTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      // Here line_tv must be a TextView, so a different widget type with that ID fails at runtime
      // with ClassCastException, not with the missing-view error.
      TextView lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.local_tv;
      TextView localTv = rootView.findViewById(id);
      if (localTv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      View moreLy = rootView.findViewById(id);
      if (moreLy == null) {
        break missingId;
      }
      // The nested binding is built as soon as more_ly is found, before option_tv and the
      // remaining views are checked, so it is built even when a later lookup fails and bind
      // throws.
      SwipeTemplateBinding binding_moreLy = SwipeTemplateBinding.bind(moreLy);

      id = R.id.option_tv;
      TextView optionTv = rootView.findViewById(id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.project_iv;
      ImageView projectIv = rootView.findViewById(id);
      if (projectIv == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = rootView.findViewById(id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.project_rl;
      ConstraintLayout projectRl = rootView.findViewById(id);
      if (projectRl == null) {
        break missingId;
      }

      id = R.id.project_title_tv;
      TextView projectTitleTv = rootView.findViewById(id);
      if (projectTitleTv == null) {
        break missingId;
      }

      // The root is cast after twelve successful lookups. A missing time_iv or time_tv is reported
      // only if this cast to SwipeLayout succeeds first.
      SwipeLayout swipeLy = (SwipeLayout) rootView;

      id = R.id.time_iv;
      ImageView timeIv = rootView.findViewById(id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemTemplateDetailsBinding((SwipeLayout) rootView, cloudTv, dataLocationLl,
          houseTypeIv, houseTypeTv, lineTv, localTv, binding_moreLy, optionTv, projectIv,
          projectNameTv, projectRl, projectTitleTv, swipeLy, timeIv, timeTv);
    }
    // The ID is converted to its package:type/name resource name so the exception shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
