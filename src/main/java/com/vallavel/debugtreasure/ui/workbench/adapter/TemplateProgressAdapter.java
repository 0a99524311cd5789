/*
 * Shows one row per UserTemplateProgressBean, with a countdown and percentage while the current
 * time is before the bean's end time, and a view button once it has passed. Each
 * TemplateProgressViewHolder owns at most one CountDownTimer, which is cancelled when the holder
 * is rebound or recycled so an old timer never writes into a reused row. When a timer finishes, it
 * posts notifyItemChanged so the row is bound again and now shows its finished state. Tapping a
 * row makes the bean's home current in HDLHomeDataManager and opens one of three screens,
 * depending on that home's data.
 */
package com.vallavel.debugtreasure.ui.workbench.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.TemplateDataMatchingActivity;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.UserTemplateProgressBean;
import com.vallavel.debugtreasure.utils.LogUtils;

import java.time.Instant;

/**
 * The custom holder type lets every row keep a reference to its running timer.
 */
public class TemplateProgressAdapter extends BaseQuickAdapter<UserTemplateProgressBean, TemplateProgressAdapter.TemplateProgressViewHolder> {

    private Context mContext;

    public TemplateProgressAdapter(Context mContext) {
        super(R.layout.item_room);
        this.mContext = mContext;
    }

    /**
     * Cancelling here stops a timer from updating text views that now belong to a recycled row.
     */
    @Override
    public void onViewRecycled(TemplateProgressViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
    }

    @Override
    protected void convert(TemplateProgressViewHolder baseViewHolder, UserTemplateProgressBean room) {
        TextView householdTv = baseViewHolder.getView(R.id.door_number_tv);
        TextView progressTv = baseViewHolder.getView(R.id.state_pro_tv);
        RelativeLayout houseStateRl = baseViewHolder.getView(R.id.room_rl);
        TextView checkViewTv = baseViewHolder.getView(R.id.see_tv);
        TextView stateTv = baseViewHolder.getView(R.id.state_tv);
        TextView modelTv = baseViewHolder.getView(R.id.mode_import_tv);
        householdTv.setText(room.getHomeName());
        // A reused holder may still carry the timer of the item it showed before, so it is stopped
        // before this item's state is decided.
        if (baseViewHolder.timer != null) {
            baseViewHolder.timer.cancel();
            baseViewHolder.timer = null;
        }
        // Current time in epoch seconds, compared directly with getTimeEnd and getTimeStart, so
        // those values are seconds too; a now equal to the end time still takes the countdown
        // path, with a zero-length timer.
        long now = Instant.now().getEpochSecond();
        if (now > room.getTimeEnd()) {
            checkViewTv.setVisibility(View.VISIBLE);
            progressTv.setVisibility(View.GONE);
            stateTv.setVisibility(View.GONE);
        } else {
            progressTv.setVisibility(View.VISIBLE);
            checkViewTv.setVisibility(View.GONE);
            stateTv.setVisibility(View.VISIBLE);
            long diff = room.getTimeEnd() - now;
            // Runs for the remaining seconds converted to milliseconds and ticks once per second;
            // for example, 90 s left gives a 90000 ms timer.
            baseViewHolder.timer = new CountDownTimer(diff * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Above 60 s the remaining time is shown as minutes rounded up by adding one
                    // to the whole minutes: 125 s gives min 2 and shows 3. At 60 s or less,
                    // seconds are shown directly.
                    long time = millisUntilFinished / 1000;

                    int min = (int) (time / 60);

                    if (time > 60) {
                        stateTv.setText(String.format(mContext.getResources().getString(R.string.surplus_min), "" + (min + 1)));
                    } else {
                        stateTv.setText(String.format(mContext.getResources().getString(R.string.surplus_sec), "" + (time)));
                    }
                    long now = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        now = Instant.now().getEpochSecond();
                    }
                    int defaultProgress = 1;
                    // Percent of the start-to-end window still remaining, in integer arithmetic:
                    // with start 1000, end 1600 and now 1300, (300*100)/600 = 50, and the row
                    // shows 50%. A result of 0 becomes 1, so the text tops out at 99% until
                    // onFinish rebinds the row.
                    int progress = (int) ((room.getTimeEnd() - now) * 100 / (room.getTimeEnd() - room.getTimeStart()));
                    if (progress == 0) {
                        progress = defaultProgress;
                    }
                    progressTv.setText((100 - progress) + "%");
                }

                @Override
                public void onFinish() {
                    // notifyItemChanged is posted instead of called directly, and
                    // getLayoutPosition is read when the post runs, so it uses the holder's
                    // position at that time.
                    new Handler()
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemChanged(baseViewHolder.getLayoutPosition());
                                }
                            });
                }
            };
            baseViewHolder.timer.start();
        }

        // Type 0 is shown as a mode import with the purple background; any other type is shown as
        // data recovery with the blue one.
        if (room.getType() == 0){
            houseStateRl.setBackground(getContext().getResources().getDrawable(R.drawable.ic_mode_purple));
            modelTv.setText(getContext().getResources().getString(R.string.mode_import));
            modelTv.setTextColor(getContext().getResources().getColor(R.color.main_deep_blue_color));
        } else {
            houseStateRl.setBackground(getContext().getResources().getDrawable(R.drawable.ic_mode_blue));
            modelTv.setText(getContext().getResources().getString(R.string.data_recovery));
            modelTv.setTextColor(getContext().getResources().getColor(R.color.text_2E88C0));
        }

        houseStateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startHomeDetailsActivity(room);
            }
        });
    }

    /**
     * Reuses the manager's current home when its id matches the bean's; otherwise it loads the
     * stored HomeDataEntity for that id, or creates an empty one, fills it from the bean and makes
     * it current. It then copies the bean's debug status and picks the screen:
     * TemplateDataMatchingActivity when the template flag is set, HomeDetailsActivity when the
     * home has gateways, and GuideBindGatewayActivity otherwise.
     */
    private void startHomeDetailsActivity(UserTemplateProgressBean homeData) {
        HomeDataEntity homeDataEntity = HDLHomeDataManager.getInstance().getCurrentHome();
        if (homeDataEntity == null || !HDLHomeDataManager.getInstance().getCurrentHome().getHomeId().equals(homeData.getHomeId())) {
            //在App中记录当前家庭的数据
            homeDataEntity = HomeDataEntity.getHome(homeData.getHomeId());
            if (homeDataEntity == null) {
                homeDataEntity = new HomeDataEntity();
            }

            // The fourth argument is passed as an empty string; the local secret and community
            // code come from the bean.
            homeDataEntity.initData(homeData.getHomeId(), homeData.getHomeName(), homeData.getCommunityName(),
                    "", homeData.getLocalSecret());
            homeDataEntity.setCommunityCode(homeData.getCommunityCode());
            HDLHomeDataManager.getInstance().setCurrentHome(homeDataEntity);
            LogUtils.d("homeDataEntity", JSON.toJSONString(homeDataEntity));
        }

        // Done on every path, reused home included, so the current home always carries this row's
        // debug status before a screen opens.
        homeDataEntity.setDebugStatus(homeData.getDebugStatus());
        if (homeDataEntity.isTemplateFlag()) {
            Intent intent = new Intent(mContext, TemplateDataMatchingActivity.class);
            ((Activity) mContext).startActivity(intent);
        } else if (homeDataEntity.getGatewayList().size() > 0) {
            Intent intent = new Intent(mContext, HomeDetailsActivity.class);
            ((Activity) mContext).startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, GuideBindGatewayActivity.class);
            ((Activity) mContext).startActivity(intent);
        }
    }

    /**
     * A non-static inner class, so each holder is tied to its adapter instance.
     */
    public class TemplateProgressViewHolder extends BaseViewHolder {

        /**
         * The countdown running for the bound item, or null when the row is past its end time or
         * the holder was recycled.
         */
        CountDownTimer timer;

        public TemplateProgressViewHolder(View view) {
            super(view);
        }
    }
}
