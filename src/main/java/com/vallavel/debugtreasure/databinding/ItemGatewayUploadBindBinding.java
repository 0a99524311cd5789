/*
 * Gives typed access to the views of the item_gateway_upload_bind layout, including a nested
 * binding for the included more_ly view and a SwipeLayout child. bind checks the required ids in
 * order and treats the root itself as bindGatewayCell. It wraps more_ly in
 * SwipeGatewayConfigBinding before the instance is built. The first missing id ends binding with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class ItemGatewayUploadBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindBtn;

  @NonNull
  public final LinearLayout bindGatewayCell;

  @NonNull
  public final TextView gatewayLevelTv;

  @NonNull
  public final ImageView iconSearchTv;

  @NonNull
  public final TextView lineTv;

  /**
   * Holds the binding object for the included layout, not the raw view, so its children are
   * reached through this field.
   */
  @NonNull
  public final SwipeGatewayConfigBinding moreLy;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final SwipeLayout swipeLy;

  @NonNull
  public final TextView titleTv;

  private ItemGatewayUploadBindBinding(@NonNull LinearLayout rootView, @NonNull TextView bindBtn,
      @NonNull LinearLayout bindGatewayCell, @NonNull TextView gatewayLevelTv,
      @NonNull ImageView iconSearchTv, @NonNull TextView lineTv,
      @NonNull SwipeGatewayConfigBinding moreLy, @NonNull TextView msgTv,
      @NonNull SwipeLayout swipeLy, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.bindGatewayCell = bindGatewayCell;
    this.gatewayLevelTv = gatewayLevelTv;
    this.iconSearchTv = iconSearchTv;
    this.lineTv = lineTv;
    this.moreLy = moreLy;
    this.msgTv = msgTv;
    this.swipeLy = swipeLy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayUploadBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayUploadBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_gateway_upload_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayUploadBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bind_btn;
      TextView bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      // The root doubles as bindGatewayCell. This cast comes after the bind_btn check, so a
      // missing bind_btn is reported first. A root that is not a LinearLayout fails here, before
      // the remaining lookups.
      LinearLayout bindGatewayCell = (LinearLayout) rootView;

      id = R.id.gateway_level_tv;
      TextView gatewayLevelTv = rootView.findViewById(id);
      if (gatewayLevelTv == null) {
        break missingId;
      }

      id = R.id.icon_search_tv;
      ImageView iconSearchTv = rootView.findViewById(id);
      if (iconSearchTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      // more_ly is fetched as a plain View because it is handed to the included layout's own
      // binding class rather than stored directly.
      View moreLy = rootView.findViewById(id);
      if (moreLy == null) {
        break missingId;
      }
      // This nested bind runs before msg_tv, swipe_ly and title_tv are checked, so if it throws,
      // that error surfaces ahead of any missing view among those three.
      SwipeGatewayConfigBinding binding_moreLy = SwipeGatewayConfigBinding.bind(moreLy);

      id = R.id.msg_tv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.swipe_ly;
      // swipe_ly is a child here, found by id like the other views, unlike the root.
      SwipeLayout swipeLy = rootView.findViewById(id);
      if (swipeLy == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemGatewayUploadBindBinding((LinearLayout) rootView, bindBtn, bindGatewayCell,
          gatewayLevelTv, iconSearchTv, lineTv, binding_moreLy, msgTv, swipeLy, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
