/*
 * Binds the toolbar_top_view layout, a RelativeLayout root holding two LinearLayout buttons, an
 * ImageView and a TextView, to typed fields. inflate creates the tree and passes it to bind, which
 * finds each child by id and throws NullPointerException naming the first missing one. topBarView
 * is not looked up; bind fills it with the root itself, so it and the private root are the same
 * view.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ToolbarTopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout topBackBtn;

  /**
   * The root view itself, assigned in bind from the cast root rather than found by id.
   */
  @NonNull
  public final RelativeLayout topBarView;

  @NonNull
  public final LinearLayout topMoreBtn;

  @NonNull
  public final ImageView topMoreIv;

  @NonNull
  public final TextView topTitleTv;

  private ToolbarTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout topBackBtn, @NonNull RelativeLayout topBarView,
      @NonNull LinearLayout topMoreBtn, @NonNull ImageView topMoreIv,
      @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.topBackBtn = topBackBtn;
    this.topBarView = topBarView;
    this.topMoreBtn = topMoreBtn;
    this.topMoreIv = topMoreIv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching below fails if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.toolbar_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTopViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Checks run top_back_btn, top_more_btn, top_more_iv, top_title_tv; the first one absent is
      // the only one reported.
      id = R.id.top_back_btn;
      LinearLayout topBackBtn = rootView.findViewById(id);
      if (topBackBtn == null) {
        break missingId;
      }

      // The cast sits after the top_back_btn check, so a missing top_back_btn is reported before a
      // root of the wrong type throws ClassCastException.
      RelativeLayout topBarView = (RelativeLayout) rootView;

      id = R.id.top_more_btn;
      LinearLayout topMoreBtn = rootView.findViewById(id);
      if (topMoreBtn == null) {
        break missingId;
      }

      id = R.id.top_more_iv;
      ImageView topMoreIv = rootView.findViewById(id);
      if (topMoreIv == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = rootView.findViewById(id);
      if (topTitleTv == null) {
        break missingId;
      }

      // topBarView and rootView are the same object passed twice.
      return new ToolbarTopViewBinding((RelativeLayout) rootView, topBackBtn, topBarView,
          topMoreBtn, topMoreIv, topTitleTv);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
