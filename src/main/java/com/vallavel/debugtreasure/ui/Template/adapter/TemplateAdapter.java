/*
 * Lists templates by name and turns a tap into the start of template debugging for the current
 * home. The tap shows a loading dialog and then works on a background thread. It clones the tapped
 * template, stamps the clone with the current time, stores it on the current home with the
 * template flag set, and saves the home. It then opens the data-matching screen when the home
 * already has gateways, or the gateway-binding guide when it has none. The context passed in is
 * cast to BaseActivity and Activity, so it must be an activity of that kind.
 */
package com.vallavel.debugtreasure.ui.Template.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.TemplateDataMatchingActivity;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * LoadMoreModule gives this BaseQuickAdapter its load-more support; the rows are inflated from
 * item_template.
 */
public class TemplateAdapter extends BaseQuickAdapter<TemplateBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Cast to BaseActivity for the loading dialog and for starting screens, and to Activity for
     * finish(), so a plain Context would throw ClassCastException on tap.
     */
    private Context mContext;
    private OnListener onListener;
    /**
     * The same list handed to setList; binding uses it to find an item's position for the divider
     * decision.
     */
    private List<TemplateBean> mDataList;

    public TemplateAdapter(Context context, List<TemplateBean> dataList, OnListener onListener) {
        super(R.layout.item_template);
        this.onListener = onListener;
        mContext = context;
        mDataList = dataList;
        setList(mDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateBean templateBean) {
        TextView nameTV = helper.getView(R.id.name_tv);
        nameTV.setText(templateBean.getTemplateName());
        RelativeLayout deviceItemRL = helper.getView(R.id.device_item_rl);
        // The whole row is clickable, not just the name; each bind replaces the listener so a
        // recycled row acts on its current bean.
        deviceItemRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示加载中
                ((BaseActivity) mContext).showDeviceLoading(mContext.getString(R.string.in_the_parsing_template));
                // The clone and saveHome run off the UI thread; the loading dialog shown just
                // above stays up until one of the UI-thread posts below hides it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //延时100毫秒
                            Thread.sleep(100);
                            // The debug flag and the home entry go on the clone, a separate object
                            // from the bean shown in the row.
                            TemplateBean templateBean1 = templateBean.clone();
                            // 记录 调试时间
                            Date d = new Date(System.currentTimeMillis());
                            // Date.toString gives the default "EEE MMM dd HH:mm:ss zzz yyyy" form
                            // in the device time zone.
                            templateBean1.setDebugFlag(d.toString());
                            // 保存home
                            HDLHomeDataManager.getInstance().getCurrentHome().setTemplateBean(templateBean1);
                            HDLHomeDataManager.getInstance().getCurrentHome().setTemplateFlag(true);
                            HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                            // 是否有网关 跳转到匹配页面
                            if (HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList().size() > 0) {
                                //直接挑转到 匹配页面
                                Intent intent = new Intent(mContext, TemplateDataMatchingActivity.class);
                                ((BaseActivity) mContext).startActivity(intent);
                            } else {
                                // 跳转到 匹配页面 走添加网关的流程
                                Intent intent = new Intent(mContext, GuideBindGatewayActivity.class);
                                ((BaseActivity) mContext).startActivity(intent);
                            }
                        } catch (Exception e) {
                            // Any failure in the steps above only hides the loading dialog and
                            // returns, so the host activity is not finished and no event is
                            // posted.
                            HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((BaseActivity) mContext).hideDeviceLoading();
                                }
                            });
                            return;
                        }
                        // This runs only after the try finished. On the UI thread
                        // it closes the host activity, posts an empty TemplateBean on the default
                        // EventBus, and hides the loading dialog.
                        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((Activity) mContext).finish();
                                EventBus.getDefault().post(new TemplateBean());
                                ((BaseActivity) mContext).hideDeviceLoading();
                            }
                        });
                    }
                }).start();
            }
        });
        // The divider is hidden only for the last item, e.g. with 3 items the one at index 2
        // equals size-1 and gets GONE. indexOf uses equals, so for equal beans it reports the
        // first one's position.
        if (mDataList.indexOf(templateBean) == mDataList.size() - 1) {
            helper.getView(R.id.line_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line_tv).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds and shows a non-cancelable template-management dialog with the no-devices message;
     * both button handlers are empty.
     */
    private void showPrompt() {
        new DialogBuilder(mContext)
                .title(R.string.template_management)
                .message(R.string.no_devices_tip)
                .confirmText(R.string.confirm)
                .cancelText(R.string.cancel)
                .setCancelable(false)
                .setDialogClickListener(new DialogBuilder.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                    }

                    @Override
                    public void onCancelClick() {
                    }
                })
                .build().show();
    }

    /**
     * Callback without arguments supplied by the owner through the constructor.
     */
    public interface OnListener {
        void onClick();
    }

}
