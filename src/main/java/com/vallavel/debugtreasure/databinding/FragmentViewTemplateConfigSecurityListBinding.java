/*
 * Wraps the fragment_view_template_config_security_list layout, giving callers its security list
 * and swipe-refresh container without lookups. The inflate overloads differ only in whether a
 * parent is given and attached. Both end in bind, which checks the two children in order and
 * throws rather than return a partly filled binding.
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

public final class FragmentViewTemplateConfigSecurityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView securityListRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentViewTemplateConfigSecurityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView securityListRv, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.securityListRv = securityListRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object passed to bind, typed as LinearLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static FragmentViewTemplateConfigSecurityListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTemplateConfigSecurityListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. attachToParent set to true calls addView on parent, so
    // that combination needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_template_config_security_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTemplateConfigSecurityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.security_list_rv;
      RecyclerView securityListRv = rootView.findViewById(id);
      if (securityListRv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // This is the same id constant as in the other list bindings here; the search is limited to
      // this rootView, so there is no clash.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting here means a root of another type fails with ClassCastException only after both
      // children were found.
      return new FragmentViewTemplateConfigSecurityListBinding((LinearLayout) rootView,
          securityListRv, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
