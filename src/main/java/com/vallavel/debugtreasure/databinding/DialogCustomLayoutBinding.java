/*
 * Binds the dialog_custom_layout layout, whose root is a LinearLayout, to fields for its two text
 * buttons, two plain views, message and title. Both inflate paths call bind, which fetches each
 * child by ID and throws NullPointerException naming the first absent one, so a returned binding
 * never holds a null field.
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

/**
 * Use the static factory methods {@link DialogCustomLayoutBinding#inflate(android.view.LayoutInflater)}, {@link DialogCustomLayoutBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or {@link DialogCustomLayoutBinding#bind(android.view.View)} to create an instance.
 */
public final class DialogCustomLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView cancelBtn;

  @NonNull public final TextView confirmBtn;

  /**
   * Typed as plain View, so any view class under the line ID satisfies the lookup.
   */
  @NonNull public final View line;

  /**
   * Backed by the line_2 ID; the field name drops the underscore.
   */
  @NonNull public final View line2;

  @NonNull public final TextView messageTv;

  @NonNull public final TextView titleTv;

  private DialogCustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull View line, @NonNull View line2,
      @NonNull TextView messageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.line = line;
    this.line2 = line2;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from attaching the root; the parent still supplies LayoutParams so
    // the root's layout_* attributes apply.
    View root = inflater.inflate(R.layout.dialog_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null result jumps past the return to the throw below, with id naming the
    // view not found.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Example: with line present but line_2 absent, the break leaves id as R.id.line_2 and the
      // exception names that ID.
      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when
      // every child was found.
      return new DialogCustomLayoutBinding((LinearLayout) rootView, cancelBtn, confirmBtn, line,
          line2, messageTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
