/*
 * Provides typed access to the fragment_view_template_config_scene_list layout's scene list and
 * its refresh container. Either inflate overload builds the view tree and passes it to bind. bind
 * can also be given an existing tree, and it returns a binding only when both children are found
 * under that root.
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

public final class FragmentViewTemplateConfigSceneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sceneListRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores the views exactly as bind found them; the private constructor keeps bind as the only
   * entry point.
   */
  private FragmentViewTemplateConfigSceneListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sceneListRv, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.sceneListRv = sceneListRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewTemplateConfigSceneListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTemplateConfigSceneListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so the value passed to bind is the layout
    // root, not the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_template_config_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTemplateConfigSceneListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The list is checked first, so when both children are absent the exception names
      // scene_list_rv. id is reassigned before each lookup, so it always names the view just
      // searched for.
      id = R.id.scene_list_rv;
      RecyclerView sceneListRv = rootView.findViewById(id);
      if (sceneListRv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root only here means a non-LinearLayout root fails with ClassCastException
      // after both children were found.
      return new FragmentViewTemplateConfigSceneListBinding((LinearLayout) rootView, sceneListRv,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
