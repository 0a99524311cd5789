/*
 * Holds the views of the Wi-Fi list dialog: a close control, a title area with its text, and a
 * scroll container around a RecyclerView. The inflate overloads build the dialog_wifi_list layout
 * and pass the root to bind, which can also wrap an existing tree. bind takes the root itself as
 * dialogViewCl, looks up the rest by id in a fixed order, and throws at the first missing one.
 * Otherwise it builds the binding through the private constructor.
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

public final class DialogWifiListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeTv;

    /**
     * Same object as rootView, because bind assigns it from the root without a lookup.
     */
    @NonNull
    public final ConstraintLayout dialogViewCl;

    @NonNull
    public final ConstraintLayout titleCl;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final NestedScrollView wifiListBaseView;

    @NonNull
    public final RecyclerView wifiListCl;

    private DialogWifiListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeTv,
        @NonNull ConstraintLayout dialogViewCl, @NonNull ConstraintLayout titleCl,
        @NonNull TextView titleTv, @NonNull NestedScrollView wifiListBaseView,
        @NonNull RecyclerView wifiListCl) {
        this.rootView = rootView;
        this.closeTv = closeTv;
        this.dialogViewCl = dialogViewCl;
        this.titleCl = titleCl;
        this.titleTv = titleTv;
        this.wifiListBaseView = wifiListBaseView;
        this.wifiListCl = wifiListCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation. Attaching happens in the
        // addView call below, and only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_wifi_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWifiListBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first records its id, so the code after this labelled block knows which
        // view caused the break.
        missingId: {
            id = R.id.close_tv;
            TextView closeTv = rootView.findViewById(id);
            if (closeTv == null) {
                break missingId;
            }

            // Casts the root rather than searching for it. A non-ConstraintLayout root throws
            // ClassCastException here, after close_tv has already been found.
            ConstraintLayout dialogViewCl = (ConstraintLayout) rootView;

            id = R.id.title_cl;
            ConstraintLayout titleCl = rootView.findViewById(id);
            if (titleCl == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The scroll container and the RecyclerView are checked separately, so a tree that has
            // the list but not its scroll wrapper still fails at wifi_list_base_view.
            id = R.id.wifi_list_base_view;
            NestedScrollView wifiListBaseView = rootView.findViewById(id);
            if (wifiListBaseView == null) {
                break missingId;
            }

            id = R.id.wifi_list_cl;
            RecyclerView wifiListCl = rootView.findViewById(id);
            if (wifiListCl == null) {
                break missingId;
            }

            return new DialogWifiListBinding((ConstraintLayout) rootView, closeTv, dialogViewCl,
                titleCl, titleTv, wifiListBaseView, wifiListCl);
        }
        // Builds the message from the resource name of the failed id, for example wifi_list_cl
        // when the list is missing, and throws instead of returning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
