/*
 * Wraps the views of the activity_data_upload layout in one object, so callers reach each required
 * child through a typed final field instead of repeated lookups. Callers either call inflate,
 * which builds the view tree and passes its root to bind, or call bind directly on a tree they
 * already hold. bind finds every child in a fixed order and wraps the included search view in its
 * own binding. Only when all of that succeeds does it run the private constructor, so a
 * half-filled instance never exists. A missing child stops binding with an exception that names
 * its resource ID.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityDataUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout haveUploadedLl;

  @NonNull
  public final TextView haveUploadedTv;

  @NonNull
  public final RelativeLayout notUploadLl;

  @NonNull
  public final TextView notUploadTv;

  @NonNull
  public final PublicSearchBinding searchLy;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topBackBtn;

  @NonNull
  public final RelativeLayout topBarView;

  @NonNull
  public final TextView topMoreBtn;

  @NonNull
  public final TextView topTitleTv;

  @NonNull
  public final TextView uploadDataBtn;

  @NonNull
  public final LinearLayout uploadDataLl;

  @NonNull
  public final RecyclerView uploadingRecyclerView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityDataUploadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout haveUploadedLl, @NonNull TextView haveUploadedTv,
      @NonNull RelativeLayout notUploadLl, @NonNull TextView notUploadTv,
      @NonNull PublicSearchBinding searchLy, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout topBackBtn, @NonNull RelativeLayout topBarView,
      @NonNull TextView topMoreBtn, @NonNull TextView topTitleTv, @NonNull TextView uploadDataBtn,
      @NonNull LinearLayout uploadDataLl, @NonNull RecyclerView uploadingRecyclerView) {
    this.rootView = rootView;
    this.haveUploadedLl = haveUploadedLl;
    this.haveUploadedTv = haveUploadedTv;
    this.notUploadLl = notUploadLl;
    this.notUploadTv = notUploadTv;
    this.searchLy = searchLy;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBackBtn = topBackBtn;
    this.topBarView = topBarView;
    this.topMoreBtn = topMoreBtn;
    this.topTitleTv = topTitleTv;
    this.uploadDataBtn = uploadDataBtn;
    this.uploadDataLl = uploadDataLl;
    this.uploadingRecyclerView = uploadingRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters and the call returns the
    // layout's own root rather than the parent. Attaching is then done by hand, so bind always
    // sees the real root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the shared throw below, with id still naming the view that was
    // missing; reaching the return means every lookup succeeded. Lookups run in field order, so
    // the first absent view is the one reported. For example, if have_uploaded_ll is found but
    // have_uploaded_tv is not, id equals R.id.have_uploaded_tv when the block is left.
    missingId: {
      id = R.id.have_uploaded_ll;
      RelativeLayout haveUploadedLl = rootView.findViewById(R.id.have_uploaded_ll);
      if (haveUploadedLl == null) {
        break missingId;
      }

      id = R.id.have_uploaded_tv;
      TextView haveUploadedTv = rootView.findViewById(R.id.have_uploaded_tv);
      if (haveUploadedTv == null) {
        break missingId;
      }

      id = R.id.not_upload_ll;
      RelativeLayout notUploadLl = rootView.findViewById(R.id.not_upload_ll);
      if (notUploadLl == null) {
        break missingId;
      }

      id = R.id.not_upload_tv;
      TextView notUploadTv = rootView.findViewById(R.id.not_upload_tv);
      if (notUploadTv == null) {
        break missingId;
      }

      id = R.id.search_ly;
      View searchLy = rootView.findViewById(R.id.search_ly);
      if (searchLy == null) {
        break missingId;
      }
      // An exception from the nested bind propagates unchanged instead of going through the
      // missing-ID message below.
      PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_back_btn;
      LinearLayout topBackBtn = rootView.findViewById(R.id.top_back_btn);
      if (topBackBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      RelativeLayout topBarView = rootView.findViewById(R.id.top_bar_view);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.top_more_btn;
      TextView topMoreBtn = rootView.findViewById(R.id.top_more_btn);
      if (topMoreBtn == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = rootView.findViewById(R.id.top_title_tv);
      if (topTitleTv == null) {
        break missingId;
      }

      id = R.id.upload_data_btn;
      TextView uploadDataBtn = rootView.findViewById(R.id.upload_data_btn);
      if (uploadDataBtn == null) {
        break missingId;
      }

      id = R.id.upload_data_ll;
      LinearLayout uploadDataLl = rootView.findViewById(R.id.upload_data_ll);
      if (uploadDataLl == null) {
        break missingId;
      }

      id = R.id.uploading_recyclerView;
      RecyclerView uploadingRecyclerView = rootView.findViewById(R.id.uploading_recyclerView);
      if (uploadingRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here, after all lookups have passed.
      return new ActivityDataUploadBinding((LinearLayout) rootView, haveUploadedLl, haveUploadedTv,
          notUploadLl, notUploadTv, binding_searchLy, swipeRefreshLayout, topBackBtn, topBarView,
          topMoreBtn, topTitleTv, uploadDataBtn, uploadDataLl, uploadingRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
