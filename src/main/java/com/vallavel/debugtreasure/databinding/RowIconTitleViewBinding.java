/*
 * Binds the row_icon_title_view layout: a ConstraintLayout root with a Button under icon_tv and a
 * TextView under title_tv. inflate defers to bind, which checks both ids and builds the instance
 * through the private constructor.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class RowIconTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind casts the root and passes it for both parameters.
   */
  @NonNull
  public final ConstraintLayout iconCellView;

  @NonNull
  public final Button iconTv;

  @NonNull
  public final TextView titleTv;

  private RowIconTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconCellView, @NonNull Button iconTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconCellView = iconCellView;
    this.iconTv = iconTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIconTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIconTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root; addView attaches it
    // afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_icon_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIconTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist. id has no value yet, and every break
      // below follows an assignment to it.
      ConstraintLayout iconCellView = (ConstraintLayout) rootView;

      id = R.id.icon_tv;
      Button iconTv = rootView.findViewById(id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new RowIconTitleViewBinding((ConstraintLayout) rootView, iconCellView, iconTv,
          titleTv);
    }
    // With icon_tv missing, id equals R.id.icon_tv and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
