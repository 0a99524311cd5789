/*
 * Exposes the splash layout's root LinearLayout, its icon and its two text views as final typed
 * fields. Inflating through either overload goes through bind, which checks the three child ids in
 * order. If one is missing, it fails with a NullPointerException naming the first missing id.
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

/**
 * A view binding class for the layout file activity_hdl_splash.xml.
 * <p>
 * This class contains references to the views in the layout file.
 */
public final class ActivityHdlSplashBinding implements ViewBinding {
  /**
   * Same object as baseRl, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final LinearLayout baseRl;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView splashTipTextView;

  private ActivityHdlSplashBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameTv,
      @NonNull LinearLayout baseRl, @NonNull ImageView iconIv,
      @NonNull TextView splashTipTextView) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.baseRl = baseRl;
    this.iconIv = iconIv;
    this.splashTipTextView = splashTipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHdlSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdlSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hdl_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdlSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_name_tv is checked first, so if it and icon_iv are both absent, the message names only
      // app_name_tv.
      id = R.id.app_name_tv;
      TextView appNameTv = rootView.findViewById(id);
      if (appNameTv == null) {
        break missingId;
      }

      // The root is the base view, so this cast replaces a lookup and cannot yield null.
      LinearLayout baseRl = (LinearLayout) rootView;

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.splash_tip_textView;
      TextView splashTipTextView = rootView.findViewById(id);
      if (splashTipTextView == null) {
        break missingId;
      }

      return new ActivityHdlSplashBinding((LinearLayout) rootView, appNameTv, baseRl, iconIv,
          splashTipTextView);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
