/*
 * Shows a full-width dialog at the bottom of the screen listing gateways through
 * SwitchGatewayAdapter. showWithData shows the dialog, hands the current MAC to the adapter and
 * adds the rows. A row tap travels from the adapter to dialogOnGatewayClick, on to the external
 * listener, and then closes the dialog. Each window focus change resizes the window to screen
 * width and caps its height at 60% of the screen height.
 */
package com.vallavel.debugtreasure.ui.project.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

import java.util.List;

public class SwitchGatewayDialog extends Dialog {
    private SwitchGatewayAdapter mSwitchGatewayAdapter;
    private RecyclerView mRecyclerView;

    private Context mContext;

    private String currentMac;

    /**
     * External listener; while it is null a row tap only dismisses the dialog.
     */
    private SwitchGatewayAdapter.OnGatewayClickListener mOnGatewayClickListener;

    public SwitchGatewayDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        mContext = context;
    }

    public SwitchGatewayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_switch_gateway);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mRecyclerView = findViewById(R.id.content_recyclerView);
        mSwitchGatewayAdapter = new SwitchGatewayAdapter(mContext);
        mRecyclerView.setAdapter(mSwitchGatewayAdapter);
        // The adapter's click is routed through the dialog so that dismissal always follows the
        // external callback.
        mSwitchGatewayAdapter.setOnGatewayClickListener(new SwitchGatewayAdapter.OnGatewayClickListener() {
            @Override
            public void onGatewayClick(GatewayBean gatewayBean) {
                dialogOnGatewayClick(gatewayBean);
            }
        });
        //RecyclerView设置管理器，布局方式为垂直
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void dialogOnGatewayClick(GatewayBean gatewayInfoBean) {
        if (mOnGatewayClickListener != null) {
            mOnGatewayClickListener.onGatewayClick(gatewayInfoBean);
        }
        // Dismisses after the listener call, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }

    /**
     * The cap only applies once the laid-out content reaches it. Example: with heightPixels 2000
     * the cap is 1200; a decor height of 1500 sets lp.height to 1200, while a height of 800 leaves
     * lp.height unchanged.
     */
    private void setHeight(Context context) {
        LogUtils.i("setHeight");
        Window dialogWindow = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels;
        // Reads the measured decor height, which is only meaningful once the window has been laid
        // out.
        if (dialogWindow.getDecorView().getHeight() >= (int)(dm.heightPixels * 0.6)) {
            lp.height = (int) (dm.heightPixels * 0.6);
        }
        dialogWindow.setAttributes(lp);
        // 设置显示位置
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes come after the window is shown and laid out, and they occur on both
        // gaining and losing focus, so setHeight can run several times per show.
        super.onWindowFocusChanged(hasFocus);
        setHeight(mContext);
    }

    /**
     * show() must run first because the adapter is created in onCreate. addData appends, so rows
     * from an earlier call on the same instance stay in the list.
     */
    public void showWithData(List<GatewayBean> data, String currentMac) {
        show();
        this.currentMac = currentMac;
        mSwitchGatewayAdapter.setCurrentMac(currentMac);
        mSwitchGatewayAdapter.addData(data);
        // Rebinds every row so the checkmarks follow the new current MAC.
        mSwitchGatewayAdapter.notifyDataSetChanged();
    }

    public void setOnGatewayClickListener(SwitchGatewayAdapter.OnGatewayClickListener onGatewayClickListener) {
        this.mOnGatewayClickListener = onGatewayClickListener;
    }
}
