/*
 * Gives typed access to the views of the item_template layout, whose root is a LinearLayout.
 * inflate builds the layout and passes the root to bind. bind looks up four required children by
 * ID and either returns a binding that holds all of them or throws, naming the first ID it could
 * not find.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deviceItemRl;

  @NonNull
  public final ImageView iconIv;

  /**
   * Kept as a plain View, so the line_tv element may be any widget type.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private, so every instance comes from bind after each child lookup has returned non-null.
   */
  private ItemTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceItemRl, @NonNull ImageView iconIv, @NonNull View lineTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.deviceItemRl = deviceItemRl;
    this.iconIv = iconIv;
    this.lineTv = lineTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order device_item_rl, icon_iv, line_tv, name_tv. If both icon_iv and
    // name_tv are absent, the message names icon_iv.
    missingId: {
      id = R.id.device_item_rl;
      RelativeLayout deviceItemRl = rootView.findViewById(id);
      if (deviceItemRl == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      View lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A missing child is therefore
      // reported before a wrong root type could raise ClassCastException.
      return new ItemTemplateBinding((LinearLayout) rootView, deviceItemRl, iconIv, lineTv,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
