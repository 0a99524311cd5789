/*
 * Binds the pop_project_add layout, exposing its two TextViews as fields on a holder whose root is
 * a LinearLayout. Views come either from inflate, which creates the tree and forwards it, or from
 * bind called directly on a tree built elsewhere.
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

public final class PopProjectAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeProjectTv;

  @NonNull
  public final TextView hotelProjectTv;

  private PopProjectAddBinding(@NonNull LinearLayout rootView, @NonNull TextView homeProjectTv,
      @NonNull TextView hotelProjectTv) {
    this.rootView = rootView;
    this.homeProjectTv = homeProjectTv;
    this.hotelProjectTv = hotelProjectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProjectAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProjectAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.pop_project_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProjectAddBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // findViewById searches the root and its descendants. If home_project_tv is missing, control
    // skips the hotel lookup and goes straight to the throw with id still set.
    missingId: {
      id = R.id.home_project_tv;
      TextView homeProjectTv = (TextView) rootView.findViewById(id);
      if (homeProjectTv == null) {
        break missingId;
      }

      id = R.id.hotel_project_tv;
      TextView hotelProjectTv = (TextView) rootView.findViewById(id);
      if (hotelProjectTv == null) {
        break missingId;
      }

      // Reached only when both TextViews were found; the root cast needs a LinearLayout.
      return new PopProjectAddBinding((LinearLayout) rootView, homeProjectTv, hotelProjectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
