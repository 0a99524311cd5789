/*
 * Gives typed access to the fragment_security_list layout's add button, list and pull-to-refresh
 * container. Callers either inflate, which builds the view tree and hands it to bind, or call bind
 * on a tree they already have. bind looks up the three children in a fixed order and builds the
 * instance only when all are present; otherwise it throws, naming the first absent id.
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

public final class FragmentSecurityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout securityAddBtn;

  @NonNull
  public final RecyclerView securityListRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, and only after each argument has been found, so the public fields are
   * never null.
   */
  private FragmentSecurityListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout securityAddBtn, @NonNull RecyclerView securityListRv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.securityAddBtn = securityAddBtn;
    this.securityListRv = securityListRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the layout itself
    // as the value passed to bind, while the parent still supplies layout params. Passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_security_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because id is reassigned before each search, the exception after a break names exactly the
      // view that was not found, checked in the order add button, list, refresh container.
      id = R.id.security_add_btn;
      LinearLayout securityAddBtn = rootView.findViewById(id);
      if (securityAddBtn == null) {
        break missingId;
      }

      id = R.id.security_list_rv;
      RecyclerView securityListRv = rootView.findViewById(id);
      if (securityListRv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentSecurityListBinding((LinearLayout) rootView, securityAddBtn,
          securityListRv, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
