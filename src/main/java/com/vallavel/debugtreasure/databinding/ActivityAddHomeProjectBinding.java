/*
 * Gives typed access to the add-home-project form. inflate creates the layout and passes its root
 * to bind. bind looks up six plain views and the toolbar in a fixed order and returns the binding
 * only when every one is present. Only the toolbar is wrapped in a binding of its own; the inputs,
 * the area row and the texts are kept as found.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * Holds the views of activity_add_home_project: the project name and address inputs, the area row,
 * the employee name and the submit text. Every field is non-null once bind returns.
 */
public final class ActivityAddHomeProjectBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read and set the entered text directly.
   */
  @NonNull
  public final EditText addressEt;

  @NonNull
  public final LinearLayout areaLy;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView employeeNameTv;

  @NonNull
  public final EditText projectEt;

  @NonNull
  public final TextView submitTv;

  /**
   * Wraps the included toolbar, so its inner views are reached through this binding and not looked
   * up here.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  /**
   * Private; only bind calls it, and only after every lookup has returned a non-null view.
   */
  private ActivityAddHomeProjectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEt, @NonNull LinearLayout areaLy, @NonNull TextView areaTv,
      @NonNull TextView employeeNameTv, @NonNull EditText projectEt, @NonNull TextView submitTv,
      @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.areaLy = areaLy;
    this.areaTv = areaTv;
    this.employeeNameTv = employeeNameTv;
    this.projectEt = projectEt;
    this.submitTv = submitTv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHomeProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHomeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; attaching is done by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_home_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHomeProjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set. For example, if
    // area_tv is missing, address_et and area_ly have already been found, but employee_name_tv and
    // the rest are never looked up.
    missingId: {
      id = R.id.address_et;
      // findViewById is generic, so the cast to EditText happens on this assignment. A view of
      // another class under address_et throws ClassCastException here instead of breaking out.
      EditText addressEt = rootView.findViewById(id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.area_ly;
      LinearLayout areaLy = rootView.findViewById(id);
      if (areaLy == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaTv = rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.employee_name_tv;
      TextView employeeNameTv = rootView.findViewById(id);
      if (employeeNameTv == null) {
        break missingId;
      }

      id = R.id.project_et;
      EditText projectEt = rootView.findViewById(id);
      if (projectEt == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // The toolbar is bound last, just before the object is built.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      return new ActivityAddHomeProjectBinding((LinearLayout) rootView, addressEt, areaLy, areaTv,
          employeeNameTv, projectEt, submitTv, binding_topBarView);
    }
    // Turns the id kept from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
