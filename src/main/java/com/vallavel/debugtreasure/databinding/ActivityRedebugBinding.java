/*
 * Bundles the LinearLayout root of the activity_redebug layout and ten required child views into
 * one object, so callers use typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds every child by ID, wraps the included
 * search_ly subtree in its own PublicSearchBinding, and only then calls the private constructor.
 * Each field is final and set once there, so a returned instance holds every reference, and a
 * layout that lacks one fails at bind time rather than at first use.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * 已调试项目列表页面
 */
public final class ActivityRedebugBinding implements ViewBinding {
    /**
     * Root of the inflated tree; kept private and exposed only through getRoot, which returns
     * exactly the view that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final RecyclerView projectListRv;

    @NonNull
    public final LinearLayout projectTypeLy;

    @NonNull
    public final TextView projectTypeTv;

    /**
     * Holds a nested binding rather than a View; the included search layout's own children are
     * reached through this object.
     */
    @NonNull
    public final PublicSearchBinding searchLy;

    @NonNull
    public final SwipeRefreshLayout swipeLy;

    @NonNull
    public final LinearLayout topBackBtn;

    @NonNull
    public final RelativeLayout topBarView;

    @NonNull
    public final TextView topMoreBtn;

    @NonNull
    public final TextView topTitleTv;

    /**
     * Private, so bind is the only way to get an instance, and bind has already checked every
     * argument for null.
     */
    private ActivityRedebugBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
                                   @NonNull RecyclerView projectListRv, @NonNull LinearLayout projectTypeLy,
                                   @NonNull TextView projectTypeTv, @NonNull PublicSearchBinding searchLy,
                                   @NonNull SwipeRefreshLayout swipeLy, @NonNull LinearLayout topBackBtn,
                                   @NonNull RelativeLayout topBarView, @NonNull TextView topMoreBtn,
                                   @NonNull TextView topTitleTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.projectListRv = projectListRv;
        this.projectTypeLy = projectTypeLy;
        this.projectTypeTv = projectTypeTv;
        this.searchLy = searchLy;
        this.swipeLy = swipeLy;
        this.topBackBtn = topBackBtn;
        this.topBarView = topBarView;
        this.topMoreBtn = topMoreBtn;
        this.topTitleTv = topTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedebugBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller decides where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false stops the inflater from attaching, so a given parent only supplies layout
        // parameters; attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_redebug, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedebugBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing ID. Checks
        // run in alphabetical order of ID name: if arrow_iv and swipe_ly are both absent, only
        // arrow_iv is reported.
        missingId: {
            id = R.id.arrow_iv;
            ImageView arrowIv = rootView.findViewById(id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.project_list_rv;
            RecyclerView projectListRv = rootView.findViewById(id);
            if (projectListRv == null) {
                break missingId;
            }

            id = R.id.project_type_ly;
            LinearLayout projectTypeLy = rootView.findViewById(id);
            if (projectTypeLy == null) {
                break missingId;
            }

            id = R.id.project_type_tv;
            TextView projectTypeTv = rootView.findViewById(id);
            if (projectTypeTv == null) {
                break missingId;
            }

            id = R.id.search_ly;
            View searchLy = rootView.findViewById(id);
            if (searchLy == null) {
                break missingId;
            }
            // Any exception from the nested bind passes straight out of this method.
            PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

            id = R.id.swipe_ly;
            SwipeRefreshLayout swipeLy = rootView.findViewById(id);
            if (swipeLy == null) {
                break missingId;
            }

            id = R.id.top_back_btn;
            LinearLayout topBackBtn = rootView.findViewById(id);
            if (topBackBtn == null) {
                break missingId;
            }

            id = R.id.top_bar_view;
            RelativeLayout topBarView = rootView.findViewById(id);
            if (topBarView == null) {
                break missingId;
            }

            id = R.id.top_more_btn;
            TextView topMoreBtn = rootView.findViewById(id);
            if (topMoreBtn == null) {
                break missingId;
            }

            id = R.id.top_title_tv;
            TextView topTitleTv = rootView.findViewById(id);
            if (topTitleTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityRedebugBinding((LinearLayout) rootView, arrowIv, projectListRv, projectTypeLy,
                    projectTypeTv, binding_searchLy, swipeLy, topBackBtn, topBarView, topMoreBtn, topTitleTv);
        }
        // Reached only through a break; getResourceName turns the stored integer ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
