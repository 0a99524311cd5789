/*
 * Gives typed access to the views of the item_home_data_upload layout, a SwipeLayout row whose
 * included upload_more_ly view is wrapped in SwipeUploadDataBinding. bind checks fourteen child
 * ids in a fixed order and builds the instance only when every one is found. The root itself
 * becomes uploadSwipeLy, so that field and getRoot return one object. inflate creates the layout
 * and delegates to bind, which can also be called on a view inflated elsewhere.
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

public final class ItemHomeDataUploadBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView communityNameTv;

  @NonNull
  public final ImageView doorModelIv;

  @NonNull
  public final RelativeLayout doorModelRl;

  @NonNull
  public final TextView doorModelTv;

  @NonNull
  public final RelativeLayout homeUploadDataRl;

  @NonNull
  public final ImageView projectIv;

  @NonNull
  public final RelativeLayout projectRl;

  @NonNull
  public final ImageView saveTimeIv;

  @NonNull
  public final RelativeLayout saveTimeRl;

  @NonNull
  public final TextView saveTimeTv;

  @NonNull
  public final ImageView uploadChooseIv;

  @NonNull
  public final LinearLayout uploadChooseLy;

  /**
   * Holds the nested binding for upload_more_ly, not the view itself; its children are reached
   * through this object.
   */
  @NonNull
  public final SwipeUploadDataBinding uploadMoreLy;

  /**
   * Set from the root in bind, not by id, so it is the same SwipeLayout as getRoot().
   */
  @NonNull
  public final SwipeLayout uploadSwipeLy;

  private ItemHomeDataUploadBinding(@NonNull SwipeLayout rootView, @NonNull TextView addressTv,
      @NonNull TextView communityNameTv, @NonNull ImageView doorModelIv,
      @NonNull RelativeLayout doorModelRl, @NonNull TextView doorModelTv,
      @NonNull RelativeLayout homeUploadDataRl, @NonNull ImageView projectIv,
      @NonNull RelativeLayout projectRl, @NonNull ImageView saveTimeIv,
      @NonNull RelativeLayout saveTimeRl, @NonNull TextView saveTimeTv,
      @NonNull ImageView uploadChooseIv, @NonNull LinearLayout uploadChooseLy,
      @NonNull SwipeUploadDataBinding uploadMoreLy, @NonNull SwipeLayout uploadSwipeLy) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.communityNameTv = communityNameTv;
    this.doorModelIv = doorModelIv;
    this.doorModelRl = doorModelRl;
    this.doorModelTv = doorModelTv;
    this.homeUploadDataRl = homeUploadDataRl;
    this.projectIv = projectIv;
    this.projectRl = projectRl;
    this.saveTimeIv = saveTimeIv;
    this.saveTimeRl = saveTimeRl;
    this.saveTimeTv = saveTimeTv;
    this.uploadChooseIv = uploadChooseIv;
    this.uploadChooseLy = uploadChooseLy;
    this.uploadMoreLy = uploadMoreLy;
    this.uploadSwipeLy = uploadSwipeLy;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDataUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and gets no layout params from
    // a container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDataUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the layout's own SwipeLayout, since inflate returns the parent
    // when attaching. The parent still supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_data_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDataUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if door_model_rl is
      // absent, address_tv, community_name_tv and door_model_iv have been found, id holds
      // R.id.door_model_rl, and the later ids are never searched.
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.community_name_tv;
      TextView communityNameTv = rootView.findViewById(id);
      if (communityNameTv == null) {
        break missingId;
      }

      id = R.id.door_model_iv;
      ImageView doorModelIv = rootView.findViewById(id);
      if (doorModelIv == null) {
        break missingId;
      }

      id = R.id.door_model_rl;
      // The variable's type drives the implicit cast from findViewById, so door_model_rl must be a
      // RelativeLayout or a ClassCastException is thrown instead of a null.
      RelativeLayout doorModelRl = rootView.findViewById(id);
      if (doorModelRl == null) {
        break missingId;
      }

      id = R.id.door_model_tv;
      TextView doorModelTv = rootView.findViewById(id);
      if (doorModelTv == null) {
        break missingId;
      }

      id = R.id.home_upload_data_rl;
      RelativeLayout homeUploadDataRl = rootView.findViewById(id);
      if (homeUploadDataRl == null) {
        break missingId;
      }

      id = R.id.project_iv;
      ImageView projectIv = rootView.findViewById(id);
      if (projectIv == null) {
        break missingId;
      }

      id = R.id.project_rl;
      RelativeLayout projectRl = rootView.findViewById(id);
      if (projectRl == null) {
        break missingId;
      }

      id = R.id.save_time_iv;
      ImageView saveTimeIv = rootView.findViewById(id);
      if (saveTimeIv == null) {
        break missingId;
      }

      id = R.id.save_time_rl;
      RelativeLayout saveTimeRl = rootView.findViewById(id);
      if (saveTimeRl == null) {
        break missingId;
      }

      id = R.id.save_time_tv;
      TextView saveTimeTv = rootView.findViewById(id);
      if (saveTimeTv == null) {
        break missingId;
      }

      id = R.id.upload_choose_iv;
      ImageView uploadChooseIv = rootView.findViewById(id);
      if (uploadChooseIv == null) {
        break missingId;
      }

      id = R.id.upload_choose_ly;
      LinearLayout uploadChooseLy = rootView.findViewById(id);
      if (uploadChooseLy == null) {
        break missingId;
      }

      id = R.id.upload_more_ly;
      // Fetched as a plain View because it is passed to SwipeUploadDataBinding.bind, and that
      // call's result is stored instead.
      View uploadMoreLy = rootView.findViewById(id);
      if (uploadMoreLy == null) {
        break missingId;
      }
      SwipeUploadDataBinding binding_uploadMoreLy = SwipeUploadDataBinding.bind(uploadMoreLy);

      // The root cast comes after every lookup, so a missing id is reported before a root of the
      // wrong type is noticed. Both this cast and the constructor's cast need a SwipeLayout root.
      SwipeLayout uploadSwipeLy = (SwipeLayout) rootView;

      return new ItemHomeDataUploadBinding((SwipeLayout) rootView, addressTv, communityNameTv,
          doorModelIv, doorModelRl, doorModelTv, homeUploadDataRl, projectIv, projectRl, saveTimeIv,
          saveTimeRl, saveTimeTv, uploadChooseIv, uploadChooseLy, binding_uploadMoreLy,
          uploadSwipeLy);
    }
    // getResourceName turns the last recorded id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
