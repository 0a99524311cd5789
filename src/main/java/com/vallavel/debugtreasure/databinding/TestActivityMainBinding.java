/*
 * Binds the test_activity_main layout, a ConstraintLayout root holding two TextViews, a
 * RecyclerView and a NestedScrollView, to typed fields. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by id, stops at the first one it cannot find and
 * throws, so a returned binding holds all four views.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class TestActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView responseTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView stateTv;

  private TestActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView responseTv, @NonNull RecyclerView rv, @NonNull NestedScrollView scrollView,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.responseTv = responseTv;
    this.rv = rv;
    this.scrollView = scrollView;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_activity_main, parent, false);
    // parent must be non-null on this path, since it was declared nullable but is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // Checks go response_tv, rv, scrollView, state_tv; with rv and state_tv both absent, id is
    // left at R.id.rv and that is the name reported.
    missingId: {
      id = R.id.response_tv;
      TextView responseTv = rootView.findViewById(id);
      if (responseTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all four children are found.
      return new TestActivityMainBinding((ConstraintLayout) rootView, responseTv, rv, scrollView,
          stateTv);
    }
    // getResourceName turns the stored id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
