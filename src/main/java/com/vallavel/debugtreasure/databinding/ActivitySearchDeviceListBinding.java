/*
 * Wraps the LinearLayout root of the activity_search_device_list layout and ten required child
 * views, one of them the included search_ly, in a single holder with public final fields. Both
 * inflate overloads create the view tree and pass its root to bind. bind resolves the IDs in a
 * fixed order, turns the include into a PublicSearchBinding, and calls the private constructor
 * only after all of them have been found. A layout that lacks any listed view makes bind throw a
 * NullPointerException naming that ID, so no half-bound instance is ever returned.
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
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivitySearchDeviceListBinding implements ViewBinding {
    /**
     * Private root, returned unchanged by getRoot.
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
     * A nested binding for the included search layout; its inner views are read through this
     * field, not looked up here.
     */
    @NonNull
    public final PublicSearchBinding searchLy;

    @NonNull
    public final LinearLayout topBackBtn;

    @NonNull
    public final RelativeLayout topBarView;

    @NonNull
    public final TextView topMoreBtn;

    @NonNull
    public final TextView topTitleTv;

    @NonNull
    public final TextView tvJump;

    /**
     * Private, reachable only from bind; the eleven arguments are assigned once and the fields
     * never change afterwards.
     */
    private ActivitySearchDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
                                            @NonNull RecyclerView projectListRv, @NonNull LinearLayout projectTypeLy,
                                            @NonNull TextView projectTypeTv, @NonNull PublicSearchBinding searchLy,
                                            @NonNull LinearLayout topBackBtn, @NonNull RelativeLayout topBarView,
                                            @NonNull TextView topMoreBtn, @NonNull TextView topTitleTv,
                                            @NonNull TextView tvJump) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.projectListRv = projectListRv;
        this.projectTypeLy = projectTypeLy;
        this.projectTypeTv = projectTypeTv;
        this.searchLy = searchLy;
        this.topBackBtn = topBackBtn;
        this.topBarView = topBarView;
        this.topMoreBtn = topMoreBtn;
        this.topTitleTv = topTitleTv;
        this.tvJump = tvJump;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, the only combination in which a missing
        // parent is allowed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchDeviceListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets a given parent supply layout parameters without adding
        // the view yet.
        View root = inflater.inflate(R.layout.activity_search_device_list, parent, false);
        // Requires a non-null parent when true; addView on null throws NullPointerException before
        // binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchDeviceListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is written before each lookup, so a break leaves it naming the first missing view.
        // Checks run alphabetically by ID name: with both arrow_iv and tv_jump absent, arrow_iv is
        // the one reported.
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
            // The include is found as a plain View and then bound; an exception from the nested
            // bind leaves this method unchanged.
            PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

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

            // Last check in the sequence; this view is required like the rest, so its absence also
            // aborts binding.
            id = R.id.tv_jump;
            TextView tvJump = rootView.findViewById(id);
            if (tvJump == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivitySearchDeviceListBinding((LinearLayout) rootView, arrowIv, projectListRv,
                    projectTypeLy, projectTypeTv, binding_searchLy, topBackBtn, topBarView, topMoreBtn,
                    topTitleTv, tvJump);
        }
        // Runs only after a break; the stored ID becomes a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
