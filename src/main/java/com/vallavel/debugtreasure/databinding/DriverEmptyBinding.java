/*
 * Wraps a layout whose root is a LinearLayout and which needs no child lookups. The inflate
 * overloads build the driver_empty layout, and bind checks for null, casts the root and stores it
 * twice: once as the root and once as rootLy.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class DriverEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootLy;

    private DriverEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLy) {
        this.rootView = rootView;
        this.rootLy = rootLy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.driver_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverEmptyBinding bind(@NonNull View rootView) {
        // Unlike the id lookups in other bindings, the only check here is the root itself. A null
        // root throws a NullPointerException whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootLy and rootView end up as the same object. A root that is not a LinearLayout fails
        // here with ClassCastException.
        LinearLayout rootLy = (LinearLayout) rootView;

        return new DriverEmptyBinding((LinearLayout) rootView, rootLy);
    }
}
