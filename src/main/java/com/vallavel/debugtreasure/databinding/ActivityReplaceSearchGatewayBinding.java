/*
 * Gives typed access to the views of the activity_replace_search_gateway layout, whose root is a
 * ConstraintLayout. The tree holds a NestedScrollView, a RecyclerView, a ProgressBar, several
 * text, image and layout views, and five included subtrees. Both inflate overloads end in bind.
 * bind looks up twenty-one required IDs, wraps the five includes in their own bindings (four
 * RowIconTitleViewBinding rows and one ToolbarTopViewBinding), and passes everything to the
 * private constructor. Each field is final and set only there, so an instance either holds every
 * reference or is never created. The first absent ID makes bind throw a NullPointerException that
 * names it.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * 搜索网关集 - 更换网关使用
 */
public final class ActivityReplaceSearchGatewayBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the object getRoot returns; bind casts its argument to this
     * type, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView replaceGatewayContentBaseView;

    @NonNull
    public final TextView replaceGatewayCountDownTv;

    @NonNull
    public final TextView replaceGatewayCurrentWifiTv;

    @NonNull
    public final ConstraintLayout replaceGatewayListBaseView;

    @NonNull
    public final RecyclerView replaceGatewayListView;

    @NonNull
    public final LinearLayout replaceGatewayNoGatewayTipLl;

    @NonNull
    public final LinearLayout replaceGatewayOptionTipLl;

    @NonNull
    public final ImageView replaceGatewayReSearchIv;

    @NonNull
    public final LinearLayout replaceGatewaySearchContentView;

    /**
     * First of four fields of the same binding class; each wraps a different included view, so the
     * four are separate objects with separate child views.
     */
    @NonNull
    public final RowIconTitleViewBinding replaceGatewaySearchOptionsTip1;

    @NonNull
    public final RowIconTitleViewBinding replaceGatewaySearchOptionsTip2;

    @NonNull
    public final RowIconTitleViewBinding replaceGatewaySearchOptionsTip3;

    @NonNull
    public final RowIconTitleViewBinding replaceGatewaySearchOptionsTip4;

    @NonNull
    public final TextView replaceGatewaySearchStatusTv;

    @NonNull
    public final LinearLayout replaceGatewaySearchTipLl;

    @NonNull
    public final TextView replaceGatewaySearchTipTv;

    @NonNull
    public final ProgressBar replaceGatewaySearchingPb;

    @NonNull
    public final ConstraintLayout replaceGatewayTipRowView;

    @NonNull
    public final ConstraintLayout replaceGatewayTipView;

    /**
     * Holds a binding for the included top bar rather than the bar view itself; the bar's children
     * are reached through this object.
     */
    @NonNull
    public final ToolbarTopViewBinding replaceGatewayTopBarView;

    @NonNull
    public final TextView replaceGatewayWifiNameTv;

    /**
     * Private, so instances come only from bind. Several parameters share a type (five TextView,
     * four LinearLayout, four RowIconTitleViewBinding), so swapping two of them would still
     * compile but wire the wrong view to a field; keep the argument order in bind aligned with
     * this list.
     */
    private ActivityReplaceSearchGatewayBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull NestedScrollView replaceGatewayContentBaseView,
                                                @NonNull TextView replaceGatewayCountDownTv,
                                                @NonNull TextView replaceGatewayCurrentWifiTv,
                                                @NonNull ConstraintLayout replaceGatewayListBaseView,
                                                @NonNull RecyclerView replaceGatewayListView,
                                                @NonNull LinearLayout replaceGatewayNoGatewayTipLl,
                                                @NonNull LinearLayout replaceGatewayOptionTipLl,
                                                @NonNull ImageView replaceGatewayReSearchIv,
                                                @NonNull LinearLayout replaceGatewaySearchContentView,
                                                @NonNull RowIconTitleViewBinding replaceGatewaySearchOptionsTip1,
                                                @NonNull RowIconTitleViewBinding replaceGatewaySearchOptionsTip2,
                                                @NonNull RowIconTitleViewBinding replaceGatewaySearchOptionsTip3,
                                                @NonNull RowIconTitleViewBinding replaceGatewaySearchOptionsTip4,
                                                @NonNull TextView replaceGatewaySearchStatusTv,
                                                @NonNull LinearLayout replaceGatewaySearchTipLl,
                                                @NonNull TextView replaceGatewaySearchTipTv,
                                                @NonNull ProgressBar replaceGatewaySearchingPb,
                                                @NonNull ConstraintLayout replaceGatewayTipRowView,
                                                @NonNull ConstraintLayout replaceGatewayTipView,
                                                @NonNull ToolbarTopViewBinding replaceGatewayTopBarView,
                                                @NonNull TextView replaceGatewayWifiNameTv) {
        this.rootView = rootView;
        this.replaceGatewayContentBaseView = replaceGatewayContentBaseView;
        this.replaceGatewayCountDownTv = replaceGatewayCountDownTv;
        this.replaceGatewayCurrentWifiTv = replaceGatewayCurrentWifiTv;
        this.replaceGatewayListBaseView = replaceGatewayListBaseView;
        this.replaceGatewayListView = replaceGatewayListView;
        this.replaceGatewayNoGatewayTipLl = replaceGatewayNoGatewayTipLl;
        this.replaceGatewayOptionTipLl = replaceGatewayOptionTipLl;
        this.replaceGatewayReSearchIv = replaceGatewayReSearchIv;
        this.replaceGatewaySearchContentView = replaceGatewaySearchContentView;
        this.replaceGatewaySearchOptionsTip1 = replaceGatewaySearchOptionsTip1;
        this.replaceGatewaySearchOptionsTip2 = replaceGatewaySearchOptionsTip2;
        this.replaceGatewaySearchOptionsTip3 = replaceGatewaySearchOptionsTip3;
        this.replaceGatewaySearchOptionsTip4 = replaceGatewaySearchOptionsTip4;
        this.replaceGatewaySearchStatusTv = replaceGatewaySearchStatusTv;
        this.replaceGatewaySearchTipLl = replaceGatewaySearchTipLl;
        this.replaceGatewaySearchTipTv = replaceGatewaySearchTipTv;
        this.replaceGatewaySearchingPb = replaceGatewaySearchingPb;
        this.replaceGatewayTipRowView = replaceGatewayTipRowView;
        this.replaceGatewayTipView = replaceGatewayTipView;
        this.replaceGatewayTopBarView = replaceGatewayTopBarView;
        this.replaceGatewayWifiNameTv = replaceGatewayWifiNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was passed to bind, not a copy or a child.
        return rootView;
    }

    @NonNull
    public static ActivityReplaceSearchGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplaceSearchGatewayBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so a non-null parent only supplies layout parameters;
        // attaching, if asked for, happens next.
        View root = inflater.inflate(R.layout.activity_replace_search_gateway, parent, false);
        // With attachToParent true, parent must not be null, otherwise addView is invoked on null
        // and throws NullPointerException before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the new root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityReplaceSearchGatewayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its ID in id before the lookup, so a break out of this block leaves id
        // naming the missing view. Lookups run in alphabetical order of ID name. If both
        // replace_gateway_list_view and replace_gateway_wifi_name_tv are absent, the block stops
        // at list_view and only that name is reported.
        missingId: {
            id = R.id.replace_gateway_content_base_view;
            // findViewById searches rootView and all its descendants, so a view is found however
            // deeply it is nested.
            NestedScrollView replaceGatewayContentBaseView = rootView.findViewById(id);
            if (replaceGatewayContentBaseView == null) {
                break missingId;
            }

            id = R.id.replace_gateway_count_down_tv;
            TextView replaceGatewayCountDownTv = rootView.findViewById(id);
            if (replaceGatewayCountDownTv == null) {
                break missingId;
            }

            id = R.id.replace_gateway_current_wifi_tv;
            TextView replaceGatewayCurrentWifiTv = rootView.findViewById(id);
            if (replaceGatewayCurrentWifiTv == null) {
                break missingId;
            }

            id = R.id.replace_gateway_list_base_view;
            ConstraintLayout replaceGatewayListBaseView = rootView.findViewById(id);
            if (replaceGatewayListBaseView == null) {
                break missingId;
            }

            id = R.id.replace_gateway_list_view;
            RecyclerView replaceGatewayListView = rootView.findViewById(id);
            if (replaceGatewayListView == null) {
                break missingId;
            }

            id = R.id.replace_gateway_no_gateway_tip_ll;
            LinearLayout replaceGatewayNoGatewayTipLl = rootView.findViewById(id);
            if (replaceGatewayNoGatewayTipLl == null) {
                break missingId;
            }

            id = R.id.replace_gateway_option_tip_ll;
            LinearLayout replaceGatewayOptionTipLl = rootView.findViewById(id);
            if (replaceGatewayOptionTipLl == null) {
                break missingId;
            }

            id = R.id.replace_gateway_re_search_iv;
            ImageView replaceGatewayReSearchIv = rootView.findViewById(id);
            if (replaceGatewayReSearchIv == null) {
                break missingId;
            }

            id = R.id.replace_gateway_search_content_view;
            LinearLayout replaceGatewaySearchContentView = rootView.findViewById(id);
            if (replaceGatewaySearchContentView == null) {
                break missingId;
            }

            id = R.id.replace_gateway_search_options_tip1;
            // Located as a plain View because only the nested binding needs it;
            // RowIconTitleViewBinding.bind then resolves the row's own children, and any exception
            // it throws leaves this method unchanged.
            View replaceGatewaySearchOptionsTip1 = rootView.findViewById(id);
            if (replaceGatewaySearchOptionsTip1 == null) {
                break missingId;
            }
            RowIconTitleViewBinding binding_replaceGatewaySearchOptionsTip1 = RowIconTitleViewBinding.bind(replaceGatewaySearchOptionsTip1);

            id = R.id.replace_gateway_search_options_tip2;
            // Same pattern as the first row, under its own ID, so a failure here is reported as
            // tip2 rather than as a shared name.
            View replaceGatewaySearchOptionsTip2 = rootView.findViewById(id);
            if (replaceGatewaySearchOptionsTip2 == null) {
                break missingId;
            }
            RowIconTitleViewBinding binding_replaceGatewaySearchOptionsTip2 = RowIconTitleViewBinding.bind(replaceGatewaySearchOptionsTip2);

            id = R.id.replace_gateway_search_options_tip3;
            // Third row: its own ID, its own binding.
            View replaceGatewaySearchOptionsTip3 = rootView.findViewById(id);
            if (replaceGatewaySearchOptionsTip3 == null) {
                break missingId;
            }
            RowIconTitleViewBinding binding_replaceGatewaySearchOptionsTip3 = RowIconTitleViewBinding.bind(replaceGatewaySearchOptionsTip3);

            id = R.id.replace_gateway_search_options_tip4;
            // Fourth row, bound the same way; after this step all four row bindings exist.
            View replaceGatewaySearchOptionsTip4 = rootView.findViewById(id);
            if (replaceGatewaySearchOptionsTip4 == null) {
                break missingId;
            }
            RowIconTitleViewBinding binding_replaceGatewaySearchOptionsTip4 = RowIconTitleViewBinding.bind(replaceGatewaySearchOptionsTip4);

            id = R.id.replace_gateway_search_status_tv;
            TextView replaceGatewaySearchStatusTv = rootView.findViewById(id);
            if (replaceGatewaySearchStatusTv == null) {
                break missingId;
            }

            id = R.id.replace_gateway_search_tip_ll;
            LinearLayout replaceGatewaySearchTipLl = rootView.findViewById(id);
            if (replaceGatewaySearchTipLl == null) {
                break missingId;
            }

            id = R.id.replace_gateway_search_tip_tv;
            TextView replaceGatewaySearchTipTv = rootView.findViewById(id);
            if (replaceGatewaySearchTipTv == null) {
                break missingId;
            }

            id = R.id.replace_gateway_searching_pb;
            // Required like every other view here; a layout without this ProgressBar cannot be
            // bound.
            ProgressBar replaceGatewaySearchingPb = rootView.findViewById(id);
            if (replaceGatewaySearchingPb == null) {
                break missingId;
            }

            id = R.id.replace_gateway_tip_row_view;
            ConstraintLayout replaceGatewayTipRowView = rootView.findViewById(id);
            if (replaceGatewayTipRowView == null) {
                break missingId;
            }

            id = R.id.replace_gateway_tip_view;
            ConstraintLayout replaceGatewayTipView = rootView.findViewById(id);
            if (replaceGatewayTipView == null) {
                break missingId;
            }

            id = R.id.replace_gateway_top_bar_view;
            // The top bar include is also found as a View and then wrapped, so its inner views are
            // checked by ToolbarTopViewBinding.bind, not by this method.
            View replaceGatewayTopBarView = rootView.findViewById(id);
            if (replaceGatewayTopBarView == null) {
                break missingId;
            }
            ToolbarTopViewBinding binding_replaceGatewayTopBarView = ToolbarTopViewBinding.bind(replaceGatewayTopBarView);

            id = R.id.replace_gateway_wifi_name_tv;
            TextView replaceGatewayWifiNameTv = rootView.findViewById(id);
            if (replaceGatewayWifiNameTv == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException for any other
            // root type. Arguments follow the constructor's parameter order exactly.
            return new ActivityReplaceSearchGatewayBinding((ConstraintLayout) rootView,
                    replaceGatewayContentBaseView, replaceGatewayCountDownTv, replaceGatewayCurrentWifiTv,
                    replaceGatewayListBaseView, replaceGatewayListView, replaceGatewayNoGatewayTipLl,
                    replaceGatewayOptionTipLl, replaceGatewayReSearchIv, replaceGatewaySearchContentView,
                    binding_replaceGatewaySearchOptionsTip1, binding_replaceGatewaySearchOptionsTip2,
                    binding_replaceGatewaySearchOptionsTip3, binding_replaceGatewaySearchOptionsTip4,
                    replaceGatewaySearchStatusTv, replaceGatewaySearchTipLl, replaceGatewaySearchTipTv,
                    replaceGatewaySearchingPb, replaceGatewayTipRowView, replaceGatewayTipView,
                    binding_replaceGatewayTopBarView, replaceGatewayWifiNameTv);
        }
        // Only reached through a break; getResourceName turns the integer ID into its
        // package:type/name form so the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
