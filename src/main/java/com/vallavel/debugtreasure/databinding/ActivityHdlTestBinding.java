/*
 * Holds typed references to the test layout: a top toolbar wrapped in its own binding, a
 * RecyclerView, a NestedScrollView, two text views, an image view and a plain separator View. Both
 * inflate overloads inflate R.layout.activity_hdl_test and hand the root to bind. bind looks up
 * all seven children in a fixed order and builds the binding only once every one is found;
 * otherwise it throws, naming the first absent id. No public field aliases the root, which is
 * reached only through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * A view binding class for the layout file activity_hdl_test.xml.
 * <p>
 * This class contains references to the views in the layout file.
 */
public final class ActivityHdlTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView testFunctionRv;

  @NonNull
  public final TextView testResponseTv;

  @NonNull
  public final NestedScrollView testScrollView;

  @NonNull
  public final TextView testStateTv;

  @NonNull
  public final ImageView testUrlImageIv;

  /**
   * Binding over the top_bar_view subtree, so the toolbar's own views are reached through it
   * rather than looked up here.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  private ActivityHdlTestBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull RecyclerView testFunctionRv, @NonNull TextView testResponseTv,
      @NonNull NestedScrollView testScrollView, @NonNull TextView testStateTv,
      @NonNull ImageView testUrlImageIv, @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.testFunctionRv = testFunctionRv;
    this.testResponseTv = testResponseTv;
    this.testScrollView = testScrollView;
    this.testStateTv = testStateTv;
    this.testUrlImageIv = testUrlImageIv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHdlTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdlTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. Attachment happens below,
    // so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_hdl_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdlTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its search, so a failed check leaves the offending id for the
      // error path after the block.
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.test_function_rv;
      RecyclerView testFunctionRv = rootView.findViewById(id);
      if (testFunctionRv == null) {
        break missingId;
      }

      id = R.id.test_response_tv;
      TextView testResponseTv = rootView.findViewById(id);
      if (testResponseTv == null) {
        break missingId;
      }

      id = R.id.test_scrollView;
      NestedScrollView testScrollView = rootView.findViewById(id);
      if (testScrollView == null) {
        break missingId;
      }

      id = R.id.test_state_tv;
      TextView testStateTv = rootView.findViewById(id);
      if (testStateTv == null) {
        break missingId;
      }

      id = R.id.test_url_image_iv;
      ImageView testUrlImageIv = rootView.findViewById(id);
      if (testUrlImageIv == null) {
        break missingId;
      }

      // The view is wrapped only after the null check, so ToolbarTopViewBinding.bind never
      // receives null from here.
      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityHdlTestBinding((ConstraintLayout) rootView, lineView, testFunctionRv,
          testResponseTv, testScrollView, testStateTv, testUrlImageIv, binding_topBarView);
    }
    // Example: if test_state_tv is missing, the checks for line_view through test_scrollView pass,
    // and the break leaves id at R.id.test_state_tv. The message then ends in id/test_state_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
