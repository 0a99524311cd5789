/*
 * Binds the item_test layout, a ConstraintLayout root with one required TextView found by
 * item_test_title_tv. inflate goes through bind, which throws naming that ID if the view is
 * absent.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single required child. bind fails unless the inflated layout holds a view with this ID.
   */
  @NonNull
  public final TextView itemTestTitleTv;

  private ItemTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTestTitleTv) {
    this.rootView = rootView;
    this.itemTestTitleTv = itemTestTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent by hand if asked. With attachToParent
    // set to true, parent must not be null.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_test_title_tv;
      TextView itemTestTitleTv = rootView.findViewById(id);
      if (itemTestTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds. A root of another
      // type raises ClassCastException here.
      return new ItemTestBinding((ConstraintLayout) rootView, itemTestTitleTv);
    }
    // Converts the missing ID into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
