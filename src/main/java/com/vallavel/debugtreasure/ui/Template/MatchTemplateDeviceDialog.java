/*
 * Shows a bottom-aligned, full-width dialog that lists the current home's template devices whose
 * model id matches a given Zigbee device, and lets the user bind that device to one of them. The
 * dialog has no content until initView builds the list and wires the buttons. Picking a row clears
 * this device's address from the listed beans and records the choice. Confirm hands that choice to
 * the caller, while cancel puts the earlier binding back.
 */
package com.vallavel.debugtreasure.ui.Template;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.adapter.TemplateMatchAdapter;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class MatchTemplateDeviceDialog extends Dialog {

    private Context mContext;
    private View mView;
    private ClickListener clickListener;
    /**
     * Matching template bean that was already bound to this device's address when the list was
     * built, or null; cancel uses it to undo the clearing done in onChange.
     */
    private TemplateDeviceBean lastSetTemplateBean;

    public interface ClickListener {

        void onConfirm(TemplateDeviceBean chooseDeviceBean);

    }

    private TemplateMatchAdapter adapter;
    /**
     * Bean picked in the adapter; it stays null if the user confirms without picking, and
     * onConfirm then receives that null.
     */
    private TemplateDeviceBean chooseZBDeviceBean;

    public MatchTemplateDeviceDialog(Context context, ClickListener clickListener) {
        super(context, R.style.dialog_template_match_device_style);
        this.mContext = context;
        this.clickListener = clickListener;

    }

    public void initView(ZBDeviceBean zbData) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_match_template_device, null);
        setContentView(mView);

        getWindow().setGravity(Gravity.BOTTOM);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
        List<TemplateDeviceBean> dataList = new ArrayList<>();
        // Only beans with the same model id are considered. Unbound ones (empty MAC) are listed,
        // and a bean bound to this device is listed and remembered, while beans bound to another
        // device hit the continue. For example, matching beans with MACs "", this device's address
        // and another address give a two-row list.
        for (TemplateDeviceBean templateDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getDeviceList()) {
            if (zbData.getData().getModelIdentifier().equals(templateDeviceBean.getTemplateDeviceOidModelId())) {
                if (templateDeviceBean.getRealDeviceMac().equals("")) {
                } else {
                    if (templateDeviceBean.getRealDeviceMac().equals(zbData.getDeviceAddr())) {
                        lastSetTemplateBean = templateDeviceBean;
                    } else {
                        continue;
                    }
                }
                // The setter changes the listed bean in place, so every row shown has its icon set
                // to "1".
                templateDeviceBean.setTemplateDeviceIcon("1");
                dataList.add(templateDeviceBean);
            }
        }
        // onChange empties the MAC of every listed bean bound to this device's address, then
        // records the chosen bean; the new binding itself is not written here.
        adapter = new TemplateMatchAdapter(mContext, dataList, zbData, new TemplateMatchAdapter.OnClickListener() {
            @Override
            public void onChange(TemplateDeviceBean bean) {
                for (TemplateDeviceBean adapterBean : dataList) {
                    if (adapterBean.getRealDeviceMac().equals(zbData.getDeviceAddr())) {
                        adapterBean.setRealDeviceMac("");
                    }
                }
                chooseZBDeviceBean = bean;
            }
        });
        RecyclerView recyclerView = mView.findViewById(R.id.list_cl);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((TextView) mView.findViewById(R.id.confirm_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the recorded choice, possibly null, to the caller before dismissing.
                clickListener.onConfirm(chooseZBDeviceBean);
                MatchTemplateDeviceDialog.this.dismiss();
            }
        });
        ((TextView) mView.findViewById(R.id.cancel_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the binding that onChange cleared, since nothing was confirmed.
                if (lastSetTemplateBean != null) {
                    lastSetTemplateBean.setRealDeviceMac(zbData.getDeviceAddr());
                }
                MatchTemplateDeviceDialog.this.dismiss();
            }
        });
        // Without this, the back key or an outside touch would dismiss the dialog without running
        // the cancel handler's restore step.
        MatchTemplateDeviceDialog.this.setCancelable(false);
    }


}
