/*
 * Binds each ProjectInfoBean into the item_project row, which holds two alternative layouts: a
 * swipeable one whose hidden panel offers project actions, and a plain one without actions. The
 * layout shown depends on both debug status and project type. Every bind sets visibility on both
 * sides, because row views are recycled and would otherwise keep another project's state. Swipe
 * actions pass the clicked bean and its current adapter position to the OnProjectControlListener
 * given at construction, then close the swipe. Tapping either layout opens project details through
 * HouseLogic for Home and PublicBuilding, or a community list screen for other types.
 */
package com.vallavel.debugtreasure.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.common.HouseLogic;
import com.vallavel.debugtreasure.ui.project.homepublicbuilderlist.HomePublicBuildingListActivity;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.utils.TimeUtils;
import com.vallavel.debugtreasure.widget.SwipeLayout;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;

/**
 * Implementing LoadMoreModule lets the base adapter attach its load-more support to this project
 * list.
 */
public class ProjectAdapter extends BaseQuickAdapter<ProjectInfoBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives the four swipe-panel actions; the click handlers call it with no null check, so it
     * must be set whenever a swipeable row can be tapped.
     */
    private OnProjectControlListener onProjectControlListener;

    /**
     * Used for string and drawable lookups and to start screens; the row click handlers cast it to
     * Activity, so it must be an Activity context.
     */
    private Context mContext;

    /**
     * The row layout is fixed to item_project; no initial list is passed, so items reach the
     * adapter through the base adapter's data methods.
     */
    public ProjectAdapter(Context context,OnProjectControlListener onProjectControlListener) {
        super(R.layout.item_project);
        this.mContext = context;
        this.onProjectControlListener = onProjectControlListener;
    }

    /**
     * Called by the base adapter for each bound row: it fills one layout, then sets count
     * visibility and row click handlers for both. The outer test admits only rows whose status is
     * To_Be_Debugged, Debugging or WAIT_DELIVERED and whose type is Home or PublicBuilding.
     * Anything else uses the plain layout, for example a RealEstate project in Debugging or a Home
     * project already Delivered.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectInfoBean data) {

        // Swipeable row with actions only for active Home/PublicBuilding projects
        if (("To_Be_Debugged".equals(data.getDebugStatus()) || "Debugging".equals(data.getDebugStatus()) || "WAIT_DELIVERED".equals(data.getDebugStatus()))
        && ("Home".equals(data.getProjectType()) || "PublicBuilding".equals(data.getProjectType()))){
            // Showing swipe_ly and hiding project_rl1 must happen together, since a recycled
            // holder may last have shown a plain row.
            SwipeLayout swipeLayout = baseViewHolder.getView(R.id.swipe_ly);
            swipeLayout.setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.project_rl1).setVisibility(View.GONE);
            // Handlers are reattached on every bind so they capture this row's bean;
            // getAdapterPosition is read when the tap happens, so the position passed is where the
            // row sits at click time, not at bind time.
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProjectControlListener.changeEmp(baseViewHolder.getAdapterPosition(),data);
                    // Closing after dispatch leaves the row collapsed once the action has been
                    // handed to the listener.
                    swipeLayout.close();
                }
            });
            
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProjectControlListener.projectFinish(baseViewHolder.getAdapterPosition(),data);
                    swipeLayout.close();
                }
            });

            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProjectControlListener.debugMode(baseViewHolder.getAdapterPosition(),data);

                    swipeLayout.close();
                }
            });

            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProjectControlListener.debugRestart(baseViewHolder.getAdapterPosition(),data);

                    swipeLayout.close();
                }
            });




            // The action menu depends on status: To_Be_Debugged and Debugging show debug mode,
            // debug completed and transfer and hide restart, while WAIT_DELIVERED shows only
            // restart. All four views are set in each case, so a recycled row never keeps the
            // previous status's actions.
            if ("To_Be_Debugged".equals(data.getDebugStatus())){
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.VISIBLE);
            }else if ("Debugging".equals(data.getDebugStatus())){
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.VISIBLE);
            }else if ("WAIT_DELIVERED".equals(data.getDebugStatus())){
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
            }else if ("Delivered".equals(data.getDebugStatus())){
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
            }else{
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.restart_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.mode_debug_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.debug_completed_ll).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.more_ly).findViewById(R.id.transfer_debug_people_ll).setVisibility(View.GONE);
            }

            //projectName
            baseViewHolder.setText(R.id.project_name_tv, data.getCommunityName());

            //address
            baseViewHolder.setText(R.id.address_tv,data.getAddress());
            //projectType
            TextView projectTypeTv = baseViewHolder.getView(R.id.project_type_tv);

            // Home and PublicBuilding get a purple tag, RealEstate a blue one, and any other type
            // falls through to the hotel label on a blue tag.
            if (data.getProjectType().equals("Home")){
                projectTypeTv.setText(mContext.getResources().getString(R.string.project_type_home));
                projectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_purple_4));
            }else if(data.getProjectType().equals("PublicBuilding")){
                projectTypeTv.setText(mContext.getResources().getString(R.string.project_type_publicBuilding));
                projectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_purple_4));
            }else if(data.getProjectType().equals("RealEstate")){
                projectTypeTv.setText(mContext.getResources().getString(R.string.project_type_realEstate));
                projectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue_4));
            }else{
                projectTypeTv.setText(mContext.getResources().getString(R.string.project_type_hotel));
                projectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue_4));
            }

            //projectTime
            TextView timeTv = baseViewHolder.getView(R.id.project_time_tv);

            // Both dates must be non-empty for the range to show. They are millisecond timestamps
            // held as strings, parsed with Long.parseLong, so a non-numeric value throws
            // NumberFormatException. Each is formatted as yyyy-MM-dd and joined as start, the
            // localized "to" string, then end, with single spaces between.
            if (!"".equals(data.getDebugStartDate()) && !"".equals(data.getDebugEndDate())){
                String startDate = TimeUtils.millis2String(Long.parseLong(data.getDebugStartDate()),"yyyy-MM-dd");
                String endDate = TimeUtils.millis2String(Long.parseLong(data.getDebugEndDate()),"yyyy-MM-dd");
                timeTv.setText(startDate+" "+mContext.getResources().getString(R.string.to)+" "+endDate);
                timeTv.setVisibility(View.VISIBLE);
            }else{
                timeTv.setVisibility(View.GONE);
            }

            //projectCount
            baseViewHolder.setText(R.id.project_deliver_count_tv,String.format(mContext.getResources().getString(R.string.delivery_house_count),data.getDeliveryHouseCount()));
            baseViewHolder.setText(R.id.project_all_count_tv,String.format(mContext.getResources().getString(R.string.house_count),data.getHouseCount()));

            //debugType
            if ("To_Be_Debugged".equals(data.getDebugStatus())   || "Debugging".equals(data.getDebugStatus())){
                // Active statuses show the remaining-days figure from getResidueDay with its
                // description and unit, and hide the status icon.
                baseViewHolder.getView(R.id.desc_tv).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.unit_tv).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.day_tv).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.day_tv,data.getResidueDay());
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            }else if ("WAIT_DELIVERED".equals(data.getDebugStatus())){
                baseViewHolder.getView(R.id.desc_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unit_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.day_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                // WAIT_DELIVERED and Delivered replace the day figure with a completed or
                // delivered icon loaded through GlideUtils; any other status hides both the figure
                // and the icon.
                GlideUtils.LoadImg(getContext(),R.drawable.ic_completed,(ImageView) baseViewHolder.getView(R.id.status_iv));
            }else if ("Delivered".equals(data.getDebugStatus())){
                baseViewHolder.getView(R.id.desc_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unit_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.day_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.VISIBLE);
                GlideUtils.LoadImg(getContext(),R.drawable.ic_delivered,(ImageView) baseViewHolder.getView(R.id.status_iv));
            }else{
                baseViewHolder.getView(R.id.desc_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unit_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.day_tv).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv).setVisibility(View.GONE);
            }

        }else{
            // The plain layout mirrors the swipe branch on the ids ending in 1 but has no action
            // panel, so no listener callbacks are wired for these rows.
            baseViewHolder.getView(R.id.swipe_ly).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_rl1).setVisibility(View.VISIBLE);
            //projectName
            baseViewHolder.setText(R.id.project_name_tv1, data.getCommunityName());

            //address
            baseViewHolder.setText(R.id.address_tv1,data.getAddress());
            //projectType
            TextView projectTypeTv = baseViewHolder.getView(R.id.project_type_tv1);

            // The type is dereferenced directly here, so a null project type would throw. A
            // RealEstate project gets its label on a blue tag, and unrecognised types show the
            // hotel label.
            if (data.getProjectType().equals("Home")){
                projectTypeTv.setText(mContext.getResources().getString(R.string.project_type_home));
                projectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_purple_4));
            }else if(data.getProjectType().equals("PublicBuilding")){
                projectTypeTv.setText(mContext.getResources().getString(R.string.project_type_publicBuilding));
                projectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_purple_4));
            }else if(data.getProjectType().equals("RealEstate")){
                projectTypeTv.setText(mContext.getResources().getString(R.string.project_type_realEstate));
                projectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue_4));
            }else{
                projectTypeTv.setText(mContext.getResources().getString(R.string.project_type_hotel));
                projectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue_4));
            }

            //projectTime
            TextView timeTv = baseViewHolder.getView(R.id.project_time_tv1);

            // Same date rule as the swipe layout: an empty start or end hides the range rather
            // than showing half of it.
            if (!"".equals(data.getDebugStartDate()) && !"".equals(data.getDebugEndDate())){
                String startDate = TimeUtils.millis2String(Long.parseLong(data.getDebugStartDate()),"yyyy-MM-dd");
                String endDate = TimeUtils.millis2String(Long.parseLong(data.getDebugEndDate()),"yyyy-MM-dd");
                timeTv.setText(startDate+" "+mContext.getResources().getString(R.string.to)+" "+endDate);
                timeTv.setVisibility(View.VISIBLE);
            }else{
                timeTv.setVisibility(View.GONE);
            }

            //projectCount
            baseViewHolder.setText(R.id.project_deliver_count_tv1,String.format(mContext.getResources().getString(R.string.delivery_house_count),data.getDeliveryHouseCount()));
            baseViewHolder.setText(R.id.project_all_count_tv1,String.format(mContext.getResources().getString(R.string.house_count),data.getHouseCount()));

            //debugType
            if ("To_Be_Debugged".equals(data.getDebugStatus())   || "Debugging".equals(data.getDebugStatus())){
                baseViewHolder.getView(R.id.desc_tv1).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.unit_tv1).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.day_tv1).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.day_tv1,data.getResidueDay());
                baseViewHolder.getView(R.id.status_iv1).setVisibility(View.GONE);
            }else if ("WAIT_DELIVERED".equals(data.getDebugStatus())){
                baseViewHolder.getView(R.id.desc_tv1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unit_tv1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.day_tv1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv1).setVisibility(View.VISIBLE);
                // The same icon choice as the swipe layout, applied to status_iv1.
                GlideUtils.LoadImg(getContext(),R.drawable.ic_completed,(ImageView) baseViewHolder.getView(R.id.status_iv1));
            }else if ("Delivered".equals(data.getDebugStatus())){
                baseViewHolder.getView(R.id.desc_tv1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unit_tv1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.day_tv1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv1).setVisibility(View.VISIBLE);
                GlideUtils.LoadImg(getContext(),R.drawable.ic_delivered,(ImageView) baseViewHolder.getView(R.id.status_iv1));
            }else{
                baseViewHolder.getView(R.id.desc_tv1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unit_tv1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.day_tv1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.status_iv1).setVisibility(View.GONE);
            }
        }


        // Runs after either layout is filled and sets the count views of both layouts at once, so
        // the hidden layout stays consistent if the holder is reused. Home and PublicBuilding
        // never show house counts. A RealEstate project, which always takes the plain layout,
        // shows both delivered and total counts.
        if ("Home".equals(data.getProjectType()) || "PublicBuilding".equals(data.getProjectType())){
            baseViewHolder.getView(R.id.project_all_count_tv).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_deliver_count_tv).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_all_count_tv1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.project_deliver_count_tv1).setVisibility(View.GONE);
        }else{
            baseViewHolder.getView(R.id.project_all_count_tv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.project_deliver_count_tv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.project_all_count_tv1).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.project_deliver_count_tv1).setVisibility(View.VISIBLE);
        }

        // Identical routing is attached to project_rl and project_rl1. Home and PublicBuilding
        // open details through HouseLogic; other types start HomePublicBuildingListActivity with
        // the community name and code as extras under the keys communityName and communityCode.
        // The handler reads the bean captured at bind time.
        baseViewHolder.getView(R.id.project_rl).setOnClickListener(view -> {

            if ("Home".equals(data.getProjectType()) || "PublicBuilding".equals(data.getProjectType())){
                startHomeDetailsActivity(data);
            }else{
                Intent intent = new Intent(mContext, HomePublicBuildingListActivity.class);
                intent.putExtra("communityName",data.getCommunityName());
                intent.putExtra("communityCode",data.getCommunityCode());
                ((Activity) mContext).startActivity(intent);
            }

        });

        baseViewHolder.getView(R.id.project_rl1).setOnClickListener(view -> {
            if ("Home".equals(data.getProjectType()) || "PublicBuilding".equals(data.getProjectType())){
                startHomeDetailsActivity(data);
            }else{
                Intent intent = new Intent(mContext, HomePublicBuildingListActivity.class);
                intent.putExtra("communityName",data.getCommunityName());
                intent.putExtra("communityCode",data.getCommunityCode());
                ((Activity) mContext).startActivity(intent);
            }

        });

    }

    /**
     * Callbacks for the swipe panel's four actions; each receives the row's adapter position at
     * click time and the bound bean, and the row closes after the call returns.
     */
    public interface OnProjectControlListener{

        void changeEmp(int position, ProjectInfoBean data);

        void projectFinish(int position, ProjectInfoBean data);

        void debugMode(int position, ProjectInfoBean data);

        void debugRestart(int position, ProjectInfoBean data);

    }


    /**
     * Delegates to the HouseLogic singleton, passing this adapter's context and the tapped bean.
     */
    private void startHomeDetailsActivity(ProjectInfoBean data){
       HouseLogic.getInstance().startHomeDetailsActivity(mContext,data);
    }

}
