/*
 * Holds direct references to the views of the activity_millimeter_direction2_from layout, so
 * callers read fields instead of calling findViewById. Both inflate overloads build the layout and
 * hand it to bind. bind looks up each required view in turn, wraps the included top bar in its own
 * ToolbarTopViewBinding, and only then calls the private constructor. Since instances are made
 * only through bind, every public field is set once and is never null.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityMillimeterDirection2FromBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts whatever view it is given to ConstraintLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTimeTv;

  @NonNull
  public final TextView currentWifiHeadTv;

  @NonNull
  public final TextView currentWifiTv;

  @NonNull
  public final TextView headerTitleTv;

  @NonNull
  public final Button iconTv;

  @NonNull
  public final ProgressBar searchingPb;

  @NonNull
  public final ImageView stopSearchIv;

  @NonNull
  public final FrameLayout subitemContentFl;

  @NonNull
  public final TextView titleTv;

  /**
   * A nested binding for the included toolbar rather than a plain View, so the toolbar's child
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  private ActivityMillimeterDirection2FromBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTimeTv, @NonNull TextView currentWifiHeadTv,
      @NonNull TextView currentWifiTv, @NonNull TextView headerTitleTv, @NonNull Button iconTv,
      @NonNull ProgressBar searchingPb, @NonNull ImageView stopSearchIv,
      @NonNull FrameLayout subitemContentFl, @NonNull TextView titleTv,
      @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.countTimeTv = countTimeTv;
    this.currentWifiHeadTv = currentWifiHeadTv;
    this.currentWifiTv = currentWifiTv;
    this.headerTitleTv = headerTitleTv;
    this.iconTv = iconTv;
    this.searchingPb = searchingPb;
    this.stopSearchIv = stopSearchIv;
    this.subitemContentFl = subitemContentFl;
    this.titleTv = titleTv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays unattached.
   */
  @NonNull
  public static ActivityMillimeterDirection2FromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent, when given, still supplies
   * the root's layout parameters; attaching is then done separately with addView. If
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityMillimeterDirection2FromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_millimeter_direction2_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; if an id occurs more than once, the first
   * match found is used. For example, if current_wifi_tv is absent, the first two lookups succeed,
   * id is left as R.id.current_wifi_tv, and the break skips the constructor.
   */
  @NonNull
  public static ActivityMillimeterDirection2FromBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.count_time_tv;
      TextView countTimeTv = rootView.findViewById(id);
      if (countTimeTv == null) {
        break missingId;
      }

      id = R.id.current_wifi_head_tv;
      TextView currentWifiHeadTv = rootView.findViewById(id);
      if (currentWifiHeadTv == null) {
        break missingId;
      }

      id = R.id.current_wifi_tv;
      TextView currentWifiTv = rootView.findViewById(id);
      if (currentWifiTv == null) {
        break missingId;
      }

      id = R.id.header_title_tv;
      TextView headerTitleTv = rootView.findViewById(id);
      if (headerTitleTv == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      Button iconTv = rootView.findViewById(id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.searching_pb;
      ProgressBar searchingPb = rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      id = R.id.stop_search_iv;
      ImageView stopSearchIv = rootView.findViewById(id);
      if (stopSearchIv == null) {
        break missingId;
      }

      id = R.id.subitem_content_fl;
      FrameLayout subitemContentFl = rootView.findViewById(id);
      if (subitemContentFl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound as a whole, so any failure raised by
      // ToolbarTopViewBinding.bind comes only after all nine earlier views were found.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // This is reached only after all ten lookups succeed, so a root of the wrong type shows up
      // as ClassCastException here, not as a missing view.
      return new ActivityMillimeterDirection2FromBinding((ConstraintLayout) rootView, countTimeTv,
          currentWifiHeadTv, currentWifiTv, headerTitleTv, iconTv, searchingPb, stopSearchIv,
          subitemContentFl, titleTv, binding_topBarView);
    }
    // Reports the full resource name, e.g. com.vallavel.debugtreasure:id/count_time_tv, instead of the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding; only the
    // first missing id is named even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
