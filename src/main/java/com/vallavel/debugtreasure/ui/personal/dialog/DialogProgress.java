/*
 * Shows a full-screen progress dialog for a gateway command, driven by progress messages on the
 * gateway topics. When it is shown, it subscribes to every topic and parses messages for this
 * command into ProgressBean.Objects. It then pushes the step and remaining time to the seekbar,
 * its floating label and the two step indicators, always on the UI thread. A watcher thread forces
 * a failure state after 60 seconds with no message, and ends once a step of 100 or a negative step
 * arrives. dismiss unsubscribes and stops the watcher, and button clicks are forwarded to an
 * OnClickBottomListener.
 */
package com.vallavel.debugtreasure.ui.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.DialogProgressBinding;
import com.vallavel.debugtreasure.ui.personal.common.CommonMethodLogic;
import com.vallavel.debugtreasure.ui.personal.common.HdlLinkGatewaySendLogic;
import com.vallavel.debugtreasure.ui.project.bean.ProgressBean;
import com.vallavel.sdk.link.core.bean.response.BaseLocalResponse;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The text setters use viewBinding, which exists only after onCreate has run, so they must be
 * called after show or create.
 */
public class DialogProgress extends Dialog {
    private final Context mContext;
    private OnClickBottomListener onClickBottomListener;
    private Thread mThread = null;
    private int mProgressValue;
    private final Command mCommand;
    /**
     * Written by the progress listener and read by the watcher thread, hence volatile; every
     * received message resets it, restarting the 60 second window.
     */
    private volatile long receiptTimeLong;
    /**
     * Ends the watcher loop; set when a terminal step (100 or negative) arrives or when the dialog
     * is dismissed.
     */
    private volatile boolean isInterrupt;
    /**
     * Makes the first-positive-progress transition in updateUI happen once only.
     */
    private boolean isOnce;
    /**
     * Selects which step indicator turns red on failure; it stays 1 unless updateUI hides a
     * visible second-step icon, which sets it to 2.
     */
    private int mWhichFail = 1;
    /**
     * Last remaining time in seconds, stored so addGatewayToRestoreData can save it.
     */
    private int remain_time;
    /**
     * State handed to onBackClick: 0 before any progress, 1 after the first positive step, 2 on
     * success, 3 on failure.
     */
    private int recoilStateIntValue;
    private DialogProgressBinding viewBinding;

    public DialogProgress(Context context, Command command) {
        super(context, R.style.page_centre_custom_dialog);
        this.mContext = context;
        this.mCommand = command;
        // The timeout clock starts at construction, not at show.
        receiptTimeLong = System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        viewBinding = DialogProgressBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Disabled so the bar reflects only reported progress and cannot be dragged.
        viewBinding.progressSeekbar.setEnabled(false);
        viewBinding.seekbarTextIv.setX(getXPosition());
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the window.
        getWindow().setLayout(-1, -1);
    }

    private void initListener() {
        //重新进行
        viewBinding.upgradeItAgainBtn.setOnClickListener((view) -> {
            if (onClickBottomListener != null)
                onClickBottomListener.onUpgradeItAgainClick();
        });
        //退出等待
        viewBinding.exitAndWaitBtn.setOnClickListener((view -> {
            if (onClickBottomListener != null)
                onClickBottomListener.onExitAndWaitClick();
        }));
        //确定按钮
        viewBinding.confirmBtn.setOnClickListener((view -> {
            if (onClickBottomListener != null)
                onClickBottomListener.onSucceedClick();
        }));
        //返回
        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> {
            if (onClickBottomListener != null)
                onClickBottomListener.onBackClick(recoilStateIntValue);
        });
    }

    @Override
    public void show() {
        super.show();
        // Subscribing and starting the watcher come after super.show, because show triggers
        // onCreate, which builds the views they update.
        reportedProgress();
        startTimeOutThread();
    }

    /**
     * Set progress
     *
     * @param progress progress
     */
    public void setProgressValue(int progress) {
        // Posted to the UI thread because the watcher thread also calls this method.
        HDLGlobal.runOnUiThread(() -> {
            // The bar only moves forward; for example, 40 followed by 30 keeps 40. The timeout
            // value -200 never moves the bar, but it still reaches updateUI.
            if (progress > mProgressValue) {
                mProgressValue = progress;
                viewBinding.progressSeekbar.setProgress(progress);
                viewBinding.seekbarTextIv.setText(progress + "%");
                float xPosition = getXPosition();
                viewBinding.seekbarTextIv.setX(xPosition);
            }
            // updateUI gets the raw value even when the bar was not advanced, so negative values
            // can trigger the failure branch.
            updateUI(progress);
        });
    }

    /**
     * 设置倒计时时间
     *
     * @param second second
     */
    public void setTimeValue(int second) {
        HDLGlobal.runOnUiThread(() -> {
            remain_time = second;
            StringBuilder value = new StringBuilder(mContext.getResources().getString(R.string.gateway_surplus));
            // Above 60 seconds whole minutes are shown, for example 150 gives 2. At 60 or below,
            // the seconds are shown with the seconds unit.
            if (second > 60) {
                // Integer division drops leftover seconds.
                value.append(second / 60).append(mContext.getResources().getString(R.string.gateway_surplus_min));
            } else {
                value.append(second).append(mContext.getResources().getString(R.string.gateway_surplus_sec));
            }
            viewBinding.progressRestTimeTv.setText(value.toString());
        });

    }

    /**
     * 上报进度
     *
     * @param objects content
     */
    private void updateProgress(ProgressBean.Objects objects) {
        // The enum name, for example "restore", must match the message's command for both progress
        // and time to update. An empty command updates progress only, and any other command
        // updates neither.
        if (objects.getCommand().equals(mCommand.toString())) {
            setProgressValue(Integer.parseInt(objects.getStep()));
            setTimeValue(Integer.parseInt(objects.getRemain_time()));
        } else if (TextUtils.isEmpty(objects.getCommand())) {
            setProgressValue(Integer.parseInt(objects.getStep()));
        }
        // Step 100 or any negative step counts as terminal and stops the watcher without
        // triggering the timeout.
        if (objects.getStep().equals("100") || Integer.parseInt(objects.getStep()) < 0) {
            isInterrupt = true;
        }
        // Any message on the topic resets the timeout, even one whose command did not match.
        receiptTimeLong = System.currentTimeMillis();
    }

    //进度与倒计时时间监听
    private void reportedProgress() {
        HdlLinkGatewaySendLogic.getInstance().registerAllTopicsListener((topic, payload) -> {
            // For the restore command the suffix is "/device/backup/restore/progress/up"; endsWith
            // accepts any prefix before it.
            String restoringDataSpeed = "/device/backup/" + mCommand.toString() + "/progress/up";
            if (topic.endsWith(restoringDataSpeed)) {
                Type type = new TypeToken<BaseLocalResponse<List<ProgressBean.Objects>>>() {
                }.getType();
                Gson gson = new Gson();
                BaseLocalResponse baseLocalResponse = gson.fromJson(payload, type);
                // Only the first object of the list is used, and an empty list is ignored.
                if (((List<?>) baseLocalResponse.getObjects()).size() > 0) {
                    updateProgress(((List<ProgressBean.Objects>) baseLocalResponse.getObjects()).get(0));
                }
            }
        });
    }

    //开启超时
    private void startTimeOutThread() {
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                boolean isFinished;
                while (true) {
                    // The loop polls without pausing until 60000 ms pass since the last message or
                    // isInterrupt is set.
                    if (System.currentTimeMillis() - receiptTimeLong >= 60000) {
                        isFinished = false;
                        break;
                    }
                    if (isInterrupt) {
                        isFinished = true;
                        break;
                    }
                }
                // On timeout, -200 sends updateUI into its failure branch, and the label is set to
                // show 1 second.
                if (!isFinished) {
                    setProgressValue(-200);
                    setTimeValue(1);
                }
            }
        };
        mThread.start();
    }

    //获取进度值
    public int getProgressValue() {
        return mProgressValue;
    }

    private void updateUI(int progress) {
        // On the first positive step, step one gets the success icon and step two shows its
        // spinner.
        if (progress > 0 && !isOnce) {
            recoilStateIntValue = 1;
            if (viewBinding.progress1DetailsPb1.getVisibility() == View.VISIBLE)
                viewBinding.progress1DetailsPb1.setVisibility(View.GONE);
            if (viewBinding.progress1DetailsIv1.getVisibility() == View.GONE) {
                viewBinding.progress1DetailsIv1.setVisibility(View.VISIBLE);
                viewBinding.progress1DetailsIv1.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_dialog_successful));
                mWhichFail = 1;
            }

            if (viewBinding.progress2DetailsPb2.getVisibility() == View.GONE)
                viewBinding.progress2DetailsPb2.setVisibility(View.VISIBLE);
            if (viewBinding.progress2DetailsIv2.getVisibility() == View.VISIBLE) {
                viewBinding.progress2DetailsIv2.setVisibility(View.GONE);
                mWhichFail = 2;
            }
            isOnce = true;
        }

        //success
        if (progress == 100) {
            recoilStateIntValue = 2;
            if (viewBinding.progress2DetailsPb2.getVisibility() == View.VISIBLE)
                viewBinding.progress2DetailsPb2.setVisibility(View.GONE);
            if (viewBinding.progress2DetailsIv2.getVisibility() == View.GONE) {
                viewBinding.progress2DetailsIv2.setVisibility(View.VISIBLE);
                viewBinding.progress2DetailsIv2.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_dialog_successful));
            }
            if (viewBinding.progressRl.getVisibility() == View.VISIBLE)
                viewBinding.progressRl.setVisibility(View.GONE);
            if (viewBinding.progressDetailsRl.getVisibility() == View.VISIBLE)
                viewBinding.progressDetailsRl.setVisibility(View.GONE);
            if (viewBinding.progressSucceedRl.getVisibility() == View.GONE)
                viewBinding.progressSucceedRl.setVisibility(View.VISIBLE);

            if (viewBinding.confirmBtn.getVisibility() == View.GONE)
                viewBinding.confirmBtn.setVisibility(View.VISIBLE);

            if (viewBinding.exitAndWaitBtn.getVisibility() == View.VISIBLE)
                viewBinding.exitAndWaitBtn.setVisibility(View.GONE);
        }

        // On failure, the header shows the fail icon and the data-recover-fail text, and the step
        // chosen by mWhichFail turns red. Retry is shown and Exit and wait is hidden.
        if (progress < 0) {
            recoilStateIntValue = 3;
            viewBinding.progressStateIconIv.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_fail));
            viewBinding.progressTooltipTextTv.setText(R.string.gateway_data_recover_fail);
            if (mWhichFail == 1) {
                if (viewBinding.progress1DetailsPb1.getVisibility() == View.VISIBLE)
                    viewBinding.progress1DetailsPb1.setVisibility(View.GONE);
                if (viewBinding.progress1DetailsIv1.getVisibility() == View.GONE) {
                    viewBinding.progress1DetailsIv1.setVisibility(View.VISIBLE);
                    viewBinding.progress1DetailsIv1.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_fail));
                    viewBinding.progress1Details1Tv1.setTextColor(mContext.getResources().getColor(R.color.image_color_red));
                }
            } else if (mWhichFail == 2) {
                if (viewBinding.progress2DetailsPb2.getVisibility() == View.VISIBLE)
                    viewBinding.progress2DetailsPb2.setVisibility(View.GONE);
                if (viewBinding.progress2DetailsIv2.getVisibility() == View.GONE) {
                    viewBinding.progress2DetailsIv2.setVisibility(View.VISIBLE);
                    viewBinding.progress2DetailsIv2.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_fail));
                    viewBinding.progress2DetailsTv2.setTextColor(mContext.getResources().getColor(R.color.image_color_red));
                }
            }

            if (viewBinding.upgradeItAgainBtn.getVisibility() == View.GONE)
                viewBinding.upgradeItAgainBtn.setVisibility(View.VISIBLE);

            if (viewBinding.exitAndWaitBtn.getVisibility() == View.VISIBLE)
                viewBinding.exitAndWaitBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 自定义弹框文字
     *
     * @param tooltipText    对话框上方中间的提示文字
     * @param tv1Text        进度1中的文字
     * @param tv2Text        进度2中的文字
     * @param succeedTvValue 成功中的文字
     */
    public void setContentCustom(String tooltipText, String tv1Text, String tv2Text, String succeedTvValue) {
        // A null or empty argument keeps that view's current text.
        if (!TextUtils.isEmpty(tooltipText))
            viewBinding.progressTooltipTextTv.setText(tooltipText);
        if (!TextUtils.isEmpty(tv1Text))
            viewBinding.progress1Details1Tv1.setText(tv1Text);
        if (!TextUtils.isEmpty(tv2Text))
            viewBinding.progress2DetailsTv2.setText(tv2Text);
        if (!TextUtils.isEmpty(succeedTvValue))
            viewBinding.progressSucceedTextTv.setText(succeedTvValue);
    }


    /**
     * 设置头标题
     *
     * @param titleStr title
     */
    public void setTitleCustom(String titleStr) {
        if (!TextUtils.isEmpty(titleStr)) {
            viewBinding.topBarView.topTitleTv.setText(titleStr);
        }
    }

    /**
     * 添加被恢复的数据
     *
     * @param name gatewayname
     * @param mac  gatewaymac
     * @param time 恢复时间
     * @param type 类型
     */
    public void addGatewayToRestoreData(String name, String mac, long time, int type) {
        // Saves the current progress value and remaining seconds along with the given gateway
        // details.
        CommonMethodLogic.getInstance().addGatewayToRestoreData(name, mac, time, mProgressValue, remain_time, type);
    }

    /**
     * 按钮点击事件
     *
     * @param onClickBottomListener listen
     */
    public void setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }


    //移除所有监听
    private void closeRemoveAllTopicsListener() {
        HdlLinkGatewaySendLogic.getInstance().removeAllTopicsListener();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleanup runs after the window is dismissed.
        threadClose();
    }

    //线程关闭
    private void threadClose() {
        closeRemoveAllTopicsListener();
        if (mThread != null) {
            // Setting the flag is what ends the loop; interrupt alone does not, because the loop
            // neither sleeps nor checks its interrupt status.
            isInterrupt = true;
            mThread.interrupt();
            mThread = null;
        }
    }


    private float getXPosition() {
        // The label is centred over the thumb: progress times width over max, plus the seekbar's x
        // and start padding, minus half the label width. For example, 50 × 400 / 100 + (20 + 16) −
        // 40 / 2 = 216. Before layout, both widths are 0, so the result is only x plus padding.
        return ((float) viewBinding.progressSeekbar.getProgress() * viewBinding.progressSeekbar.getWidth() / viewBinding.progressSeekbar.getMax() + (viewBinding.progressSeekbar.getX() + viewBinding.progressSeekbar.getPaddingStart()) - viewBinding.seekbarTextIv.getWidth() / 2.0F);
    }

    //interface
    public interface OnClickBottomListener {

        void onExitAndWaitClick();

        void onUpgradeItAgainClick();

        void onSucceedClick();

        /**
         * Receives recoilStateIntValue so the caller can tell whether the work had started,
         * succeeded or failed.
         */
        void onBackClick(int recoilStateIntValue);
    }

    /**
     * The constant's name is built into the progress topic and compared with each message's
     * command field.
     */
    public enum Command {
        download,
        upload,
        backup,
        restore
    }

}
