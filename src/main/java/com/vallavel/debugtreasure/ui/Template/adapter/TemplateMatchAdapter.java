/*
 * Shows the devices of a template so one ZigBee device can be matched to one of them, acting as a
 * single-choice list. The selected bean and the view currently drawn as selected are kept in
 * fields shared across all binds. Tapping a row selects it, deselects the previous view and
 * reports the bean through OnClickListener. If zbDeviceBean carries the template setting flag and
 * its template address matches a row, that row becomes the default selection and receives the
 * device's address as realDeviceMac.
 */
package com.vallavel.debugtreasure.ui.Template.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class TemplateMatchAdapter extends BaseQuickAdapter<TemplateDeviceBean, BaseViewHolder>  {

    private Context mContext;
    List<TemplateDeviceBean> dataList = new ArrayList<>();
    ZBDeviceBean zbDeviceBean;

    public TemplateMatchAdapter(Context context, List<TemplateDeviceBean> datas, ZBDeviceBean zbDeviceBean,
                                OnClickListener clickListener) {
        super(R.layout.item_template_match_row);
        this.mContext = context;
        dataList = datas;
        this.zbDeviceBean = zbDeviceBean;
        setList(dataList);
        this.clickListener = clickListener;
    }

    /**
     * The view currently drawn as selected. Because row views are recycled, convert resets it, so
     * tapping another row never clears the selection on a view that now shows a different item.
     */
    View last;
    TemplateDeviceBean selectedItem;

    public interface OnClickListener {
        void onChange(TemplateDeviceBean item);
    }

    OnClickListener clickListener;


    @Override
    protected void convert(BaseViewHolder holder, TemplateDeviceBean data) {
        ((TextView) holder.getView(R.id.device_name_tv)).setText(data.getTemplateDeviceOidName().equals("") ?
                data.getTemplateDeviceOidModelId() : data.getTemplateDeviceOidName());
        View optionIv = holder.getView(R.id.base_rl);
        optionIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping a row that is already selected does nothing, so there is no way to clear
                // the selection by tapping.
                if (!optionIv.isSelected()) {
                    optionIv.setSelected(true);
                    if (last != null) {
                        last.setSelected(false);
                    }
                    last = optionIv;
                    selectedItem = data;
                    clickListener.onChange(data);
                }
            }
        });

        if (zbDeviceBean.isTemplateSettingFlag()) {
            if (zbDeviceBean.getTemplateAddr().equals(data.getTemplateDeviceOidAddr())) {
                // This only fills an empty selection, so an earlier tap or an earlier match takes
                // priority over the address match.
                if (selectedItem == null) {
                    selectedItem = data;
                }
                //把配置模板的zb地址放到realDeviceMac从而传递供匹配
                data.setRealDeviceMac(zbDeviceBean.getDeviceAddr());
            }
        }
        // Selection is compared by reference, so it relies on rebinding the same bean objects that
        // are in the list.
        optionIv.setSelected(data == selectedItem);
        if (data == selectedItem) {
            last = optionIv;
        } else if (last == optionIv) {
            last = null;
        }
        ImageView iconIv = ((ImageView) holder.getView(R.id.icon_iv));
        if ("1".equals(data.getTemplateDeviceIcon())) {
            iconIv.setBackground(getContext().getDrawable(R.drawable.ic_panel));
        }
    }
}
