/*
 * Lists project houses for re-debugging in swipeable rows, driving the status badge and the swipe
 * actions from each bean's debugStatus. The bean's isShowChoose flag picks the mode for each row.
 * In selection mode a tap toggles the bean's choose flag, and the restart, mode and completed
 * actions stay hidden. In normal mode a tap opens the house details through HouseLogic, and each
 * swipe action calls OnProjectControlListener before closing the swipe. The adapter keeps the
 * context, listener and community code from its constructor.
 */
package com.vallavel.debugtreasure.ui.workbench.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.common.HouseLogic;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.widget.SwipeLayout;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseBean;

/**
 * Description 重调试户型adapter
 */

public class ReDebugHouseAdapter extends BaseQuickAdapter<ProjectHouseBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for the choose drawables and for opening the house details. Image loads into status_iv
     * use the base adapter's getContext instead.
     */
    private Context mContext;
    /**
     * Receives the four swipe actions. It is called without a null check, so one must be supplied.
     */
    private OnProjectControlListener onProjectControlListener;
    /**
     * Passed unchanged to HouseLogic when a row is tapped in normal mode.
     */
    private String mCommunityCode;

    /**
     * Each callback gets the holder's adapter position at click time and the bean bound at that
     * moment. The adapter closes the swipe right after the call returns.
     */
    public interface OnProjectControlListener {
        void debugMode(int position, ProjectHouseBean projectHouseBean);

        void debugRestart(int position, ProjectHouseBean projectHouseBean);

        void projectFinish(int position, ProjectHouseBean projectHouseBean);

        void changeEmp(int position, ProjectHouseBean houseAdapterBean);
    }

    public ReDebugHouseAdapter(Context mContext, String communityCode, OnProjectControlListener listener) {
        super(R.layout.redebug_item_house);
        this.mContext = mContext;
        this.onProjectControlListener = listener;
        this.mCommunityCode = communityCode;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectHouseBean data) {
        // The address is a plain concatenation with no separator. Build "A", unit "2" and house
        // "101" give "A2101".
        baseViewHolder.setText(R.id.address_tv, data.getBuildName() + data.getUnitName() + data.getHouseName());
        baseViewHolder.setText(R.id.community_name_tv, data.getCommunityName());
        baseViewHolder.setText(R.id.layout_name_tv, data.getHouseLayoutName());
        // The action listeners below capture this view so that each one can close the swipe after
        // reporting.
        SwipeLayout swipeLayout = baseViewHolder.getView(R.id.swipe_ly);


        // The mode is read from the bean, not the adapter, so rows in the same list can be in
        // different modes.
        if (data.isShowChoose()) {
            // For statuses 0 and 1 in selection mode, only the status text stays visible. All four
            // actions and the status image are hidden.
            if (data.getDebugStatus() == 0 || 1 == data.getDebugStatus()) {
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            } else {
                // Status 3 hides the text and every action, and loads ic_completed into status_iv
                // through GlideUtils.
                if (3 == data.getDebugStatus()) {
                    baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_completed, (ImageView) baseViewHolder.getView(R.id.status_iv));
                } else {
                    // Status 4 sets the whole more_ly panel GONE. The transfer action is marked
                    // visible inside it, but it is not drawn while its parent stays GONE.
                    // status_iv shows ic_delivered.
                    if (4 == data.getDebugStatus()) {
                        baseViewHolder.getView(R.id.more_ly).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.VISIBLE);
                        baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                        GlideUtils.LoadImg(getContext(), R.drawable.ic_delivered, (ImageView) baseViewHolder.getView(R.id.status_iv));
                    } else {
                        // Any other value, for example 2, hides all four actions, the status text
                        // and the status image.
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
                    }
                }
            }

            // The choose icon is redrawn from the bean's isChoose value on every bind.
            baseViewHolder.getView(R.id.choose_ly).setVisibility(View.VISIBLE);
            ImageView imageView = baseViewHolder.getView(R.id.choose_iv);
            if (data.isChoose()) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_multip_choose));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_unchoose));
            }
            // The click flips isChoose on the list element at the holder's current position, then
            // rebinds that row to swap the icon. No listener is called, so the selection exists
            // only in the beans.
            baseViewHolder.getView(R.id.project_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isChoose()) {
                        getData().get(baseViewHolder.getAdapterPosition()).setChoose(false);
                    } else {
                        getData().get(baseViewHolder.getAdapterPosition()).setChoose(true);
                    }
                    notifyItemChanged(baseViewHolder.getAdapterPosition());
                }
            });
        } else {
            // Normal mode hides the choose box, and a tap on the row opens the details for this
            // bean.
            baseViewHolder.getView(R.id.choose_ly).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_rl).setOnClickListener(v -> {
                startHomeDetailsActivity(data);
            });
            // Each action first reports to the listener with the current adapter position and
            // bean, then closes the swipe so the row slides back.
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProjectControlListener.changeEmp(baseViewHolder.getAdapterPosition(), data);
                    swipeLayout.close();
                }
            });

            // Reports projectFinish, then closes the swipe.
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProjectControlListener.projectFinish(baseViewHolder.getAdapterPosition(), data);
                    swipeLayout.close();
                }
            });

            // Reports debugMode, then closes the swipe.
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProjectControlListener.debugMode(baseViewHolder.getAdapterPosition(), data);
                    swipeLayout.close();
                }
            });

            // All four listeners are replaced on every bind, so a recycled holder always reports
            // the bean it currently shows.
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProjectControlListener.debugRestart(baseViewHolder.getAdapterPosition(), data);
                    swipeLayout.close();
                }
            });
            // The panel is made visible before the status check because status 4 sets it GONE, and
            // a recycled holder may still be in that state. Only status 4 below hides it again.
            baseViewHolder.getView(R.id.more_ly).setVisibility(View.VISIBLE);
            // Statuses 0 and 1 offer the mode, completed and transfer actions and show the status
            // text. Restart is hidden.
            if (data.getDebugStatus() == 0 || 1 == data.getDebugStatus()) {
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            } else {
                // Status 3 offers only the restart action and shows ic_completed in place of the
                // text.
                if (3 == data.getDebugStatus()) {
                    baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_completed, (ImageView) baseViewHolder.getView(R.id.status_iv));
                } else {
                    // Status 4 hides the panel again, so no swipe action can be reached, and it
                    // shows ic_delivered.
                    if (4 == data.getDebugStatus()) {
                        baseViewHolder.getView(R.id.more_ly).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.VISIBLE);
                        baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                        GlideUtils.LoadImg(getContext(), R.drawable.ic_delivered, (ImageView) baseViewHolder.getView(R.id.status_iv));
                    } else {
                        // Other statuses leave the panel visible but empty, with no action, text
                        // or image.
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Passes the stored context and community code, along with this house, to HouseLogic, which
     * opens the details screen.
     */
    private void startHomeDetailsActivity(ProjectHouseBean houseAdapterBean) {
        HouseLogic.getInstance().startHomeDetailsActivity(mContext, mCommunityCode, houseAdapterBean);
    }
}
