/*
 * Gives typed access to the four LinearLayout rows of the pop_home_setting layout through final
 * fields. inflate builds the tree and delegates to bind. bind resolves every row by ID and
 * constructs the holder only when all four are found; otherwise it throws with the resource name
 * of the first row it could not find.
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

public final class PopHomeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataToCloudBtn;

  @NonNull
  public final LinearLayout homeBackingUpBtn;

  @NonNull
  public final LinearLayout homeCompleteBtn;

  @NonNull
  public final LinearLayout homeSaveBtn;

  private PopHomeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataToCloudBtn, @NonNull LinearLayout homeBackingUpBtn,
      @NonNull LinearLayout homeCompleteBtn, @NonNull LinearLayout homeSaveBtn) {
    this.rootView = rootView;
    this.dataToCloudBtn = dataToCloudBtn;
    this.homeBackingUpBtn = homeBackingUpBtn;
    this.homeCompleteBtn = homeCompleteBtn;
    this.homeSaveBtn = homeSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the root's
    // own layout_* values may be dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The view joins parent through addView below,
    // which needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.pop_home_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomeSettingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order dataToCloudBtn, homeBackingUpBtn, homeCompleteBtn, homeSaveBtn. The
    // first null breaks out to the throw, so with two rows missing only the earlier one is
    // reported.
    missingId: {
      id = R.id.data_to_cloud_btn;
      LinearLayout dataToCloudBtn = (LinearLayout) rootView.findViewById(id);
      if (dataToCloudBtn == null) {
        break missingId;
      }

      id = R.id.home_backing_up_btn;
      LinearLayout homeBackingUpBtn = (LinearLayout) rootView.findViewById(id);
      if (homeBackingUpBtn == null) {
        break missingId;
      }

      id = R.id.home_complete_btn;
      LinearLayout homeCompleteBtn = (LinearLayout) rootView.findViewById(id);
      if (homeCompleteBtn == null) {
        break missingId;
      }

      id = R.id.home_save_btn;
      LinearLayout homeSaveBtn = (LinearLayout) rootView.findViewById(id);
      if (homeSaveBtn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PopHomeSettingBinding((LinearLayout) rootView, dataToCloudBtn, homeBackingUpBtn,
          homeCompleteBtn, homeSaveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
