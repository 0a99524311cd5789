/*
 * Holds the views of the personal-page fragment under a ConstraintLayout root. Four included rows
 * are exposed as nested PublicPageContentRowBinding objects, and the remaining entries are plain
 * views. The inflate overloads build the fragment_hdl_personal layout and pass the root to bind.
 * bind walks a fixed list of ids and, for each included row, immediately binds the found view with
 * PublicPageContentRowBinding.bind. It throws at the first id it cannot find, and otherwise passes
 * everything to the private constructor, with the root itself serving as centreLayout.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class FragmentHdlPersonalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the other three row fields hold nested bindings, not raw views. Their
     * children are reached through those objects.
     */
    @NonNull
    public final PublicPageContentRowBinding centreIncludeAbout;

    @NonNull
    public final PublicPageContentRowBinding centreIncludeAccount;

    /**
     * Unlike the other centreInclude entries, this one is kept as a raw LinearLayout and is not
     * wrapped in a row binding.
     */
    @NonNull
    public final LinearLayout centreIncludeAppSupport;

    @NonNull
    public final PublicPageContentRowBinding centreIncludeAppVersions;

    @NonNull
    public final PublicPageContentRowBinding centreIncludePassword;

    /**
     * Same object as rootView, since bind takes it from the root instead of by id.
     */
    @NonNull
    public final ConstraintLayout centreLayout;

    @NonNull
    public final TextView centreLogoutButton;

    @NonNull
    public final ImageView centrePictureImageview;

    @NonNull
    public final TextView centreUserManagementTextview;

    @NonNull
    public final TextView centreUsernameTextview;

    @NonNull
    public final LinearLayout contentLy;

    @NonNull
    public final ImageView includeRightImageview;

    @NonNull
    public final TextView includeTestTv;

    @NonNull
    public final TextView includeTextTitleTextview1;

    @NonNull
    public final TextView statusTv;

    private FragmentHdlPersonalBinding(@NonNull ConstraintLayout rootView,
        @NonNull PublicPageContentRowBinding centreIncludeAbout,
        @NonNull PublicPageContentRowBinding centreIncludeAccount,
        @NonNull LinearLayout centreIncludeAppSupport,
        @NonNull PublicPageContentRowBinding centreIncludeAppVersions,
        @NonNull PublicPageContentRowBinding centreIncludePassword,
        @NonNull ConstraintLayout centreLayout, @NonNull TextView centreLogoutButton,
        @NonNull ImageView centrePictureImageview, @NonNull TextView centreUserManagementTextview,
        @NonNull TextView centreUsernameTextview, @NonNull LinearLayout contentLy,
        @NonNull ImageView includeRightImageview, @NonNull TextView includeTestTv,
        @NonNull TextView includeTextTitleTextview1, @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.centreIncludeAbout = centreIncludeAbout;
        this.centreIncludeAccount = centreIncludeAccount;
        this.centreIncludeAppSupport = centreIncludeAppSupport;
        this.centreIncludeAppVersions = centreIncludeAppVersions;
        this.centreIncludePassword = centreIncludePassword;
        this.centreLayout = centreLayout;
        this.centreLogoutButton = centreLogoutButton;
        this.centrePictureImageview = centrePictureImageview;
        this.centreUserManagementTextview = centreUserManagementTextview;
        this.centreUsernameTextview = centreUsernameTextview;
        this.contentLy = contentLy;
        this.includeRightImageview = includeRightImageview;
        this.includeTestTv = includeTestTv;
        this.includeTextTitleTextview1 = includeTextTitleTextview1;
        this.statusTv = statusTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHdlPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHdlPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. The explicit addView below runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hdl_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHdlPersonalBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break reports the view that was missing. Anything
        // thrown by a nested row bind is not caught here and leaves this method directly.
        missingId: {
            id = R.id.centre_include_about;
            View centreIncludeAbout = rootView.findViewById(id);
            if (centreIncludeAbout == null) {
                break missingId;
            }
            // Binds the included row right after it is found. If this call fails, the remaining
            // ids are never looked up.
            PublicPageContentRowBinding binding_centreIncludeAbout = PublicPageContentRowBinding.bind(centreIncludeAbout);

            id = R.id.centre_include_account;
            View centreIncludeAccount = rootView.findViewById(id);
            if (centreIncludeAccount == null) {
                break missingId;
            }
            PublicPageContentRowBinding binding_centreIncludeAccount = PublicPageContentRowBinding.bind(centreIncludeAccount);

            id = R.id.centre_include_app_support;
            LinearLayout centreIncludeAppSupport = rootView.findViewById(id);
            if (centreIncludeAppSupport == null) {
                break missingId;
            }

            id = R.id.centre_include_app_versions;
            View centreIncludeAppVersions = rootView.findViewById(id);
            if (centreIncludeAppVersions == null) {
                break missingId;
            }
            PublicPageContentRowBinding binding_centreIncludeAppVersions = PublicPageContentRowBinding.bind(centreIncludeAppVersions);

            id = R.id.centre_include_password;
            View centreIncludePassword = rootView.findViewById(id);
            if (centreIncludePassword == null) {
                break missingId;
            }
            PublicPageContentRowBinding binding_centreIncludePassword = PublicPageContentRowBinding.bind(centreIncludePassword);

            // Throws ClassCastException if the root is not a ConstraintLayout, after the four row
            // views have already been found and bound.
            ConstraintLayout centreLayout = (ConstraintLayout) rootView;

            id = R.id.centre_logout_button;
            TextView centreLogoutButton = rootView.findViewById(id);
            if (centreLogoutButton == null) {
                break missingId;
            }

            id = R.id.centre_picture_imageview;
            ImageView centrePictureImageview = rootView.findViewById(id);
            if (centrePictureImageview == null) {
                break missingId;
            }

            id = R.id.centre_user_management_textview;
            TextView centreUserManagementTextview = rootView.findViewById(id);
            if (centreUserManagementTextview == null) {
                break missingId;
            }

            id = R.id.centre_username_textview;
            TextView centreUsernameTextview = rootView.findViewById(id);
            if (centreUsernameTextview == null) {
                break missingId;
            }

            id = R.id.content_ly;
            LinearLayout contentLy = rootView.findViewById(id);
            if (contentLy == null) {
                break missingId;
            }

            // Lookups run from the root, and findViewById returns the first match in the tree. If
            // an id appears more than once, only that first view is bound.
            id = R.id.include_right_imageview;
            ImageView includeRightImageview = rootView.findViewById(id);
            if (includeRightImageview == null) {
                break missingId;
            }

            id = R.id.include_test_tv;
            TextView includeTestTv = rootView.findViewById(id);
            if (includeTestTv == null) {
                break missingId;
            }

            id = R.id.include_text_title_textview1;
            TextView includeTextTitleTextview1 = rootView.findViewById(id);
            if (includeTextTitleTextview1 == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = rootView.findViewById(id);
            if (statusTv == null) {
                break missingId;
            }

            // The constructor receives the nested row bindings in place of the raw row views found
            // above.
            return new FragmentHdlPersonalBinding((ConstraintLayout) rootView,
                binding_centreIncludeAbout, binding_centreIncludeAccount, centreIncludeAppSupport,
                binding_centreIncludeAppVersions, binding_centreIncludePassword, centreLayout,
                centreLogoutButton, centrePictureImageview, centreUserManagementTextview,
                centreUsernameTextview, contentLy, includeRightImageview, includeTestTv,
                includeTextTitleTextview1, statusTv);
        }
        // Turns the id left from the failed step into its resource name, for example status_tv if
        // only the last view is missing, and throws instead of returning a binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
