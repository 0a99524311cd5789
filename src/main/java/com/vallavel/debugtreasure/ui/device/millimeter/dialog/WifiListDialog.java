/*
 * A dialog that lists nearby Wi-Fi networks from CommonUtils.getAroundWifiDeviceInfo and reports a
 * tapped row, a confirm tap or a cancel tap back to its caller through three callback interfaces.
 * Callers store labels and listeners with the setters. onCreate then finds the views, loads the
 * list into a WifiAdapter, applies any stored labels and wires the clicks. Labels and title are
 * read once in onCreate, but listeners are read on each click, so only listeners can change with
 * effect after the first show.
 */
package com.vallavel.debugtreasure.ui.device.millimeter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.device.millimeter.adapter.WifiAdapter;
import com.vallavel.debugtreasure.utils.CommonUtils;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickListener;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickUtils;

import java.util.List;

/**
 * 底部弹出的周边Wi-Fi列表对话框
 */
public class WifiListDialog extends Dialog {
    private TextView yes, no, titleTv;
    private WifiAdapter wifiAdapter = null;
    private Context context = null;
    /**
     * The same list object is given to the adapter, so an adapter position also indexes this list.
     */
    private List<CommonUtils.MyWifiInfo> wifiInfoList = null;
    private String yesStr, noStr, titleStr;
    onYesOnclickListener yesOnclickListener;
    onNoOnclickListener noOnclickListener;
    private onItemOnclickListener onItemOnclickListener;

    public WifiListDialog(Context context) {
        super(context, R.style.page_centre_custom_dialog);
        this.context = context;
    }

    /**
     * A null str keeps any earlier or layout text; the listener is replaced on every call, even
     * when it is null.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener noOnclickListener) {
        if (str != null)
            noStr = str;
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener yesOnclickListener) {
        if (str != null)
            yesStr = str;
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setItemOnclickListener(onItemOnclickListener itemOnclickListener) {
        this.onItemOnclickListener = itemOnclickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_headaddlist);
        // The order matters: initView creates the views and the adapter that initData and
        // initEvent check for null and then use.
        initView();
        initData();
        initEvent();
        Log.d("WifiListDialog", "onCreate");
    }

    private void initEvent() {
        // If either button is missing from the layout, no click is wired at all, row taps
        // included.
        if (yes != null && no != null && wifiAdapter!=null) {
            // Each click goes through NoDoubleClickUtils.onNoDouble before the stored listener is
            // looked up; a null listener makes the tap do nothing.
            yes.setOnClickListener(v -> NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                @Override
                public void Click() {
                    if (yesOnclickListener != null)
                        yesOnclickListener.onYesClick();
                }
            }));

            no.setOnClickListener(v -> NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                @Override
                public void Click() {
                    if (noOnclickListener != null)
                        noOnclickListener.onNoClick();
                }
            }));

            // i is the adapter position of the tapped wifi_info_cc view and is looked up in
            // wifiInfoList, the list the adapter was built from.
            wifiAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                if (onItemOnclickListener!=null){
                    onItemOnclickListener.onItemClick(wifiInfoList.get(i));
                }
            });
        }
    }

    private void initData() {
        if (titleStr != null && titleTv != null) {
            titleTv.setText(titleStr);
        }

        if (yesStr != null && yes != null) {
            yes.setText(yesStr);
        }

        if (noStr != null && no != null) {
            no.setText(noStr);
        }
    }

    private void initView() {
        yes = findViewById(R.id.dialog_head_confirm_tv);
        no = findViewById(R.id.dialog_head_cancel_tv);
        titleTv = findViewById(R.id.dialog_head_title_tv);

        // The list is fetched once per dialog instance, in onCreate; nothing here refreshes it
        // while the dialog stays open.
        wifiInfoList = CommonUtils.getAroundWifiDeviceInfo();
        wifiAdapter = new WifiAdapter(wifiInfoList);
        RecyclerView recyclerView = findViewById(R.id.list_rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(wifiAdapter);
    }

    /**
     * This String overload does not set the window title. It only stores text for the title view,
     * which is applied in onCreate, so it must be called before the first show.
     */
    public void setTitle(String str) {
        this.titleStr = str;
    }

    @Override
    public void show() {
        super.show();
        Log.d("WifiListDialog", "show");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Dims what lies behind the dialog by 0.6, on a scale from 0 (no dimming) to 1 (fully
        // dark).
        params.dimAmount = 0.6f;
        // With MATCH_PARENT width and WRAP_CONTENT height, this pins the list to the bottom edge
        // across the full width; being in onStart, it is applied again each time the dialog is
        // shown.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        Log.d("WifiListDialog", "onStart");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("WifiListDialog", "dismiss");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("WifiListDialog", "onStop");
    }

    /**
     * The dialog never dismisses itself on confirm, cancel or a row tap; each listener decides
     * whether to close it.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onItemOnclickListener {
        public void onItemClick(CommonUtils.MyWifiInfo myWifiInfo);
    }
}
