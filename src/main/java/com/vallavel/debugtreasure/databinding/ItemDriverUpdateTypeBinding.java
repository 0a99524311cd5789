/*
 * Binds item_driver_update_type to final fields. inflate builds the tree and hands it to bind,
 * which looks up four TextViews (brand_tv, name_tv, oeder_tv, tie_tv) in that order and reuses the
 * LinearLayout root as gatewayItemCl. If any lookup returns null, bind stops and throws
 * NullPointerException with that view's resource name.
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

public final class ItemDriverUpdateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandTv;

  /**
   * Not a separate child: bind assigns the cast root, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout gatewayItemCl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView oederTv;

  @NonNull
  public final TextView tieTv;

  private ItemDriverUpdateTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView brandTv,
      @NonNull LinearLayout gatewayItemCl, @NonNull TextView nameTv, @NonNull TextView oederTv,
      @NonNull TextView tieTv) {
    this.rootView = rootView;
    this.brandTv = brandTv;
    this.gatewayItemCl = gatewayItemCl;
    this.nameTv = nameTv;
    this.oederTv = oederTv;
    this.tieTv = tieTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverUpdateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverUpdateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, and parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_driver_update_type, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverUpdateTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.brand_tv;
      TextView brandTv = rootView.findViewById(id);
      if (brandTv == null) {
        break missingId;
      }

      // The cast follows the brand_tv check, so a missing brand_tv is reported before a wrong root
      // type is detected.
      LinearLayout gatewayItemCl = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.oeder_tv;
      TextView oederTv = rootView.findViewById(id);
      if (oederTv == null) {
        break missingId;
      }

      id = R.id.tie_tv;
      // Checked last; reaching it means the three earlier TextViews were all found.
      TextView tieTv = rootView.findViewById(id);
      if (tieTv == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as gatewayItemCl.
      return new ItemDriverUpdateTypeBinding((LinearLayout) rootView, brandTv, gatewayItemCl,
          nameTv, oederTv, tieTv);
    }
    // id holds the first missing view's id; if only tie_tv is absent, the message ends with a name
    // of the form package:id/tie_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
