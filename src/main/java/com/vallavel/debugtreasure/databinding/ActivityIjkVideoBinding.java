/*
 * Binds the activity_ijk_video layout, whose root is a FrameLayout, to three views: an ImageView,
 * a ConstraintLayout and a ProgressBar. inflate builds the tree and hands it to bind. bind
 * resolves back_iv, layout and progress in that order and builds the instance only when all three
 * exist. Otherwise it throws a NullPointerException naming the first id missing.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityIjkVideoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the screens above, so getRoot also
   * returns a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progress;

  private ActivityIjkVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.layout = layout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIjkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIjkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root even when a parent is given,
    // and the parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_ijk_video, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIjkVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three views
      // were found.
      return new ActivityIjkVideoBinding((FrameLayout) rootView, backIv, layout, progress);
    }
    // id still holds the lookup that broke out, such as R.id.layout if only back_iv was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
