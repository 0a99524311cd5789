/*
 * Binds the row_icon_title_msg_check_view layout, a ConstraintLayout row holding a check box
 * image, an icon image, and title and message texts. inflate builds the tree and defers to bind,
 * which requires each child id to resolve before calling the private constructor. getRoot and
 * iconCellView return the same root object.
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

public final class RowIconTitleMsgCheckViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxIv;

  @NonNull
  public final ConstraintLayout iconCellView;

  @NonNull
  public final ImageView iconTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  private RowIconTitleMsgCheckViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxIv, @NonNull ConstraintLayout iconCellView,
      @NonNull ImageView iconTv, @NonNull TextView msgTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkBoxIv = checkBoxIv;
    this.iconCellView = iconCellView;
    this.iconTv = iconTv;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIconTitleMsgCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIconTitleMsgCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for it without attaching, so bind gets the
    // layout's own root. Attaching happens by hand only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_icon_title_msg_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIconTitleMsgCheckViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box_iv;
      ImageView checkBoxIv = rootView.findViewById(id);
      if (checkBoxIv == null) {
        break missingId;
      }

      // iconCellView is the root itself, cast between the lookups. A root of another type
      // therefore throws ClassCastException once check_box_iv has been found, before icon_tv is
      // searched.
      ConstraintLayout iconCellView = (ConstraintLayout) rootView;

      id = R.id.icon_tv;
      ImageView iconTv = rootView.findViewById(id);
      if (iconTv == null) {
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

      return new RowIconTitleMsgCheckViewBinding((ConstraintLayout) rootView, checkBoxIv,
          iconCellView, iconTv, msgTv, titleTv);
    }
    // Only reached after a break, with id still holding the first missing view's id, for example
    // R.id.msg_tv when msg_tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
