/*
 * Binds the adapter_category_list_item layout, which has a RecyclerView rv_category and a name
 * label, into a holder with final fields. inflate creates the view tree, and bind resolves the
 * children by ID. bind fails fast with the resource name of the first child it cannot find.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class AdapterCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its adapter and layout manager are not set by this class; whoever holds the binding must
   * configure them before any items appear.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvName;

  private AdapterCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container at hand; same as passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block so its ID can be reported.
    int id;
    missingId: {
      // findViewById searches the root and its whole subtree and returns the first match, so a
      // duplicate ID deeper in the tree could resolve to that other view.
      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast assumes the layout's top element is a
      // LinearLayout.
      return new AdapterCategoryListItemBinding((LinearLayout) rootView, rvCategory, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
