/*
 * Wraps the dialog_match_template_device layout, whose root is a ConstraintLayout. It holds nine
 * child views found by ID, including bars, text views, a scroll view, a recycler view and a
 * separator, and exposes the root itself under a second field. Both inflate overloads inflate the
 * layout and delegate to bind. bind also works on a view inflated elsewhere. Every lookup must
 * succeed or bind throws naming the missing ID, so the returned binding has all fields non-null.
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

public final class DialogMatchTemplateDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final NestedScrollView gatewayListBaseView;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView line3Tv;

  @NonNull
  public final RecyclerView listCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topBarView;

  private DialogMatchTemplateDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarView, @NonNull TextView cancelTv,
      @NonNull TextView confirmBtn, @NonNull ConstraintLayout dialogCl,
      @NonNull NestedScrollView gatewayListBaseView, @NonNull View line2, @NonNull TextView line3Tv,
      @NonNull RecyclerView listCl, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topBarView) {
    this.rootView = rootView;
    this.bottomBarView = bottomBarView;
    this.cancelTv = cancelTv;
    this.confirmBtn = confirmBtn;
    this.dialogCl = dialogCl;
    this.gatewayListBaseView = gatewayListBaseView;
    this.line2 = line2;
    this.line3Tv = line3Tv;
    this.listCl = listCl;
    this.titleTv = titleTv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchTemplateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, leaving the caller to
    // place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchTemplateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually means the parent only supplies layout
    // parameters unless attachment is requested. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_match_template_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchTemplateDeviceBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, the throw can name the missing view.
    // Checks stop at the first view not found.
    int id;
    missingId: {
      id = R.id.bottom_bar_view;
      ConstraintLayout bottomBarView = (ConstraintLayout) rootView.findViewById(id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = (TextView) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // dialogCl is the root itself, so it needs no lookup and cannot fail as missing. It sits
      // between lookups but does not change id, so the reporting order is unaffected. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout dialogCl = (ConstraintLayout) rootView;

      id = R.id.gateway_list_base_view;
      NestedScrollView gatewayListBaseView = (NestedScrollView) rootView.findViewById(id);
      if (gatewayListBaseView == null) {
        break missingId;
      }

      id = R.id.line_2;
      // Looked up as plain View with no cast, so only its absence can make bind fail at this step.
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3_tv;
      TextView line3Tv = (TextView) rootView.findViewById(id);
      if (line3Tv == null) {
        break missingId;
      }

      id = R.id.list_cl;
      RecyclerView listCl = (RecyclerView) rootView.findViewById(id);
      if (listCl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      ConstraintLayout topBarView = (ConstraintLayout) rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      // rootView and dialogCl receive the same object, so the binding holds two references to one
      // view.
      return new DialogMatchTemplateDeviceBinding((ConstraintLayout) rootView, bottomBarView,
          cancelTv, confirmBtn, dialogCl, gatewayListBaseView, line2, line3Tv, listCl, titleTv,
          topBarView);
    }
    // getResourceName turns the ID left in id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
