/*
 * Collects the LinearLayout root of the activity_redebug_list layout and nine required child views
 * into one immutable holder. Either inflate overload creates the tree and passes its root to bind.
 * bind resolves each ID in turn, wraps the included search_ly view in a PublicSearchBinding, and
 * builds the object only after every lookup has succeeded. A missing view ends binding with a
 * NullPointerException that names the absent ID, so callers never get a partly filled instance.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * 指定项目已设调列表
 */
public final class ActivityRedebugListBinding implements ViewBinding {
    /**
     * Private root of the tree; getRoot is its only accessor and returns the same view passed to
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backLl;

    @NonNull
    public final LinearLayout controlChangeEmployeeLy;

    @NonNull
    public final LinearLayout controlFinishLy;

    @NonNull
    public final LinearLayout controlLy;

    @NonNull
    public final LinearLayout controlRestartLy;

    @NonNull
    public final RecyclerView projectDebugRl;

    /**
     * Nested binding for the included search layout, not a plain View; its inner views are fields
     * of that binding.
     */
    @NonNull
    public final PublicSearchBinding searchLy;

    @NonNull
    public final SwipeRefreshLayout swipeLy;

    @NonNull
    public final TextView titleTv;

    /**
     * Only bind calls this, so every argument has been found and checked before it arrives; fields
     * are assigned once and never change.
     */
    private ActivityRedebugListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLl,
                                      @NonNull LinearLayout controlChangeEmployeeLy,
                                      @NonNull LinearLayout controlFinishLy, @NonNull LinearLayout controlLy,
                                      @NonNull LinearLayout controlRestartLy, @NonNull RecyclerView projectDebugRl,
                                      @NonNull PublicSearchBinding searchLy, @NonNull SwipeRefreshLayout swipeLy,
                                      @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backLl = backLl;
        this.controlChangeEmployeeLy = controlChangeEmployeeLy;
        this.controlFinishLy = controlFinishLy;
        this.controlLy = controlLy;
        this.controlRestartLy = controlRestartLy;
        this.projectDebugRl = projectDebugRl;
        this.searchLy = searchLy;
        this.swipeLy = swipeLy;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedebugListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which is the only combination
        // where a null parent is acceptable.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedebugListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attach set to false still uses parent for layout parameters; the optional
        // attach is done separately below.
        View root = inflater.inflate(R.layout.activity_redebug_list, parent, false);
        // A true flag with a null parent reaches addView on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedebugListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup writes its ID into id first, so breaking out leaves id naming the view that
        // was not found. The order is alphabetical by ID name: with both control_ly and title_tv
        // missing, control_ly is reported.
        missingId: {
            id = R.id.back_ll;
            LinearLayout backLl = rootView.findViewById(id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.control_change_employee_ly;
            LinearLayout controlChangeEmployeeLy = rootView.findViewById(id);
            if (controlChangeEmployeeLy == null) {
                break missingId;
            }

            id = R.id.control_finish_ly;
            LinearLayout controlFinishLy = rootView.findViewById(id);
            if (controlFinishLy == null) {
                break missingId;
            }

            id = R.id.control_ly;
            LinearLayout controlLy = rootView.findViewById(id);
            if (controlLy == null) {
                break missingId;
            }

            id = R.id.control_restart_ly;
            LinearLayout controlRestartLy = rootView.findViewById(id);
            if (controlRestartLy == null) {
                break missingId;
            }

            id = R.id.project_debug_rl;
            RecyclerView projectDebugRl = rootView.findViewById(id);
            if (projectDebugRl == null) {
                break missingId;
            }

            id = R.id.search_ly;
            View searchLy = rootView.findViewById(id);
            if (searchLy == null) {
                break missingId;
            }
            // The include is found as a plain View and then bound; an exception from
            // PublicSearchBinding.bind propagates unchanged.
            PublicSearchBinding binding_searchLy = PublicSearchBinding.bind(searchLy);

            id = R.id.swipe_ly;
            SwipeRefreshLayout swipeLy = rootView.findViewById(id);
            if (swipeLy == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException
            // is thrown here.
            return new ActivityRedebugListBinding((LinearLayout) rootView, backLl, controlChangeEmployeeLy,
                    controlFinishLy, controlLy, controlRestartLy, projectDebugRl, binding_searchLy, swipeLy,
                    titleTv);
        }
        // Runs only after a break; the integer ID is turned into its resource name so the message
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
