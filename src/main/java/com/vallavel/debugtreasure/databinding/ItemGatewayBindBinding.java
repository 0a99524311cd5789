/*
 * Binds item_gateway_bind to final fields. inflate builds the ConstraintLayout tree and calls
 * bind, which looks up bind_btn, icon_search_tv, line_tv, msg_tv and title_tv in that order and
 * exposes the root both through getRoot and as bindGatewayCell. The first missing view stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemGatewayBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so the bind_btn element must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView bindBtn;

  /**
   * Same object as the root; bind sets it from the cast rootView without a lookup.
   */
  @NonNull
  public final ConstraintLayout bindGatewayCell;

  /**
   * An ImageView despite its name, matching the type bind asks findViewById for.
   */
  @NonNull
  public final ImageView iconSearchTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  private ItemGatewayBindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindBtn,
      @NonNull ConstraintLayout bindGatewayCell, @NonNull ImageView iconSearchTv,
      @NonNull TextView lineTv, @NonNull TextView msgTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.bindGatewayCell = bindGatewayCell;
    this.iconSearchTv = iconSearchTv;
    this.lineTv = lineTv;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the inflated root is returned rather than
    // parent.
    View root = inflater.inflate(R.layout.item_gateway_bind, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayBindBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.bind_btn;
      TextView bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      // This cast follows the bind_btn check, so a root that is not a ConstraintLayout throws
      // ClassCastException only if bind_btn was found.
      ConstraintLayout bindGatewayCell = (ConstraintLayout) rootView;

      id = R.id.icon_search_tv;
      // Asked for as an ImageView, so the element with this id must be an ImageView or a subclass.
      ImageView iconSearchTv = rootView.findViewById(id);
      if (iconSearchTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemGatewayBindBinding((ConstraintLayout) rootView, bindBtn, bindGatewayCell,
          iconSearchTv, lineTv, msgTv, titleTv);
    }
    // For example, if bind_btn and icon_search_tv exist but line_tv does not, id is R.id.line_tv
    // and the message ends with a name of the form package:id/line_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
