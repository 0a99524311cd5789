/*
 * Holds the two child views of the device-list fragment, a RecyclerView and a SwipeRefreshLayout,
 * under a LinearLayout root. The inflate overloads build the fragment_device_list layout and pass
 * the root to bind, which can also wrap a tree already created elsewhere. bind looks up both ids
 * in order and either returns the binding or throws, naming the first view it could not find.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class FragmentDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView deviceListRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentDeviceListBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView deviceListRecyclerView,
        @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.deviceListRecyclerView = deviceListRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attaching is controlled only by attachToParent. When
        // that flag is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceListBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is device_list_recyclerView then swipe_refresh_layout. If both are missing,
        // only the first is reported.
        missingId: {
            id = R.id.device_list_recyclerView;
            RecyclerView deviceListRecyclerView = rootView.findViewById(id);
            if (deviceListRecyclerView == null) {
                break missingId;
            }

            // The found view is assigned as a SwipeRefreshLayout, so a different view type under
            // this id throws ClassCastException rather than being reported as missing.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Casts the root to LinearLayout only after both children were found, so a wrong root
            // type surfaces last.
            return new FragmentDeviceListBinding((LinearLayout) rootView, deviceListRecyclerView,
                swipeRefreshLayout);
        }
        // Resolves the id from the failed step to its resource name and throws, so no partly bound
        // object ever reaches the caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
