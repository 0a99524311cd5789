/*
 * Binds item_driver_type to final fields. inflate builds the tree and passes it to bind, which
 * finds brand_tv, name_tv and oeder_tv in that order and reuses the LinearLayout root as
 * gatewayItemCl. The first absent id stops the lookups and is reported in a NullPointerException.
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

public final class ItemDriverTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandTv;

  /**
   * The same object as the root returned by getRoot, not a looked-up child.
   */
  @NonNull
  public final LinearLayout gatewayItemCl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView oederTv;

  private ItemDriverTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView brandTv,
      @NonNull LinearLayout gatewayItemCl, @NonNull TextView nameTv, @NonNull TextView oederTv) {
    this.rootView = rootView;
    this.brandTv = brandTv;
    this.gatewayItemCl = gatewayItemCl;
    this.nameTv = nameTv;
    this.oederTv = oederTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_driver_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.brand_tv;
      TextView brandTv = rootView.findViewById(id);
      if (brandTv == null) {
        break missingId;
      }

      // Placed after the brand_tv check, so a missing brand_tv is reported before any
      // ClassCastException from a root that is not a LinearLayout.
      LinearLayout gatewayItemCl = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // oeder_tv is checked last, so it is named in the error only when the earlier views exist.
      id = R.id.oeder_tv;
      TextView oederTv = rootView.findViewById(id);
      if (oederTv == null) {
        break missingId;
      }

      return new ItemDriverTypeBinding((LinearLayout) rootView, brandTv, gatewayItemCl, nameTv,
          oederTv);
    }
    // id names the failed lookup, e.g. R.id.name_tv if brand_tv was found but name_tv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
