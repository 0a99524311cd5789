/*
 * Holds the views of one category item row: an image and a name label inside the
 * adapter_category_item layout. Both inflate overloads end in bind. That method checks each
 * required child and builds the immutable holder, whose root LinearLayout is returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class AdapterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which has already checked that all three
   * references are non-null.
   */
  private AdapterCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUrl,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivUrl = ivUrl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; attaching happens only through the addView
    // step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_url;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      // If iv_url was found but tv_name was not, id now holds tv_name, and that name goes into the
      // exception.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterCategoryItemBinding((LinearLayout) rootView, ivUrl, tvName);
    }
    // getResourceName gives a string of the form package:id/name, so the message ends in, for
    // example, :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
