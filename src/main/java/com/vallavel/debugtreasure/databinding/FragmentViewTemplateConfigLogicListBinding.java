/*
 * Holds typed references into the fragment_view_template_config_logic_list layout: a logic list
 * and the refresh container around it. Instances come only from bind, reached directly or through
 * either inflate overload. bind succeeds only when both children exist under the given root, so
 * callers can use the fields without null checks.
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

public final class FragmentViewTemplateConfigLogicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView logicListRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentViewTemplateConfigLogicListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView logicListRv, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.logicListRv = logicListRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewTemplateConfigLogicListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the result is not added to any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTemplateConfigLogicListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, the root is
    // added to it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_template_config_logic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTemplateConfigLogicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.logic_list_rv;
      RecyclerView logicListRv = rootView.findViewById(id);
      if (logicListRv == null) {
        break missingId;
      }

      // R.id.swipe_refresh_layout is the same constant used by the other list bindings in this
      // package. The lookup is scoped to rootView, so the reuse does not clash.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentViewTemplateConfigLogicListBinding((LinearLayout) rootView, logicListRv,
          swipeRefreshLayout);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
