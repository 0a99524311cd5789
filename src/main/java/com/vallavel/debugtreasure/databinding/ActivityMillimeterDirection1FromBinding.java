/*
 * Binds the activity_millimeter_direction1_from layout, whose root is a ConstraintLayout, to ten
 * fields. Seven are plain views and three are nested bindings: two RowIconTitleViewBinding
 * instances for the content_tip1 and content_tip2 includes and one ToolbarTopViewBinding for the
 * top bar. inflate builds the tree and defers to bind. bind resolves each id in turn and wraps
 * each include in its own binding as soon as it is found. It throws a NullPointerException naming
 * the first id not present.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityMillimeterDirection1FromBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentTip1 and contentTip2 share a type but are separate instances, each bound to the root of
   * its own include, so their child views are distinct objects.
   */
  @NonNull
  public final RowIconTitleViewBinding contentTip1;

  @NonNull
  public final RowIconTitleViewBinding contentTip2;

  @NonNull
  public final TextView headerTitleTv;

  @NonNull
  public final ImageView millimeterIv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final LinearLayout singleLl;

  @NonNull
  public final TextView singleTv;

  @NonNull
  public final LinearLayout subitemContentLl;

  @NonNull
  public final TextView subitemTitleTv;

  @NonNull
  public final ToolbarTopViewBinding topBarView;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityMillimeterDirection1FromBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowIconTitleViewBinding contentTip1, @NonNull RowIconTitleViewBinding contentTip2,
      @NonNull TextView headerTitleTv, @NonNull ImageView millimeterIv, @NonNull Button nextBtn,
      @NonNull LinearLayout singleLl, @NonNull TextView singleTv,
      @NonNull LinearLayout subitemContentLl, @NonNull TextView subitemTitleTv,
      @NonNull ToolbarTopViewBinding topBarView) {
    this.rootView = rootView;
    this.contentTip1 = contentTip1;
    this.contentTip2 = contentTip2;
    this.headerTitleTv = headerTitleTv;
    this.millimeterIv = millimeterIv;
    this.nextBtn = nextBtn;
    this.singleLl = singleLl;
    this.singleTv = singleTv;
    this.subitemContentLl = subitemContentLl;
    this.subitemTitleTv = subitemTitleTv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMillimeterDirection1FromBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMillimeterDirection1FromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_millimeter_direction1_from, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the stop-at-first-failure order: if content_tip2 is absent, content_tip1 has
   * already been found and wrapped, the break leaves id at R.id.content_tip2, and
   * binding_contentTip1 is dropped along with the exception.
   */
  @NonNull
  public static ActivityMillimeterDirection1FromBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_tip1;
      View contentTip1 = rootView.findViewById(id);
      if (contentTip1 == null) {
        break missingId;
      }
      // Each include is wrapped right after its null check, before the next lookup, so the nested
      // bind only ever receives a non-null view from here.
      RowIconTitleViewBinding binding_contentTip1 = RowIconTitleViewBinding.bind(contentTip1);

      id = R.id.content_tip2;
      View contentTip2 = rootView.findViewById(id);
      if (contentTip2 == null) {
        break missingId;
      }
      RowIconTitleViewBinding binding_contentTip2 = RowIconTitleViewBinding.bind(contentTip2);

      id = R.id.header_title_tv;
      TextView headerTitleTv = rootView.findViewById(id);
      if (headerTitleTv == null) {
        break missingId;
      }

      id = R.id.millimeter_iv;
      ImageView millimeterIv = rootView.findViewById(id);
      if (millimeterIv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.single_ll;
      LinearLayout singleLl = rootView.findViewById(id);
      if (singleLl == null) {
        break missingId;
      }

      id = R.id.single_tv;
      TextView singleTv = rootView.findViewById(id);
      if (singleTv == null) {
        break missingId;
      }

      id = R.id.subitem_content_ll;
      LinearLayout subitemContentLl = rootView.findViewById(id);
      if (subitemContentLl == null) {
        break missingId;
      }

      id = R.id.subitem_title_tv;
      TextView subitemTitleTv = rootView.findViewById(id);
      if (subitemTitleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new ActivityMillimeterDirection1FromBinding((ConstraintLayout) rootView,
          binding_contentTip1, binding_contentTip2, headerTitleTv, millimeterIv, nextBtn, singleLl,
          singleTv, subitemContentLl, subitemTitleTv, binding_topBarView);
    }
    // id holds the lookup that broke out, so the message names exactly one view: the first missing
    // one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
