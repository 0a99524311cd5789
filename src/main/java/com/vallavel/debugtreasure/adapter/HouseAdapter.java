/*
 * Binds each house record to a list row that works in two modes, chosen per item by its
 * show-choose flag. In choose mode the row shows a checkbox icon, and a tap flips the item's
 * choose flag and redraws the row. Otherwise a tap opens the house details through HouseLogic. A
 * swipe menu also offers four actions, which go to the listener given at construction together
 * with the row position and the record. In both modes the debug status decides which status badge
 * and which menu actions are shown.
 */
package com.vallavel.debugtreasure.adapter;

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
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more support to
 * this adapter; every row is inflated from item_house.
 */
public class HouseAdapter extends BaseQuickAdapter<ProjectHouseBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for the checkbox drawables and passed to HouseLogic when opening details; image loading
     * in convert uses the base adapter's getContext() instead.
     */
    private Context mContext;
    /**
     * Receives all four swipe-menu actions and is not null-checked, so a null listener fails only
     * when a menu entry is tapped.
     */
    private OnProjectControlListener onProjectControlListener;
    /**
     * Forwarded unchanged to HouseLogic when a house's details are opened; nothing else reads it.
     */
    private String mCommunityCode;

    public HouseAdapter(Context context, String mCommunityCode, OnProjectControlListener onProjectControlListener) {
        super(R.layout.item_house);
        this.mContext = context;
        this.onProjectControlListener = onProjectControlListener;
        this.mCommunityCode = mCommunityCode;
    }

    /**
     * The base adapter calls this for every row bind, including views recycled from other items,
     * so each branch sets the four menu entries and both status views again rather than relying on
     * earlier state.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectHouseBean data) {

        // The three parts are joined with no separator, e.g. building "B1", unit "U2" and house
        // "301" give "B1U2301"; a null part appears as the text "null".
        baseViewHolder.setText(R.id.address_tv, data.getBuildName() + data.getUnitName() + data.getHouseName());
        baseViewHolder.setText(R.id.community_name_tv, data.getCommunityName());
        baseViewHolder.setText(R.id.layout_name_tv, data.getHouseLayoutName());

        // Captured by the menu click handlers so each one can close the swiped row after reporting
        // its action.
        SwipeLayout swipeLayout = baseViewHolder.getView(R.id.swipe_ly);
        // In choose mode all menu action entries are hidden, and only the status badge follows the
        // debug status.
        if (data.isShowChoose()) {
            /*
             * 状态 0 待上报
             *      1 待调试
             *      3 已完成
             *      4 已交付
             * */
            if (0 == data.getDebugStatus() || 1 == data.getDebugStatus()) {
                // Status 0 or 1 shows no action entries, shows the text status view and hides the
                // image badge.
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);

                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            } else if (3 == data.getDebugStatus()) {
                // Status 3 swaps the text status for the completed badge image, loaded through
                // GlideUtils.
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);

                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                GlideUtils.LoadImg(getContext(), R.drawable.ic_completed, baseViewHolder.getView(R.id.status_iv));
            } else if (4 == data.getDebugStatus()) {
                // Status 4 hides the whole menu container as well as its entries, and shows the
                // delivered badge.
                baseViewHolder.getView(R.id.more_ly).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);

                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                GlideUtils.LoadImg(getContext(), R.drawable.ic_delivered, baseViewHolder.getView(R.id.status_iv));
            } else {
                // Any other status, such as 2 or a negative value, hides both status views and all
                // entries.
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);

                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            }

            // The checkbox area appears only in choose mode; the other branch hides it.
            baseViewHolder.getView(R.id.choose_ly).setVisibility(View.VISIBLE);
            ImageView imageView = baseViewHolder.getView(R.id.choose_iv);

            // The icon reflects the flag as it is at bind time and changes only when the row is
            // bound again.
            if (data.isChoose()) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_multip_choose));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_unchoose));
            }

            // Setting this listener replaces a details-opening listener left on a recycled view
            // from a non-choose bind.
            baseViewHolder.getView(R.id.project_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the flag from the record bound to this row and stores the flipped
                    // value on the list element at the holder's current adapter position;
                    // notifyItemChanged then rebinds the row so convert redraws the icon from the
                    // new value.
                    if (data.isChoose()) {
                        getData().get(baseViewHolder.getAdapterPosition()).setChoose(false);
                    } else {
                        getData().get(baseViewHolder.getAdapterPosition()).setChoose(true);
                    }
                    notifyItemChanged(baseViewHolder.getAdapterPosition());
                }
            });

        } else {
            baseViewHolder.getView(R.id.choose_ly).setVisibility(View.GONE);

            // Outside choose mode, a tap on the row opens the house details instead of toggling
            // selection.
            baseViewHolder.getView(R.id.project_rl).setOnClickListener(view -> startHomeDetailsActivity(data));

            // Each menu handler passes the holder's position at click time rather than bind time,
            // so it stays current after rows above are inserted or removed, then closes the swipe
            // so the row returns to rest.
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HouseAdapter.this.onProjectControlListener.changeEmp(baseViewHolder.getAdapterPosition(), data);
                    swipeLayout.close();

                }
            });

            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HouseAdapter.this.onProjectControlListener.projectFinish(baseViewHolder.getAdapterPosition(), data);
                    swipeLayout.close();
                }
            });

            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HouseAdapter.this.onProjectControlListener.debugMode(baseViewHolder.getAdapterPosition(), data);
                    swipeLayout.close();
                }
            });

            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HouseAdapter.this.onProjectControlListener.debugRestart(baseViewHolder.getAdapterPosition(), data);
                    swipeLayout.close();
                }
            });

            /*
             * 状态 0 待上报
             *      1 待调试
             *      3 已完成
             *      4 已交付
             * */
            baseViewHolder.getView(R.id.more_ly).setVisibility(View.VISIBLE);
            // The container was made visible just before this, which undoes a status-4 bind of a
            // recycled view. Status 0 or 1 then offers debug mode, finish and change person, with
            // the text status shown.
            if (0 == data.getDebugStatus() || 1 == data.getDebugStatus()) {
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            } else if (3 == data.getDebugStatus()) {
                // Status 3 offers only restart and shows the completed badge.
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);

                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                GlideUtils.LoadImg(getContext(), R.drawable.ic_completed, baseViewHolder.getView(R.id.status_iv));
            } else if (4 == data.getDebugStatus()) {
                // Status 4 hides the container again, so a delivered house has no swipe actions,
                // and shows the delivered badge.
                baseViewHolder.getView(R.id.more_ly).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);

                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                GlideUtils.LoadImg(getContext(), R.drawable.ic_delivered, baseViewHolder.getView(R.id.status_iv));
            } else {
                // Other status values show no actions and no badge; the container stays visible
                // but empty.
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);

                baseViewHolder.getView(R.id.state_pro_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Callback for the swipe-menu actions. Each method receives the adapter position at click time
     * and the bound record, and which methods can fire depends on the status rules in convert.
     */
    public interface OnProjectControlListener {
        void debugMode(int position, ProjectHouseBean projectHouseBean);

        void debugRestart(int position, ProjectHouseBean projectHouseBean);

        void projectFinish(int position, ProjectHouseBean projectHouseBean);

        void changeEmp(int position, ProjectHouseBean projectHouseBean);
    }

    /**
     * Delegates to the HouseLogic singleton with the stored context and community code.
     */
    private void startHomeDetailsActivity(ProjectHouseBean projectHouseBean) {
        HouseLogic.getInstance().startHomeDetailsActivity(mContext, mCommunityCode, projectHouseBean);
    }

}
