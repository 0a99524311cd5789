/*
 * Binds the public_page_content_row layout: a ConstraintLayout root with a line view, a right-hand
 * image and three TextViews. inflate creates the tree and hands it to bind. bind resolves the five
 * children in a fixed order and reuses the root as publicConstraintLayout. It then builds the
 * holder, or throws naming the first ID not found.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class PublicPageContentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view with this ID.
   */
  @NonNull
  public final View includeLineView;

  @NonNull
  public final ImageView includeRightImageview;

  @NonNull
  public final TextView includeTestTv;

  @NonNull
  public final TextView includeTextContentTextview;

  @NonNull
  public final TextView includeTextTitleTextview;

  /**
   * Same object as the root; bind takes it by cast, not by ID lookup.
   */
  @NonNull
  public final ConstraintLayout publicConstraintLayout;

  private PublicPageContentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View includeLineView, @NonNull ImageView includeRightImageview,
      @NonNull TextView includeTestTv, @NonNull TextView includeTextContentTextview,
      @NonNull TextView includeTextTitleTextview,
      @NonNull ConstraintLayout publicConstraintLayout) {
    this.rootView = rootView;
    this.includeLineView = includeLineView;
    this.includeRightImageview = includeRightImageview;
    this.includeTestTv = includeTestTv;
    this.includeTextContentTextview = includeTextContentTextview;
    this.includeTextTitleTextview = includeTextTitleTextview;
    this.publicConstraintLayout = publicConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicPageContentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build layout params from, so the root's
    // layout_* attributes may be ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicPageContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; addView below does it, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.public_page_content_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicPageContentRowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Checks run in the order line view, image, test, content, title. For example, if only
    // include_text_title_textview is absent, four lookups succeed and the fifth breaks out with id
    // set to it.
    missingId: {
      id = R.id.include_line_view;
      View includeLineView = rootView.findViewById(id);
      if (includeLineView == null) {
        break missingId;
      }

      id = R.id.include_right_imageview;
      ImageView includeRightImageview = (ImageView) rootView.findViewById(id);
      if (includeRightImageview == null) {
        break missingId;
      }

      id = R.id.include_test_tv;
      TextView includeTestTv = (TextView) rootView.findViewById(id);
      if (includeTestTv == null) {
        break missingId;
      }

      id = R.id.include_text_content_textview;
      TextView includeTextContentTextview = (TextView) rootView.findViewById(id);
      if (includeTextContentTextview == null) {
        break missingId;
      }

      id = R.id.include_text_title_textview;
      TextView includeTextTitleTextview = (TextView) rootView.findViewById(id);
      if (includeTextTitleTextview == null) {
        break missingId;
      }

      // Taken only after all lookups succeed; it and rootView refer to one object.
      ConstraintLayout publicConstraintLayout = (ConstraintLayout) rootView;

      return new PublicPageContentRowBinding((ConstraintLayout) rootView, includeLineView,
          includeRightImageview, includeTestTv, includeTextContentTextview, includeTextTitleTextview,
          publicConstraintLayout);
    }
    // Turns the saved int ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
