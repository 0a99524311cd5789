/*
 * Gives typed access to the main layout's root RelativeLayout, its fragment host and its bottom
 * navigation bar. Both inflate overloads inflate R.layout.activity_hdl_main and delegate to bind,
 * which casts the root, finds the two child views by id, and throws if either is absent.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallavel.debugtreasure.R;

/**
 * A view binding class for the layout file activity_hdl_main.xml.
 * <p>
 * This class contains references to the views in the layout file.
 */
public final class ActivityHdlMainBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view object corresponding to the root element of the layout file.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FragmentContainerView hdlNavHostFragment;

  @NonNull
  public final BottomNavigationView hdlNavView;

  private ActivityHdlMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FragmentContainerView hdlNavHostFragment,
      @NonNull BottomNavigationView hdlNavView) {
    this.rootView = rootView;
    this.container = container;
    this.hdlNavHostFragment = hdlNavHostFragment;
    this.hdlNavView = hdlNavView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHdlMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.activity_hdl_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdlMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, since the root is the container. A root of another type throws
      // ClassCastException before any id check runs.
      RelativeLayout container = (RelativeLayout) rootView;

      // id is set before each search, so the throw after the block can name whichever of the two
      // views was missing first.
      id = R.id.hdl_nav_host_fragment;
      FragmentContainerView hdlNavHostFragment = rootView.findViewById(id);
      if (hdlNavHostFragment == null) {
        break missingId;
      }

      id = R.id.hdl_nav_view;
      BottomNavigationView hdlNavView = rootView.findViewById(id);
      if (hdlNavView == null) {
        break missingId;
      }

      return new ActivityHdlMainBinding((RelativeLayout) rootView, container, hdlNavHostFragment,
          hdlNavView);
    }
    // Example: if hdl_nav_view is absent, id holds R.id.hdl_nav_view and the NullPointerException
    // message ends in id/hdl_nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
