/*
 * Wraps the view tree of the activity_home_details layout in one object whose public final fields
 * give typed access to its fifteen named views, one of them held as a nested ToolbarTopViewBinding
 * instead of a view. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing tree to bind. Both routes end in bind, which looks each view up by id and then
 * either builds the instance through the private constructor or throws on the first missing id.
 * The object holds no state beyond these references, each set once.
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

public final class ActivityHomeDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, so the root and
   * every field below come from the same tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView automationTv;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final FragmentContainerView homeContent;

  @NonNull
  public final ImageView homeInfoIv;

  @NonNull
  public final TextView homeModelTv;

  @NonNull
  public final TextView homeNameTv;

  @NonNull
  public final LinearLayout lyHome;

  @NonNull
  public final TextView roomTv;

  @NonNull
  public final TextView sceneTv;

  @NonNull
  public final TextView securityTv;

  /**
   * Not a view but the binding of the included toolbar layout, so the toolbar's own child views
   * are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView tvDebugModeLoacl;

  @NonNull
  public final TextView tvDebugModeOnline;

  @NonNull
  public final TextView tvSyncHousename;

  @NonNull
  public final TextView useTemplatesTv;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), and bind passes
   * only references it has already checked for null.
   */
  private ActivityHomeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView automationTv, @NonNull TextView deviceTv,
      @NonNull FragmentContainerView homeContent, @NonNull ImageView homeInfoIv,
      @NonNull TextView homeModelTv, @NonNull TextView homeNameTv, @NonNull LinearLayout lyHome,
      @NonNull TextView roomTv, @NonNull TextView sceneTv, @NonNull TextView securityTv,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull TextView tvDebugModeLoacl,
      @NonNull TextView tvDebugModeOnline, @NonNull TextView tvSyncHousename,
      @NonNull TextView useTemplatesTv) {
    this.rootView = rootView;
    this.automationTv = automationTv;
    this.deviceTv = deviceTv;
    this.homeContent = homeContent;
    this.homeInfoIv = homeInfoIv;
    this.homeModelTv = homeModelTv;
    this.homeNameTv = homeNameTv;
    this.lyHome = lyHome;
    this.roomTv = roomTv;
    this.sceneTv = sceneTv;
    this.securityTv = securityTv;
    this.topBarView = topBarView;
    this.tvDebugModeLoacl = tvDebugModeLoacl;
    this.tvDebugModeOnline = tvDebugModeOnline;
    this.tvSyncHousename = tvSyncHousename;
    this.useTemplatesTv = useTemplatesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with a parent, LayoutInflater uses it only to build the
    // root's layout params, and the call returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_home_details, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, the same order as the constructor's parameters, and stops
   * at the first id that findViewById cannot find under rootView. Example: if device_tv is absent,
   * only automation_tv has been found, id still holds R.id.device_tv at the break, and the
   * exception names device_tv even if later views are also absent.
   */
  @NonNull
  public static ActivityHomeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view it was
    // looking for; only a full run reaches the return inside, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.automation_tv;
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

      id = R.id.ly_home;
      LinearLayout lyHome = rootView.findViewById(id);
      if (lyHome == null) {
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
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // The include's root is found by its id first and only then handed to
      // ToolbarTopViewBinding.bind, so that call never receives null from here.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.tv_debug_mode_loacl;
      TextView tvDebugModeLoacl = rootView.findViewById(id);
      if (tvDebugModeLoacl == null) {
        break missingId;
      }

      id = R.id.tv_debug_mode_online;
      TextView tvDebugModeOnline = rootView.findViewById(id);
      if (tvDebugModeOnline == null) {
        break missingId;
      }

      id = R.id.tv_sync_housename;
      TextView tvSyncHousename = rootView.findViewById(id);
      if (tvSyncHousename == null) {
        break missingId;
      }

      id = R.id.use_templates_tv;
      TextView useTemplatesTv = rootView.findViewById(id);
      if (useTemplatesTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after all fifteen lookups have succeeded.
      return new ActivityHomeDetailsBinding((LinearLayout) rootView, automationTv, deviceTv,
          homeContent, homeInfoIv, homeModelTv, homeNameTv, lyHome, roomTv, sceneTv, securityTv,
          binding_topBarView, tvDebugModeLoacl, tvDebugModeOnline, tvSyncHousename, useTemplatesTv);
    }
    // This turns the numeric ID into its full name, such as "com.vallavel.debugtreasure:id/room_tv", so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
