/*
 * Binds item_driver_detail to final fields. inflate builds the LinearLayout tree and calls bind,
 * which finds three TextViews by id and exposes the root twice, through getRoot and as
 * gatewayItemCl. Lookups stop at the first missing view, and that view's resource name goes into
 * the thrown NullPointerException.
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

public final class ItemDriverDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView downloadTv;

  /**
   * Refers to the root itself, not to a separate child; bind sets it from the cast rootView.
   */
  @NonNull
  public final LinearLayout gatewayItemCl;

  @NonNull
  public final TextView nameTv;

  private ItemDriverDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteTv,
      @NonNull TextView downloadTv, @NonNull LinearLayout gatewayItemCl, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.downloadTv = downloadTv;
    this.gatewayItemCl = gatewayItemCl;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params and the inflated root itself is
    // returned.
    View root = inflater.inflate(R.layout.item_driver_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.delete_tv;
      // The search is limited to rootView's own tree, so ids such as name_tv that other layouts
      // also use do not clash.
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = rootView.findViewById(id);
      if (downloadTv == null) {
        break missingId;
      }

      // The cast sits between the download_tv and name_tv checks. A wrong root type with delete_tv
      // and download_tv present therefore throws ClassCastException before name_tv is looked up.
      LinearLayout gatewayItemCl = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemDriverDetailBinding((LinearLayout) rootView, deleteTv, downloadTv,
          gatewayItemCl, nameTv);
    }
    // For example, if delete_tv is found but download_tv is not, id is R.id.download_tv and the
    // message ends with a name of the form package:id/download_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
