/*
 * Holds references to the child views of the gateway-list dialog so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from the
 * dialog_setting_gateway_master_list layout and hands the root to bind. bind can also wrap a tree
 * that already exists. It looks up each required view by id, fails on the first one it cannot
 * find, and otherwise passes every reference to the private constructor, which only stores them.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DialogSettingGatewayMasterListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final ConstraintLayout dialogCl;

    @NonNull
    public final NestedScrollView gatewayListBaseView;

    @NonNull
    public final RecyclerView gatewayListCl;

    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView reSearchIv;

    @NonNull
    public final TextView tip1Tv;

    @NonNull
    public final TextView tip2Tv;

    @NonNull
    public final TextView titleTv;

    private DialogSettingGatewayMasterListBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView confirmBtn, @NonNull ConstraintLayout dialogCl,
        @NonNull NestedScrollView gatewayListBaseView, @NonNull RecyclerView gatewayListCl,
        @NonNull View line, @NonNull View line2, @NonNull TextView reSearchIv,
        @NonNull TextView tip1Tv, @NonNull TextView tip2Tv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.dialogCl = dialogCl;
        this.gatewayListBaseView = gatewayListBaseView;
        this.gatewayListCl = gatewayListCl;
        this.line = line;
        this.line2 = line2;
        this.reSearchIv = reSearchIv;
        this.tip1Tv = tip1Tv;
        this.tip2Tv = tip2Tv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettingGatewayMasterListBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingGatewayMasterListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent only supplies layout params here. Attaching happens in
        // the explicit addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_setting_gateway_master_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingGatewayMasterListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out of this labelled block leaves
        // id naming exactly the view that was missing. findViewById also matches the root itself
        // and searches all of its descendants.
        missingId: {
            id = R.id.confirm_btn;
            TextView confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            // The root must really be a ConstraintLayout. Any other root type fails here with a
            // ClassCastException instead of the missing-view error.
            ConstraintLayout dialogCl = (ConstraintLayout) rootView;

            id = R.id.gateway_list_base_view;
            NestedScrollView gatewayListBaseView = rootView.findViewById(id);
            if (gatewayListBaseView == null) {
                break missingId;
            }

            id = R.id.gateway_list_cl;
            RecyclerView gatewayListCl = rootView.findViewById(id);
            if (gatewayListCl == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.re_search_iv;
            TextView reSearchIv = rootView.findViewById(id);
            if (reSearchIv == null) {
                break missingId;
            }

            id = R.id.tip_1_tv;
            TextView tip1Tv = rootView.findViewById(id);
            if (tip1Tv == null) {
                break missingId;
            }

            id = R.id.tip_2_tv;
            TextView tip2Tv = rootView.findViewById(id);
            if (tip2Tv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogSettingGatewayMasterListBinding((ConstraintLayout) rootView,
                confirmBtn, dialogCl, gatewayListBaseView, gatewayListCl, line, line2, reSearchIv,
                tip1Tv, tip2Tv, titleTv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so a missing title view is reported by its title_tv resource
        // name. The whole bind fails rather than returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
