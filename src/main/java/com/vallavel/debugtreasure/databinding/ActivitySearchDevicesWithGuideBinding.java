/*
 * Binds the activity_search_devices_with_guide layout to typed references for its twenty child
 * views, following the same inflate-then-bind path as the plain search binding. Both inflate
 * overloads end in bind, which checks each required ID in a fixed order and throws on the first
 * one not found, so a returned instance always has every field set. Unlike the plain search
 * screen, the top bar is not a nested binding: the bar, its back button and its title are each
 * looked up directly from the root. Once built, the object only exposes final references.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.MaxHeightRecyclerView;

/**
 * A view binding for the layout resource R.layout.activity_search_devices_with_guide.
 */
@SuppressWarnings("ALL")
public final class ActivitySearchDevicesWithGuideBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot; bind casts the root it is
   * given to ConstraintLayout, so any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaxHeightRecyclerView, so the view under this ID must be that class or a subclass;
   * a plain RecyclerView would fail with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaxHeightRecyclerView deviceListRecyclerView;

  @NonNull
  public final LinearLayout dialogConfirmFullLineLy;

  @NonNull
  public final LinearLayout dialogConfirmLy;

  @NonNull
  public final TextView dialogConfirmTv;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final LinearLayout foundDeviceLl;

  @NonNull
  public final TextView foundDeviceNumberTv;

  @NonNull
  public final ProgressBar foundDeviceProgressBar;

  @NonNull
  public final TextView foundDeviceTimeTv;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout lyDeviceList;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final TextView returnAndWaitBtn;

  /**
   * A second list, separate from deviceListRecyclerView and typed as a plain RecyclerView.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final LinearLayout stateSearchAgainLl;

  @NonNull
  public final LinearLayout stateSearchingLl;

  @NonNull
  public final TextView switchingSearchGatewayBtn;

  @NonNull
  public final LinearLayout topBackBtn;

  /**
   * Held as the bare RelativeLayout; its back button and title are separate fields found from the
   * root, not through a nested binding.
   */
  @NonNull
  public final RelativeLayout topBarView;

  @NonNull
  public final TextView topTitleTv;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private ActivitySearchDevicesWithGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecyclerView deviceListRecyclerView,
      @NonNull LinearLayout dialogConfirmFullLineLy, @NonNull LinearLayout dialogConfirmLy,
      @NonNull TextView dialogConfirmTv, @NonNull TextView dialogTitleTv,
      @NonNull LinearLayout foundDeviceLl, @NonNull TextView foundDeviceNumberTv,
      @NonNull ProgressBar foundDeviceProgressBar, @NonNull TextView foundDeviceTimeTv,
      @NonNull ImageView ivSearch, @NonNull FrameLayout lyDeviceList, @NonNull LinearLayout lySearch,
      @NonNull TextView returnAndWaitBtn, @NonNull RecyclerView rvCategory,
      @NonNull LinearLayout stateSearchAgainLl, @NonNull LinearLayout stateSearchingLl,
      @NonNull TextView switchingSearchGatewayBtn, @NonNull LinearLayout topBackBtn,
      @NonNull RelativeLayout topBarView, @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.dialogConfirmFullLineLy = dialogConfirmFullLineLy;
    this.dialogConfirmLy = dialogConfirmLy;
    this.dialogConfirmTv = dialogConfirmTv;
    this.dialogTitleTv = dialogTitleTv;
    this.foundDeviceLl = foundDeviceLl;
    this.foundDeviceNumberTv = foundDeviceNumberTv;
    this.foundDeviceProgressBar = foundDeviceProgressBar;
    this.foundDeviceTimeTv = foundDeviceTimeTv;
    this.ivSearch = ivSearch;
    this.lyDeviceList = lyDeviceList;
    this.lySearch = lySearch;
    this.returnAndWaitBtn = returnAndWaitBtn;
    this.rvCategory = rvCategory;
    this.stateSearchAgainLl = stateSearchAgainLl;
    this.stateSearchingLl = stateSearchingLl;
    this.switchingSearchGatewayBtn = switchingSearchGatewayBtn;
    this.topBackBtn = topBackBtn;
    this.topBarView = topBarView;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent supplies layout params, and nothing is
   * attached.
   */
  @NonNull
  public static ActivitySearchDevicesWithGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevicesWithGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind expects; attaching
    // happens by hand just below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_devices_with_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDevicesWithGuideBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once a lookup fails, it still holds the ID that could
    // not be found.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the error path; the constructor runs only if all twenty lookups succeed.
    missingId: {
      id = R.id.device_list_recyclerView;
      // findViewById searches the whole subtree under rootView; lookups run top to bottom, so if
      // several views are absent only the first one in this order is reported.
      MaxHeightRecyclerView deviceListRecyclerView = rootView.findViewById(id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_full_line_ly;
      LinearLayout dialogConfirmFullLineLy = rootView.findViewById(id);
      if (dialogConfirmFullLineLy == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_ly;
      LinearLayout dialogConfirmLy = rootView.findViewById(id);
      if (dialogConfirmLy == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv;
      TextView dialogConfirmTv = rootView.findViewById(id);
      if (dialogConfirmTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.found_device_ll;
      LinearLayout foundDeviceLl = rootView.findViewById(id);
      if (foundDeviceLl == null) {
        break missingId;
      }

      id = R.id.found_device_number_tv;
      TextView foundDeviceNumberTv = rootView.findViewById(id);
      if (foundDeviceNumberTv == null) {
        break missingId;
      }

      id = R.id.found_device_progress_bar;
      ProgressBar foundDeviceProgressBar = rootView.findViewById(id);
      if (foundDeviceProgressBar == null) {
        break missingId;
      }

      id = R.id.found_device_time_tv;
      TextView foundDeviceTimeTv = rootView.findViewById(id);
      if (foundDeviceTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ly_device_list;
      FrameLayout lyDeviceList = rootView.findViewById(id);
      if (lyDeviceList == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.return_and_wait_btn;
      TextView returnAndWaitBtn = rootView.findViewById(id);
      if (returnAndWaitBtn == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.state_search_again_ll;
      LinearLayout stateSearchAgainLl = rootView.findViewById(id);
      if (stateSearchAgainLl == null) {
        break missingId;
      }

      id = R.id.state_searching_ll;
      LinearLayout stateSearchingLl = rootView.findViewById(id);
      if (stateSearchingLl == null) {
        break missingId;
      }

      id = R.id.switching_search_gateway_btn;
      TextView switchingSearchGatewayBtn = rootView.findViewById(id);
      if (switchingSearchGatewayBtn == null) {
        break missingId;
      }

      id = R.id.top_back_btn;
      // Looked up from the root like every other view, even though it sits inside the top bar;
      // findViewById reaches nested descendants.
      LinearLayout topBackBtn = rootView.findViewById(id);
      if (topBackBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      RelativeLayout topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = rootView.findViewById(id);
      if (topTitleTv == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above broke out on null before
      // reaching this call.
      return new ActivitySearchDevicesWithGuideBinding((ConstraintLayout) rootView,
          deviceListRecyclerView, dialogConfirmFullLineLy, dialogConfirmLy, dialogConfirmTv,
          dialogTitleTv, foundDeviceLl, foundDeviceNumberTv, foundDeviceProgressBar,
          foundDeviceTimeTv, ivSearch, lyDeviceList, lySearch, returnAndWaitBtn, rvCategory,
          stateSearchAgainLl, stateSearchingLl, switchingSearchGatewayBtn, topBackBtn, topBarView,
          topTitleTv);
    }
    // Resolves the numeric ID to its resource name, so a failure at the rv_category step reports
    // that name instead of a number. Reusing the label's name for this variable is legal because
    // labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at bind time with the missing view's name, rather than leaving a null field to
    // fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
