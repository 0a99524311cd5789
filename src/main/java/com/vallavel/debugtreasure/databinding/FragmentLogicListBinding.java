/*
 * Binds the logic-list layout: a LinearLayout root with an add control, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate variants pass the inflated root to bind, which requires all
 * three children and otherwise throws, naming the first missing id.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class FragmentLogicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the Btn suffix, this field is typed LinearLayout, so any click handling is set through
   * general View methods.
   */
  @NonNull
  public final LinearLayout logicAddBtn;

  @NonNull
  public final RecyclerView logicListRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentLogicListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout logicAddBtn, @NonNull RecyclerView logicListRv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.logicAddBtn = logicAddBtn;
    this.logicListRv = logicListRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is inflated detached and
   * then added with parent.addView.
   */
  @NonNull
  public static FragmentLogicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogicListBinding bind(@NonNull View rootView) {
    // If logic_add_btn and swipe_refresh_layout are both missing, the break happens at the first
    // lookup, and the message names logic_add_btn.
    int id;
    missingId: {
      id = R.id.logic_add_btn;
      LinearLayout logicAddBtn = rootView.findViewById(id);
      if (logicAddBtn == null) {
        break missingId;
      }

      id = R.id.logic_list_rv;
      RecyclerView logicListRv = rootView.findViewById(id);
      if (logicListRv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentLogicListBinding((LinearLayout) rootView, logicAddBtn, logicListRv,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
