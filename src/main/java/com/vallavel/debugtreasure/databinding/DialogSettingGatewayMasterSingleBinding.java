/*
 * Holds references to the child views of the single-gateway dialog. The inflate overloads build
 * the tree from the dialog_setting_gateway_master_single layout and pass the root to bind. bind
 * can also wrap a tree that already exists. It checks each required id in a fixed order, throws at
 * the first view it cannot find, and otherwise hands all references to the private constructor.
 * The root doubles as dialogCl, while gatewayItemLl is a separate ConstraintLayout found by id.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DialogSettingGatewayMasterSingleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmTv;

    /**
     * Always the same object as rootView, because bind takes it directly from the root.
     */
    @NonNull
    public final ConstraintLayout dialogCl;

    @NonNull
    public final TextView gatewayIpTv;

    @NonNull
    public final ConstraintLayout gatewayItemLl;

    @NonNull
    public final TextView gatewayNameTv;

    @NonNull
    public final TextView gatewaySetTip;

    @NonNull
    public final ImageView iconSearchTv;

    @NonNull
    public final TextView notSetTemporarilyTv;

    @NonNull
    public final TextView tip1Tv;

    @NonNull
    public final TextView tip2Tv;

    @NonNull
    public final TextView titleTv;

    private DialogSettingGatewayMasterSingleBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView confirmTv, @NonNull ConstraintLayout dialogCl,
        @NonNull TextView gatewayIpTv, @NonNull ConstraintLayout gatewayItemLl,
        @NonNull TextView gatewayNameTv, @NonNull TextView gatewaySetTip,
        @NonNull ImageView iconSearchTv, @NonNull TextView notSetTemporarilyTv,
        @NonNull TextView tip1Tv, @NonNull TextView tip2Tv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.confirmTv = confirmTv;
        this.dialogCl = dialogCl;
        this.gatewayIpTv = gatewayIpTv;
        this.gatewayItemLl = gatewayItemLl;
        this.gatewayNameTv = gatewayNameTv;
        this.gatewaySetTip = gatewaySetTip;
        this.iconSearchTv = iconSearchTv;
        this.notSetTemporarilyTv = notSetTemporarilyTv;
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
    public static DialogSettingGatewayMasterSingleBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching, so the caller decides later where the
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingGatewayMasterSingleBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true the addView
        // call below does it, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.dialog_setting_gateway_master_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingGatewayMasterSingleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it holds the id of the first view that
        // was not found. Later lookups are skipped.
        missingId: {
            id = R.id.confirm_tv;
            TextView confirmTv = rootView.findViewById(id);
            if (confirmTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout. That check
            // happens before any of the later ids are looked up.
            ConstraintLayout dialogCl = (ConstraintLayout) rootView;

            id = R.id.gateway_ip_tv;
            TextView gatewayIpTv = rootView.findViewById(id);
            if (gatewayIpTv == null) {
                break missingId;
            }

            id = R.id.gateway_item_ll;
            // findViewById infers its return type from this assignment, so a view with this id
            // that is not a ConstraintLayout fails here with a ClassCastException rather than a
            // missing-view error.
            ConstraintLayout gatewayItemLl = rootView.findViewById(id);
            if (gatewayItemLl == null) {
                break missingId;
            }

            id = R.id.gateway_name_tv;
            TextView gatewayNameTv = rootView.findViewById(id);
            if (gatewayNameTv == null) {
                break missingId;
            }

            id = R.id.gateway_set_tip;
            TextView gatewaySetTip = rootView.findViewById(id);
            if (gatewaySetTip == null) {
                break missingId;
            }

            id = R.id.icon_search_tv;
            // Declared as ImageView, so the view carrying this id must be an ImageView or a
            // subclass of it.
            ImageView iconSearchTv = rootView.findViewById(id);
            if (iconSearchTv == null) {
                break missingId;
            }

            id = R.id.not_set_temporarily_tv;
            TextView notSetTemporarilyTv = rootView.findViewById(id);
            if (notSetTemporarilyTv == null) {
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

            return new DialogSettingGatewayMasterSingleBinding((ConstraintLayout) rootView,
                confirmTv, dialogCl, gatewayIpTv, gatewayItemLl, gatewayNameTv, gatewaySetTip,
                iconSearchTv, notSetTemporarilyTv, tip1Tv, tip2Tv, titleTv);
        }
        // Turns the leftover id into its full resource name for the message. A missing confirm
        // view, for example, is reported by its confirm_tv name, and no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
