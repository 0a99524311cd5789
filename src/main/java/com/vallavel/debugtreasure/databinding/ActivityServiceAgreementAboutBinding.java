/*
 * Holds direct references to the views of the activity_service_agreement_about layout so callers
 * can reach them without repeated lookups. Callers get an instance through inflate, which builds
 * the view tree from the layout and then calls bind, or they call bind directly on a tree they
 * already have. bind looks up each required child by ID in a fixed order inside a labeled block,
 * and the first lookup that returns null leaves the block and raises a NullPointerException naming
 * that ID. All fields are final and are set once in the private constructor, so a binding always
 * reflects the tree it was bound to.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityServiceAgreementAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView contentView;

  @NonNull
  public final LinearLayout topBackBtn;

  @NonNull
  public final RelativeLayout topBarView;

  @NonNull
  public final LinearLayout topMoreBtn;

  @NonNull
  public final TextView topMoreIv;

  @NonNull
  public final TextView topTitleTv;

  private ActivityServiceAgreementAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView contentView, @NonNull LinearLayout topBackBtn,
      @NonNull RelativeLayout topBarView, @NonNull LinearLayout topMoreBtn,
      @NonNull TextView topMoreIv, @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.topBackBtn = topBackBtn;
    this.topBarView = topBarView;
    this.topMoreBtn = topMoreBtn;
    this.topMoreIv = topMoreIv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAgreementAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAgreementAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent without adding the view; attaching happens separately below, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_agreement_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAgreementAboutBinding bind(@NonNull View rootView) {
    int id;
    // If content_view is absent, id still holds R.id.content_view when the break runs, so the
    // exception names the first missing view in lookup order and the later views are never
    // checked.
    missingId: {
      id = R.id.content_view;
      WebView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.top_back_btn;
      LinearLayout topBackBtn = rootView.findViewById(id);
      if (topBackBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      RelativeLayout topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.top_more_btn;
      LinearLayout topMoreBtn = rootView.findViewById(id);
      if (topMoreBtn == null) {
        break missingId;
      }

      id = R.id.top_more_iv;
      TextView topMoreIv = rootView.findViewById(id);
      if (topMoreIv == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = rootView.findViewById(id);
      if (topTitleTv == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout; any other root type
      // raises a ClassCastException here.
      return new ActivityServiceAgreementAboutBinding((ConstraintLayout) rootView, contentView,
          topBackBtn, topBarView, topMoreBtn, topMoreIv, topTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
