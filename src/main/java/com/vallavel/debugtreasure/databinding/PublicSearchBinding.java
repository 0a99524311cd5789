/*
 * Binds the public_search layout, exposing its EditText and an ImageView named tvClear on a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks up both children
 * and builds the holder, or throws naming the missing one.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class PublicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView tvClear;

  private PublicSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEt,
      @NonNull ImageView tvClear) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not the parent. When
    // attaching is requested, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.public_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSearchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // search_et is checked first; if it is absent, tvClear is never looked up and the error names
    // search_et.
    missingId: {
      id = R.id.search_et;
      EditText searchEt = (EditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tvClear;
      ImageView tvClear = (ImageView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new PublicSearchBinding((LinearLayout) rootView, searchEt, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
