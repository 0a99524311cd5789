/*
 * Binds each ProjectInfoBean to a row of a project list whose layout contains two alternative
 * views, and shows only one of them. Home and PublicBuilding projects get a swipeable view with an
 * action menu; each menu entry's visibility follows the debug status, and a tap forwards the
 * adapter position and bean to the OnProjectControlListener given to the constructor. Every other
 * project type gets a plain view without actions or status. Tapping either view opens house
 * details through HouseLogic for Home and PublicBuilding projects, and ReDebugListActivity, keyed
 * by community name and code, for the rest.
 */
package com.vallavel.debugtreasure.ui.workbench.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.common.HouseLogic;
import com.vallavel.debugtreasure.ui.workbench.ReDebugListActivity;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.utils.TimeUtils;
import com.vallavel.debugtreasure.widget.SwipeLayout;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;

/**
 * Implementing LoadMoreModule turns on BaseQuickAdapter's load-more support, so callers can page
 * more projects into this list.
 */
public class ReDebugProjectAdapter extends BaseQuickAdapter<ProjectInfoBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Context used for string and drawable lookups and for starting activities; the click handlers
     * cast it to Activity, so it must be an Activity or a tap throws ClassCastException.
     */
    private final Context mContext;

    /**
     * The single row layout holds both the swipe view and the plain project_rl1 view, and convert
     * hides one of them for each row.
     */
    public ReDebugProjectAdapter(Context mContext, OnProjectControlListener onProjectControlListener) {
        super(R.layout.redebug_item_project);
        this.mContext = mContext;
        this.onProjectControlListener = onProjectControlListener;
    }

    /**
     * Every view touched here is set on every path, both visibility and text, because recycled
     * rows keep whatever state the previous project left on them.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectInfoBean projectInfoBean) {
        // Only Home and PublicBuilding projects get the swipe view with per-status actions; a null
        // or any other type falls to the plain layout in the else branch.
        if ("Home".equals(projectInfoBean.getProjectType()) || "PublicBuilding".equals(projectInfoBean.getProjectType())) {
            SwipeLayout swipeLy = (SwipeLayout) baseViewHolder.getView(R.id.swipe_ly);
            swipeLy.setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.project_rl1).setVisibility(View.GONE);
            // Each menu listener reads getAdapterPosition at click time rather than when binding,
            // so the position passed on stays correct after rows are inserted or removed; the
            // swipe is then closed so the row snaps back.
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProjectControlListener.changeEmp(baseViewHolder.getAdapterPosition(), projectInfoBean);
                    swipeLy.close();
                }
            });
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProjectControlListener.projectFinish(baseViewHolder.getAdapterPosition(), projectInfoBean);
                    swipeLy.close();
                }
            });

            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProjectControlListener.debugMode(baseViewHolder.getAdapterPosition(), projectInfoBean);
                    swipeLy.close();
                }
            });

            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProjectControlListener.debugRestart(baseViewHolder.getAdapterPosition(), projectInfoBean);
                    swipeLy.close();
                }
            });

            // Status decides which actions are offered: To_Be_Debugged and Debugging show mode,
            // complete and transfer; WAIT_DELIVERED shows only restart; Delivered shows only
            // transfer; any other status shows none.
            if ("To_Be_Debugged".equals(projectInfoBean.getDebugStatus()) || "Debugging".equals(projectInfoBean.getDebugStatus())) {
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.VISIBLE);
            } else if ("WAIT_DELIVERED".equals(projectInfoBean.getDebugStatus())) {
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
            } else if ("Delivered".equals(projectInfoBean.getDebugStatus())) {
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
            }
            // From here the swipe view's own fields are filled; the plain view's twins, with ids
            // ending in 1, are filled in the else branch.
            baseViewHolder.setText(R.id.project_name_tv, projectInfoBean.getCommunityName());
            baseViewHolder.setText(R.id.address_tv, projectInfoBean.getAddress());
            TextView typeTv = baseViewHolder.getView(R.id.project_type_tv);
            // Inside this branch the type is always Home or PublicBuilding, so only the first two
            // cases can match here; the RealEstate and fallback cases are for the plain layout's
            // copy of this chain.
            if (projectInfoBean.getProjectType().equals("Home")) {
                typeTv.setText(mContext.getResources().getString(R.string.project_type_home));
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_purple_4));
            } else if (projectInfoBean.getProjectType().equals("PublicBuilding")) {
                typeTv.setText(mContext.getResources().getString(R.string.project_type_publicBuilding));
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_purple_4));
            } else if (projectInfoBean.getProjectType().equals("RealEstate")) {
                typeTv.setText(mContext.getResources().getString(R.string.project_type_realEstate));
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue_4));
            } else {
                typeTv.setText(mContext.getResources().getString(R.string.project_type_hotel));
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue_4));
            }
            TextView timeTv = baseViewHolder.getView(R.id.project_time_tv);
            // The date range appears only when both values are non-empty strings; each is parsed
            // with Long.parseLong and formatted as yyyy-MM-dd by TimeUtils.millis2String, giving
            // text such as "<start> <to> <end>" with the localized R.string.to word in between.
            if (!"".equals(projectInfoBean.getDebugStartDate()) && !"".equals(projectInfoBean.getDebugEndDate())) {
                String startTimeFormat = TimeUtils.millis2String(Long.parseLong(projectInfoBean.getDebugStartDate()), "yyyy-MM-dd");
                String endTimeFormat = TimeUtils.millis2String(Long.parseLong(projectInfoBean.getDebugEndDate()), "yyyy-MM-dd");
                timeTv.setText(startTimeFormat + " " + (mContext.getResources().getString(R.string.to)) + " " + endTimeFormat);
                timeTv.setVisibility(View.VISIBLE);
            } else {
                timeTv.setVisibility(View.GONE);
            }
            // The count strings are resource formats filled by String.format with the bean's
            // counts; they are hidden again further down.
            baseViewHolder.setText(R.id.project_deliver_count_tv, String.format(mContext.getResources().getString(R.string.delivery_house_count), projectInfoBean.getDeliveryHouseCount()));
            baseViewHolder.setText(R.id.project_all_count_tv, String.format(mContext.getResources().getString(R.string.house_count), projectInfoBean.getHouseCount()));
            // Active projects show the remaining-day text from getResidueDay with its caption
            // views; WAIT_DELIVERED and Delivered instead show a status image loaded through
            // GlideUtils; other statuses show neither.
            if ("To_Be_Debugged".equals(projectInfoBean.getDebugStatus()) || "Debugging".equals(projectInfoBean.getDebugStatus())) {
                baseViewHolder.getView(R.id.desc_tv).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.unit_tv).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.day_tv).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.day_tv, projectInfoBean.getResidueDay());
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            } else if ("WAIT_DELIVERED".equals(projectInfoBean.getDebugStatus())) {
                baseViewHolder.getView(R.id.desc_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unit_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.day_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                GlideUtils.LoadImg(getContext(), R.drawable.ic_completed, baseViewHolder.getView(R.id.status_iv));
            } else if ("Delivered".equals(projectInfoBean.getDebugStatus())) {
                baseViewHolder.getView(R.id.desc_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unit_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.day_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                GlideUtils.LoadImg(getContext(), R.drawable.ic_delivered, baseViewHolder.getView(R.id.status_iv));
            } else {
                baseViewHolder.getView(R.id.desc_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unit_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.day_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            }
        } else {
            // Types other than Home and PublicBuilding use the plain view: the same name, address,
            // type badge and date fields, with no actions and with the day and status views always
            // hidden.
            baseViewHolder.getView(R.id.swipe_ly).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_rl1).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.project_name_tv1, projectInfoBean.getCommunityName());
            baseViewHolder.setText(R.id.address_tv1, projectInfoBean.getAddress());
            TextView typeTv = baseViewHolder.getView(R.id.project_type_tv1);
            // Here any type may arrive; RealEstate gets its own label, and every unrecognised type
            // is labelled as a hotel with the blue badge.
            if (projectInfoBean.getProjectType().equals("Home")) {
                typeTv.setText(mContext.getResources().getString(R.string.project_type_home));
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_purple_4));
            } else if (projectInfoBean.getProjectType().equals("PublicBuilding")) {
                typeTv.setText(mContext.getResources().getString(R.string.project_type_publicBuilding));
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_purple_4));
            } else if (projectInfoBean.getProjectType().equals("RealEstate")) {
                typeTv.setText(mContext.getResources().getString(R.string.project_type_realEstate));
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue_4));
            } else {
                typeTv.setText(mContext.getResources().getString(R.string.project_type_hotel));
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue_4));
            }
            TextView timeTv = baseViewHolder.getView(R.id.project_time_tv1);
            if (!"".equals(projectInfoBean.getDebugStartDate()) && !"".equals(projectInfoBean.getDebugEndDate())) {
                String startTimeFormat = TimeUtils.millis2String(Long.parseLong(projectInfoBean.getDebugStartDate()), "yyyy-MM-dd");
                String endTimeFormat = TimeUtils.millis2String(Long.parseLong(projectInfoBean.getDebugEndDate()), "yyyy-MM-dd");
                timeTv.setText(startTimeFormat + " " + (mContext.getResources().getString(R.string.to)) + " " + endTimeFormat);
                timeTv.setVisibility(View.VISIBLE);
            } else {
                timeTv.setVisibility(View.GONE);
            }
            baseViewHolder.setText(R.id.project_deliver_count_tv1, String.format(mContext.getResources().getString(R.string.delivery_house_count), projectInfoBean.getDeliveryHouseCount()));
            baseViewHolder.setText(R.id.project_all_count_tv1, String.format(mContext.getResources().getString(R.string.house_count), projectInfoBean.getHouseCount()));
            baseViewHolder.getView(R.id.desc_tv1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.unit_tv1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.day_tv1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.status_iv1).setVisibility(View.GONE);
        }

        // Both branches hide the same four count views in both layouts, so the count text set
        // above stays hidden for every project type.
        if ("Home".equals(projectInfoBean.getProjectType()) || "PublicBuilding".equals(projectInfoBean.getProjectType())) {
            baseViewHolder.getView(R.id.project_all_count_tv).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_deliver_count_tv).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_all_count_tv1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_deliver_count_tv1).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.project_all_count_tv).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_deliver_count_tv).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_all_count_tv1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_deliver_count_tv1).setVisibility(View.GONE);
        }
        // project_rl and project_rl1 get identical handlers, so a tap behaves the same whichever
        // layout the row shows.
        baseViewHolder.getView(R.id.project_rl).setOnClickListener(v -> {
            if ("Home".equals(projectInfoBean.getProjectType()) || "PublicBuilding".equals(projectInfoBean.getProjectType())) {
                startHomeDetailsActivity(projectInfoBean);
            } else {
                // Non-home projects open the per-community list; the extras communityName and
                // communityCode are the keys ReDebugListActivity receives.
                Intent intent = new Intent(mContext, ReDebugListActivity.class);
                intent.putExtra("communityName", projectInfoBean.getCommunityName());
                intent.putExtra("communityCode", projectInfoBean.getCommunityCode());
                ((Activity) mContext).startActivity(intent);
            }
        });
        baseViewHolder.getView(R.id.project_rl1).setOnClickListener(v -> {
            if ("Home".equals(projectInfoBean.getProjectType()) || "PublicBuilding".equals(projectInfoBean.getProjectType())) {
                startHomeDetailsActivity(projectInfoBean);
            } else {
                Intent intent = new Intent(mContext, ReDebugListActivity.class);
                intent.putExtra("communityName", projectInfoBean.getCommunityName());
                intent.putExtra("communityCode", projectInfoBean.getCommunityCode());
                ((Activity) mContext).startActivity(intent);
            }
        });
    }

    /**
     * Delegates to the HouseLogic singleton, passing this adapter's context along with the bean.
     */
    private void startHomeDetailsActivity(ProjectInfoBean projectInfoBean) {
        HouseLogic.getInstance().startHomeDetailsActivity(mContext, projectInfoBean);
    }

    /**
     * Set only in the constructor; the menu listeners call it without a null check, so a null
     * listener throws when an action is tapped.
     */
    private OnProjectControlListener onProjectControlListener;

    /**
     * Callbacks for the four swipe-menu actions; each receives the row's adapter position at tap
     * time and the bound project.
     */
    public interface OnProjectControlListener {
        void projectFinish(int pos, ProjectInfoBean deviceInfoBean);

        void changeEmp(int pos, ProjectInfoBean deviceInfoBean);

        void debugMode(int pos, ProjectInfoBean deviceInfoBean);

        void debugRestart(int pos, ProjectInfoBean deviceInfoBean);
    }
}
