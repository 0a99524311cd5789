/*
 * Gives typed, non-null access to the views of the activity_view_template_config layout, whose
 * root is a LinearLayout. inflate builds the layout and passes its root to bind, and bind may also
 * be used on a root that already exists. bind checks each required ID in a fixed order, wraps the
 * top bar in a nested ToolbarTopViewBinding, and builds the object only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first ID it could not find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityViewTemplateConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView automationTv;

  @NonNull
  public final TextView deviceTv;

  /**
   * Only the FragmentContainerView itself is held here; whatever fragment it hosts is not reached
   * through this binding.
   */
  @NonNull
  public final FragmentContainerView homeContent;

  @NonNull
  public final ImageView homeInfoIv;

  @NonNull
  public final TextView homeModelTv;

  @NonNull
  public final TextView homeNameTv;

  @NonNull
  public final TextView roomTv;

  @NonNull
  public final TextView sceneTv;

  @NonNull
  public final TextView securityTv;

  /**
   * Stored as a nested binding so the toolbar's children are reached through its fields.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  private ActivityViewTemplateConfigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView automationTv, @NonNull TextView deviceTv,
      @NonNull FragmentContainerView homeContent, @NonNull ImageView homeInfoIv,
      @NonNull TextView homeModelTv, @NonNull TextView homeNameTv, @NonNull TextView roomTv,
      @NonNull TextView sceneTv, @NonNull TextView securityTv,
      @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.automationTv = automationTv;
    this.deviceTv = deviceTv;
    this.homeContent = homeContent;
    this.homeInfoIv = homeInfoIv;
    this.homeModelTv = homeModelTv;
    this.homeNameTv = homeNameTv;
    this.roomTv = roomTv;
    this.sceneTv = sceneTv;
    this.securityTv = securityTv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTemplateConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTemplateConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root, which bind needs, while a non-null parent
    // still supplies its layout params. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_view_template_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTemplateConfigBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID being looked up, so
    // the throw below reports exactly that view.
    missingId: {
      id = R.id.automation_tv;
      // findViewById casts its result to the assigned type without a check, so a view with this ID
      // but a different class throws a ClassCastException rather than being reported as missing.
      TextView automationTv = rootView.findViewById(id);
      if (automationTv == null) {
        break missingId;
      }

      id = R.id.device_tv;
      TextView deviceTv = rootView.findViewById(id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.home_content;
      FragmentContainerView homeContent = rootView.findViewById(id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.home_info_iv;
      ImageView homeInfoIv = rootView.findViewById(id);
      if (homeInfoIv == null) {
        break missingId;
      }

      id = R.id.home_model_tv;
      TextView homeModelTv = rootView.findViewById(id);
      if (homeModelTv == null) {
        break missingId;
      }

      id = R.id.home_name_tv;
      TextView homeNameTv = rootView.findViewById(id);
      if (homeNameTv == null) {
        break missingId;
      }

      id = R.id.room_tv;
      TextView roomTv = rootView.findViewById(id);
      if (roomTv == null) {
        break missingId;
      }

      id = R.id.scene_tv;
      TextView sceneTv = rootView.findViewById(id);
      if (sceneTv == null) {
        break missingId;
      }

      id = R.id.security_tv;
      TextView securityTv = rootView.findViewById(id);
      if (securityTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // Looked up as a plain View and checked for null before being wrapped, so a missing top bar
      // is reported under top_bar_view by this method.
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding bindingTopBarView = ToolbarTopViewBinding.bind(topBarView);

      // The cast requires the root to be a LinearLayout. A root of any other type throws a
      // ClassCastException here after all the children have been found.
      return new ActivityViewTemplateConfigBinding((LinearLayout) rootView, automationTv, deviceTv,
          homeContent, homeInfoIv, homeModelTv, homeNameTv, roomTv, sceneTv, securityTv,
          bindingTopBarView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name. Only the first
    // missing ID in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
