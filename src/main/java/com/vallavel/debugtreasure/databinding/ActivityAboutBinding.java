/*
 * Gives typed access to the About screen's views. inflate builds the layout, optionally adds it to
 * a parent, then passes its root to bind. bind looks up each required id in a fixed order, wraps
 * the two included rows and the toolbar in their own bindings, and hands them all to the private
 * constructor. Later code reads these fields instead of calling findViewById again.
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
 * Holds the views of activity_about: the toolbar, the two agreement rows and the delete-account
 * text. Every field is non-null once bind returns.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout, so the layout's root has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by PublicPageContentRowBinding.bind from the view found under centre_include_privacy;
   * callers reach that row's own views through it.
   */
  @NonNull
  public final PublicPageContentRowBinding centreIncludePrivacy;

  @NonNull
  public final PublicPageContentRowBinding centreIncludeService;

  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView tvDelete;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull PublicPageContentRowBinding centreIncludePrivacy,
      @NonNull PublicPageContentRowBinding centreIncludeService,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.centreIncludePrivacy = centreIncludePrivacy;
    this.centreIncludeService = centreIncludeService;
    this.topBarView = topBarView;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and attachToParent false, so the returned root is not attached to anything
   * yet.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; attaching is done by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in the order written here, and the first missing one ends the search. For
    // example, with the privacy row present but centre_include_service absent, id still holds
    // centre_include_service when the break happens, so the message names that view.
    missingId: {
      id = R.id.centre_include_privacy;
      View centreIncludePrivacy = rootView.findViewById(id);
      if (centreIncludePrivacy == null) {
        break missingId;
      }
      PublicPageContentRowBinding binding_centreIncludePrivacy = PublicPageContentRowBinding.bind(centreIncludePrivacy);

      id = R.id.centre_include_service;
      View centreIncludeService = rootView.findViewById(id);
      if (centreIncludeService == null) {
        break missingId;
      }
      PublicPageContentRowBinding binding_centreIncludeService = PublicPageContentRowBinding.bind(centreIncludeService);

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_centreIncludePrivacy,
          binding_centreIncludeService, binding_topBarView, tvDelete);
    }
    // getResourceName turns the kept id into its full resource name, so the error names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
