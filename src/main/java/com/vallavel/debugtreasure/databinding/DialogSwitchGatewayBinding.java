/*
 * Holds the two child views of the gateway-switch dialog, a RecyclerView for its content and a
 * title TextView, under a LinearLayout root. The inflate overloads build the dialog_switch_gateway
 * layout and pass the root to bind. bind looks up both ids in order and either constructs the
 * binding or throws naming the first missing view.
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
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DialogSwitchGatewayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final TextView titleTv;

    private DialogSwitchGatewayBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView contentRecyclerView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentRecyclerView = contentRecyclerView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchGatewayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the explicit addView below, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_switch_gateway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchGatewayBinding bind(@NonNull View rootView) {
        int id;
        // Runs the two lookups in order. If content_recyclerView is missing, title_tv is never
        // checked, and id still holds the first id.
        missingId: {
            id = R.id.content_recyclerView;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type fails with
            // ClassCastException even when both children were found.
            return new DialogSwitchGatewayBinding((LinearLayout) rootView, contentRecyclerView,
                titleTv);
        }
        // getResourceName converts the id left from the failed step into its readable resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
