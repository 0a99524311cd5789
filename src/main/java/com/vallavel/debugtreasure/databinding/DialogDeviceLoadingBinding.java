/*
 * Wraps the dialog_device_loading layout, holding its LinearLayout root, an image view and a
 * message text view. The inflate methods inflate the layout and delegate to bind, which looks up
 * both children and throws if either is absent.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DialogDeviceLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadIv;

  /**
   * 提示信息
   */
  @NonNull
  public final TextView tvLoadDialog;

  private DialogDeviceLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadIv,
      @NonNull TextView tvLoadDialog) {
    this.rootView = rootView;
    this.loadIv = loadIv;
    this.tvLoadDialog = tvLoadDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still provide layout parameters. The view is
    // added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceLoadingBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked. If both views are missing, load_iv is checked first
    // and is the one named in the exception.
    int id;
    missingId: {
      id = R.id.load_iv;
      ImageView loadIv = (ImageView) rootView.findViewById(id);
      if (loadIv == null) {
        break missingId;
      }

      id = R.id.tv_load_dialog;
      TextView tvLoadDialog = (TextView) rootView.findViewById(id);
      if (tvLoadDialog == null) {
        break missingId;
      }

      return new DialogDeviceLoadingBinding((LinearLayout) rootView, loadIv, tvLoadDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
