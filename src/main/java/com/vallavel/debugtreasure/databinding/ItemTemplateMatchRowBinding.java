/*
 * Binds the item_template_match_row layout, whose root is a ConstraintLayout, to typed fields.
 * bind first takes the root as baseRl, then looks up four required children by ID, and throws with
 * the resource name of the first one missing. inflate builds the layout, optionally attaches it,
 * and then delegates to bind. The fields are set once in the private constructor.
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

public final class ItemTemplateMatchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root object itself, taken by a cast in bind without a lookup, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout baseRl;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageView optionIv;

  private ItemTemplateMatchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseRl, @NonNull TextView deviceNameTv, @NonNull ImageView iconIv,
      @NonNull TextView msgTv, @NonNull ImageView optionIv) {
    this.rootView = rootView;
    this.baseRl = baseRl;
    this.deviceNameTv = deviceNameTv;
    this.iconIv = iconIv;
    this.msgTv = msgTv;
    this.optionIv = optionIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateMatchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and calls addView afterwards if asked. parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ItemTemplateMatchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_match_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateMatchRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any ID is set. A root that is not a ConstraintLayout throws
      // ClassCastException before any child is looked up, and no break can happen while id is
      // still unassigned.
      ConstraintLayout baseRl = (ConstraintLayout) rootView;

      // Children are checked in the order device_name_tv, icon_iv, msg_tv, option_iv. With icon_iv
      // and option_iv both absent, the message names icon_iv.
      id = R.id.device_name_tv;
      TextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.option_iv;
      ImageView optionIv = rootView.findViewById(id);
      if (optionIv == null) {
        break missingId;
      }

      return new ItemTemplateMatchRowBinding((ConstraintLayout) rootView, baseRl, deviceNameTv,
          iconIv, msgTv, optionIv);
    }
    // Reports the failing ID by its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
