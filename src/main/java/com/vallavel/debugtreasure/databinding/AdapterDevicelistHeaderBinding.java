/*
 * Binds the adapter_devicelist_header layout: add_btn, a plain View line_view, and number and
 * title labels, all under a LinearLayout root. bind looks each one up in turn and builds the
 * holder only when all four are present.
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

public final class AdapterDevicelistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addBtn;

  /**
   * Held as a plain View; bind checks only that it exists, not its subtype.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView titleTv;

  private AdapterDevicelistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addBtn, @NonNull View lineView, @NonNull TextView numberTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.lineView = lineView;
    this.numberTv = numberTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDevicelistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDevicelistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_devicelist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDevicelistHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.add_btn;
      LinearLayout addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.line_view;
      // View is the base type, so this lookup cannot fail on a type mismatch, only on absence.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // The last check; if title_tv is missing, the three views found earlier are dropped and only
      // this ID is reported.
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new AdapterDevicelistHeaderBinding((LinearLayout) rootView, addBtn, lineView,
          numberTv, titleTv);
    }
    // Failure surfaces as a NullPointerException instead of a null return, so callers never
    // receive a partly built holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
