/*
 * Wraps the dialog_headaddlist layout, whose root is a ConstraintLayout. It holds three text
 * views, a separator view, a relative layout, a scroll view and a recycler view, all found by ID.
 * Both inflate overloads end in bind, which can also be called on a view that is already inflated.
 * bind checks each ID in turn and either returns a fully populated binding or throws naming the
 * first ID it could not find.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DialogHeadaddlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogHeadCancelTv;

  @NonNull
  public final TextView dialogHeadConfirmTv;

  @NonNull
  public final TextView dialogHeadTitleTv;

  @NonNull
  public final View dialogLineV;

  @NonNull
  public final RelativeLayout dialogRl;

  @NonNull
  public final NestedScrollView downUpdateSv;

  @NonNull
  public final RecyclerView listRlv;

  private DialogHeadaddlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogHeadCancelTv, @NonNull TextView dialogHeadConfirmTv,
      @NonNull TextView dialogHeadTitleTv, @NonNull View dialogLineV,
      @NonNull RelativeLayout dialogRl, @NonNull NestedScrollView downUpdateSv,
      @NonNull RecyclerView listRlv) {
    this.rootView = rootView;
    this.dialogHeadCancelTv = dialogHeadCancelTv;
    this.dialogHeadConfirmTv = dialogHeadConfirmTv;
    this.dialogHeadTitleTv = dialogHeadTitleTv;
    this.dialogLineV = dialogLineV;
    this.dialogRl = dialogRl;
    this.downUpdateSv = downUpdateSv;
    this.listRlv = listRlv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadaddlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root carries no parent layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadaddlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflation identical whether or not
    // the caller attaches. attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_headaddlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadaddlistBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id. A break therefore leaves id pointing at the missing
    // view, and the checks stop at the first absent one.
    int id;
    missingId: {
      id = R.id.dialog_head_cancel_tv;
      TextView dialogHeadCancelTv = (TextView) rootView.findViewById(id);
      if (dialogHeadCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_head_confirm_tv;
      TextView dialogHeadConfirmTv = (TextView) rootView.findViewById(id);
      if (dialogHeadConfirmTv == null) {
        break missingId;
      }

      id = R.id.dialog_head_title_tv;
      TextView dialogHeadTitleTv = (TextView) rootView.findViewById(id);
      if (dialogHeadTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_line_v;
      // The separator is kept as a plain View with no cast, so its class in the layout may change
      // without breaking bind.
      View dialogLineV = rootView.findViewById(id);
      if (dialogLineV == null) {
        break missingId;
      }

      id = R.id.dialog_rl;
      RelativeLayout dialogRl = (RelativeLayout) rootView.findViewById(id);
      if (dialogRl == null) {
        break missingId;
      }

      id = R.id.down_update_sv;
      NestedScrollView downUpdateSv = (NestedScrollView) rootView.findViewById(id);
      if (downUpdateSv == null) {
        break missingId;
      }

      id = R.id.list_rlv;
      RecyclerView listRlv = (RecyclerView) rootView.findViewById(id);
      if (listRlv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. The cast throws
      // ClassCastException if the layout's root is another type.
      return new DialogHeadaddlistBinding((ConstraintLayout) rootView, dialogHeadCancelTv,
          dialogHeadConfirmTv, dialogHeadTitleTv, dialogLineV, dialogRl, downUpdateSv, listRlv);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
