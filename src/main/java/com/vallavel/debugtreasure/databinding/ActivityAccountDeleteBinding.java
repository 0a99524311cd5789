/*
 * Gives typed access to the account-deletion screen's views. inflate creates the layout and then
 * calls bind. bind finds the email row, the phone row, the toolbar and the description in that
 * order, wraps the included parts in their own bindings, and builds the object only when nothing
 * is missing. The constructor's argument order matches that lookup order.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * Holds the views of activity_account_delete: the toolbar, the description text and the phone and
 * email contact rows. Every field is non-null once bind returns.
 */
public final class ActivityAccountDeleteBinding implements ViewBinding {
  /**
   * Holds the root that bind was given, after a cast to LinearLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row binding for the email contact. It is created as soon as its view is found, before the
   * phone row is looked up.
   */
  @NonNull
  public final PublicPageContentRowBinding centreIncludeEmail;

  @NonNull
  public final PublicPageContentRowBinding centreIncludePhone;

  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView tvDesc;

  private ActivityAccountDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull PublicPageContentRowBinding centreIncludeEmail,
      @NonNull PublicPageContentRowBinding centreIncludePhone,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.centreIncludeEmail = centreIncludeEmail;
    this.centreIncludePhone = centreIncludePhone;
    this.topBarView = topBarView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; attaching is done by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // A null from findViewById jumps past the constructor call to the throw below. For example, if
    // top_bar_view is absent, the email and phone rows have already been bound, but the exception
    // names top_bar_view and no binding is returned.
    missingId: {
      id = R.id.centre_include_email;
      View centreIncludeEmail = rootView.findViewById(id);
      if (centreIncludeEmail == null) {
        break missingId;
      }
      PublicPageContentRowBinding binding_centreIncludeEmail = PublicPageContentRowBinding.bind(centreIncludeEmail);

      id = R.id.centre_include_phone;
      View centreIncludePhone = rootView.findViewById(id);
      if (centreIncludePhone == null) {
        break missingId;
      }
      PublicPageContentRowBinding binding_centreIncludePhone = PublicPageContentRowBinding.bind(centreIncludePhone);

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was handed a view of another
      // type.
      return new ActivityAccountDeleteBinding((LinearLayout) rootView, binding_centreIncludeEmail,
          binding_centreIncludePhone, binding_topBarView, tvDesc);
    }
    // The id last assigned before the break is the one that was missing, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
