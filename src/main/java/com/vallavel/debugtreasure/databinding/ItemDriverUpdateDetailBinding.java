/*
 * Binds item_driver_update_detail to final fields. inflate builds the tree and calls bind, which
 * finds bind_btn, line_view and name_tv in order and reuses the LinearLayout root as
 * gatewayItemCl. A missing view stops the lookups and its resource name is put into the thrown
 * NullPointerException.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemDriverUpdateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so the element with id bind_btn must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView bindBtn;

  /**
   * Same object as rootView; set from the cast root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout gatewayItemCl;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  private ItemDriverUpdateDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bindBtn,
      @NonNull LinearLayout gatewayItemCl, @NonNull View lineView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.gatewayItemCl = gatewayItemCl;
    this.lineView = lineView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverUpdateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverUpdateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent, when given, only determines the root's layout params.
    View root = inflater.inflate(R.layout.item_driver_update_detail, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverUpdateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.bind_btn;
      TextView bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      // Comes right after the bind_btn check, so a root of the wrong type throws
      // ClassCastException only if bind_btn exists.
      LinearLayout gatewayItemCl = (LinearLayout) rootView;

      id = R.id.line_view;
      // line_view may be any View type, so only its presence is checked.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemDriverUpdateDetailBinding((LinearLayout) rootView, bindBtn, gatewayItemCl,
          lineView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with bind_btn and line_view found but name_tv missing, the message carries a
    // name of the form package:id/name_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
