/*
 * Wraps the fragment_scene_list layout so callers reach its add button, list, search bar and
 * pull-to-refresh container through typed fields instead of repeated lookups. Both inflate
 * overloads lead into bind. bind finds each required child under the given root and either returns
 * a fully populated instance or throws, so a binding never exists with a missing view. The search
 * bar is an included layout and is held as its own nested binding.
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

public final class FragmentSceneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sceneAddBtn;

  @NonNull
  public final RecyclerView sceneListRv;

  @NonNull
  public final PublicSearchBinding searchLy;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already found; every public field is therefore non-null.
   */
  private FragmentSceneListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sceneAddBtn, @NonNull RecyclerView sceneListRv,
      @NonNull PublicSearchBinding searchLy, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.sceneAddBtn = sceneAddBtn;
    this.sceneListRv = sceneListRv;
    this.searchLy = searchLy;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately below so that bind receives the layout's own root rather than the parent. A
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so when a break leaves the block it still holds the id that
      // failed. Lookups run in this order, so if both the add button and the list are absent, the
      // message names scene_add_btn.
      id = R.id.scene_add_btn;
      LinearLayout sceneAddBtn = rootView.findViewById(id);
      if (sceneAddBtn == null) {
        break missingId;
      }

      id = R.id.scene_list_rv;
      RecyclerView sceneListRv = rootView.findViewById(id);
      if (sceneListRv == null) {
        break missingId;
      }

      id = R.id.search_ly;
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      // The included view is wrapped only after it is found, so a missing search_ly is reported
      // under its own id before PublicSearchBinding.bind runs.
      PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSceneListBinding((LinearLayout) rootView, sceneAddBtn, sceneListRv,
          binding_searchLy, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
