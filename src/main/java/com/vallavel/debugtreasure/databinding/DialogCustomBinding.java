/*
 * Binds the dialog_custom layout into typed fields for its buttons, texts and icons. inflate
 * creates the tree and hands it to bind, which finds eight children by ID in a fixed order and
 * stops at the first one missing, throwing with that ID's resource name. The ConstraintLayout root
 * is stored twice, as the private rootView returned by getRoot and as the public viewOnclick, so
 * both refer to the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * Use the static factory methods {@link DialogCustomBinding#inflate(android.view.LayoutInflater)}, {@link DialogCustomBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or {@link DialogCustomBinding#bind(android.view.View)} to create an instance.
 */
public final class DialogCustomBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout; bind casts the inflated root to it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout cancelLy;

  @NonNull public final TextView cancelTv;

  @NonNull public final ImageView closeIv;

  @NonNull public final LinearLayout closeLy;

  @NonNull public final TextView contentTv;

  @NonNull public final TextView sureTv;

  @NonNull public final TextView titleTv;

  @NonNull public final ImageView topIconIv;

  /**
   * Not a child lookup: bind assigns the root here, so this is the same instance getRoot returns.
   */
  @NonNull public final ConstraintLayout viewOnclick;

  private DialogCustomBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cancelLy,
      @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull LinearLayout closeLy,
      @NonNull TextView contentTv, @NonNull TextView sureTv, @NonNull TextView titleTv,
      @NonNull ImageView topIconIv, @NonNull ConstraintLayout viewOnclick) {
    this.rootView = rootView;
    this.cancelLy = cancelLy;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.closeLy = closeLy;
    this.contentTv = contentTv;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
    this.topIconIv = topIconIv;
    this.viewOnclick = viewOnclick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams without attaching; attaching, if requested, happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed sequence; if, for example, cancel_tv and close_iv are both absent,
    // only cancel_tv is reported because the first break exits the block.
    missingId: {
      id = R.id.cancel_ly;
      LinearLayout cancelLy = rootView.findViewById(id);
      if (cancelLy == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.close_ly;
      LinearLayout closeLy = rootView.findViewById(id);
      if (closeLy == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_icon_iv;
      ImageView topIconIv = rootView.findViewById(id);
      if (topIconIv == null) {
        break missingId;
      }

      // The root has no ID lookup and cannot be missing, so assigning it needs no null check.
      ConstraintLayout viewOnclick = (ConstraintLayout) rootView;

      return new DialogCustomBinding((ConstraintLayout) rootView, cancelLy, cancelTv, closeIv,
          closeLy, contentTv, sureTv, titleTv, topIconIv, viewOnclick);
    }
    // id holds the last ID tried, which is the missing one, since every successful lookup falls
    // through to the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
