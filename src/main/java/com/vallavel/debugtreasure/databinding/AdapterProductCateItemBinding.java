/*
 * Holds typed references to the views of the product category item layout, so callers can reach
 * them without repeated lookups. An instance comes from either inflate overload, which inflates
 * the layout and hands its root to bind, or from calling bind on a view already inflated from that
 * layout. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A returned binding therefore has every
 * field set.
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

public final class AdapterProductCateItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever root it is given to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpk;

  private AdapterProductCateItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUrl,
      @NonNull View line, @NonNull TextView tvName, @NonNull TextView tvSpk) {
    this.rootView = rootView;
    this.ivUrl = ivUrl;
    this.line = line;
    this.tvName = tvName;
    this.tvSpk = tvSpk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step so it happens only on request. Calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_product_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductCateItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves the failing id for the message below.
    // For example, if iv_url is found but line is not, the exception carries the resource name of
    // R.id.line.
    missingId: {
      id = R.id.iv_url;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_spk;
      TextView tvSpk = rootView.findViewById(id);
      if (tvSpk == null) {
        break missingId;
      }

      return new AdapterProductCateItemBinding((LinearLayout) rootView, ivUrl, line, tvName, tvSpk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
