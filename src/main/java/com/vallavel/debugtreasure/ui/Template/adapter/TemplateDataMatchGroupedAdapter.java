/*
 * Feeds a grouped RecyclerView on the template data-matching screen, where each
 * TemplateDataMatchBean is one group chosen by its type. Type 0 holds template devices without a
 * real device, type 1 holds real ZigBee devices, and type 2 holds gateways. The child count, the
 * header and the child binding all branch on that type to pick the group's list and the row layout
 * parts. For type-1 rows the user can pair a device with a template device, locate it or delete
 * it. Those actions change the group's lists and beans in place, save the current home, call the
 * owner's onRefresh, then notify the adapter. Every group has a header and no footer.
 */
package com.vallavel.debugtreasure.ui.Template.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.MatchTemplateDeviceDialog;
import com.vallavel.debugtreasure.ui.Template.bean.TemplateDataMatchBean;
import com.vallavel.debugtreasure.ui.project.home.SearchDevicesWithGuideActivity;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ZigBeeNameUtils;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.zigbee.HDLLinkLocalZigBee;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.util.List;

/**
 * The list is held by reference, so the owner and this adapter see the same group objects and
 * their list edits.
 */
public class TemplateDataMatchGroupedAdapter extends GroupedRecyclerViewAdapter {
    protected List<TemplateDataMatchBean> mGroups;

    /**
     * Casts to Activity when building MatchTemplateDeviceDialog, so it must be an activity; also
     * used to start screens and show the delete confirmation.
     */
    private Context _mActivity;


    private OnListener mListener;

    /**
     * Called after a pairing is confirmed or a device is deleted, always before this adapter's own
     * notify call.
     */
    public interface OnListener {
        void onRefresh();
    }


    public TemplateDataMatchGroupedAdapter(Context context, List<TemplateDataMatchBean> list, OnListener listener) {
        super(context);
        mGroups = list;
        _mActivity = context;
        mListener = listener;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the size of the list matching the group type, with a null list counting as zero,
        // e.g. a type-1 group holding 4 real devices has 4 children. Any type other than 0, 1 or 2
        // has no children.
        if (mGroups.get(groupPosition).getType() == 0) {
            List<TemplateDeviceBean> templateDeviceNoRealList = mGroups.get(groupPosition).getTemplateWithoutRealList();
            return templateDeviceNoRealList == null ? 0 : templateDeviceNoRealList.size();
        } else if (mGroups.get(groupPosition).getType() == 1) {
            List<ZBDeviceBean> realDeviceList = mGroups.get(groupPosition).getRealDeviceList();
            return realDeviceList == null ? 0 : realDeviceList.size();
        } else if (mGroups.get(groupPosition).getType() == 2) {
            List<GatewayBean> gatewayList = mGroups.get(groupPosition).getGatewayList();
            return gatewayList == null ? 0 : gatewayList.size();
        }
        return 0;
    }

    @Override
    public int getHeaderLayout(int group) {
        // All groups share one header layout; the binder below adjusts it per type.
        return R.layout.adapter_devicelist_header;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        TemplateDataMatchBean templateDataMatchBean = mGroups.get(groupPosition);
        holder.setText(R.id.title_tv, templateDataMatchBean.getTitleName());
        // Number and line are made visible first because holders are recycled; a type-0 header
        // would otherwise leave them hidden for the next header bound into it.
        holder.get(R.id.number_tv).setVisibility(View.VISIBLE);
        holder.get(R.id.line_view).setVisibility(View.VISIBLE);
        if (templateDataMatchBean.getType() == 0) {
            holder.get(R.id.number_tv).setVisibility(View.GONE);
            holder.get(R.id.line_view).setVisibility(View.GONE);
        } else if (templateDataMatchBean.getType() == 1) {
            // Type-1 and type-2 headers show the size of their list as text, e.g. "3" for three
            // gateways.
            holder.setText(R.id.number_tv, templateDataMatchBean.getRealDeviceList().size() + "");
        } else if (templateDataMatchBean.getType() == 2) {
            holder.setText(R.id.number_tv, templateDataMatchBean.getGatewayList().size() + "");
        }
        // The add button in the shared header layout is hidden for every group.
        holder.get(R.id.add_btn).setVisibility(View.GONE);
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.adapter_roomlist_footer;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public int getChildLayout(int groupPosition) {
        // All three group types share one child layout; each branch below sets which icon, texts,
        // mask and buttons show.
        return R.layout.item_template_device;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Template device without a real device: shows a panel icon, the template name and the
        // model's official name, a blue bind button, and the unbinding mask. The swipe menu is
        // hidden.
        if (mGroups.get(groupPosition).getType() == 0) {
            TemplateDeviceBean templateDeviceBean = mGroups.get(groupPosition).getTemplateWithoutRealList().get(childPosition);
            holder.setImageDrawable(R.id.icon_iv, mContext.getResources().getDrawable(R.drawable.ic_panel));
            // The template oid name falls back to the model id when it is empty, e.g. a blank name
            // with model id "X" shows "X".
            String name = TextUtils.isEmpty(templateDeviceBean.getTemplateDeviceOidName()) ? templateDeviceBean.getTemplateDeviceOidModelId() : templateDeviceBean.getTemplateDeviceOidName();
            holder.setText(R.id.device_name_tv, name);
            holder.setTextColor(R.id.device_name_tv, ContextCompat.getColor(mContext, R.color.black_90));
            // Empty when ZigBeeNameUtils has no official name for the model id, in which case the
            // model id is shown instead.
            String officialName = ZigBeeNameUtils.getInstance().getDeviceOfficialNameWithId(templateDeviceBean.getTemplateDeviceOidModelId());
            holder.setText(R.id.sub_tv_1, TextUtils.isEmpty(officialName) ? templateDeviceBean.getTemplateDeviceOidModelId() : officialName);
            holder.setText(R.id.sub_tv_2, "");
            holder.setText(R.id.option_tv, R.string.bind);
            holder.get(R.id.option_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bind opens the guided device search screen; nothing is sent back to this
                    // adapter.
                    Intent intent = new Intent(_mActivity, SearchDevicesWithGuideActivity.class);
                    _mActivity.startActivity(intent);
                }
            });
            TextView swipe_replace_tv = holder.get(R.id.swipe_config).findViewById(R.id.swipe_replace_tv);
            holder.get(R.id.swipe_config).findViewById(R.id.swipe_config_iv).setBackground(mContext.getResources().getDrawable(R.drawable.ic_upload));
            // Setting these no-op listeners replaces any listener a recycled type-1 row attached
            // to the same buttons.
            holder.get(R.id.swipe_config).findViewById(R.id.swipe_replace_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.get(R.id.swipe_config).findViewById(R.id.swipe_location_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.get(R.id.swipe_config).findViewById(R.id.swipe_refresh_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.get(R.id.swipe_config).setVisibility(View.GONE);
            holder.setVisible(R.id.mask_iv, View.VISIBLE);
            holder.setVisible(R.id.option_tv, View.VISIBLE);
            holder.setBackgroundRes(R.id.option_tv, R.drawable.radius_4dp_blue);
            holder.setImageResource(R.id.mask_iv, R.drawable.ic_unbinding);
            holder.setTextColor(R.id.device_name_tv, ContextCompat.getColor(mContext, R.color.black_90));
        } else if (mGroups.get(groupPosition).getType() == 2) {
            // Gateway rows show the gateway icon, its name and its IP address; mask, option button
            // and swipe menu are all hidden.
            GatewayBean gatewayBean = mGroups.get(groupPosition).getGatewayList().get(childPosition);
            holder.setImageDrawable(R.id.icon_iv, mContext.getResources().getDrawable(R.drawable.ic_gateway));
            holder.get(R.id.swipe_config).setVisibility(View.GONE);
            String name = gatewayBean.getDevice_name();
            holder.setText(R.id.device_name_tv, name);
            holder.setTextColor(R.id.device_name_tv, ContextCompat.getColor(mContext, R.color.black_90));
            holder.setText(R.id.sub_tv_1, gatewayBean.getIp_address());
            holder.setText(R.id.sub_tv_2, "");
            holder.setText(R.id.option_tv, R.string.bind);
            // The no-op listener replaces a pairing listener a recycled type-1 row may have left
            // on the option button.
            holder.get(R.id.option_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            TextView swipe_replace_tv = holder.get(R.id.swipe_config).findViewById(R.id.swipe_replace_tv);
            holder.get(R.id.swipe_config).findViewById(R.id.swipe_config_iv).setBackground(mContext.getResources().getDrawable(R.drawable.ic_upload));
            holder.get(R.id.swipe_config).findViewById(R.id.swipe_replace_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.get(R.id.swipe_config).findViewById(R.id.swipe_location_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.get(R.id.swipe_config).findViewById(R.id.swipe_refresh_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.setVisible(R.id.mask_iv, View.GONE);
            holder.setVisible(R.id.option_tv, View.GONE);
            holder.setTextColor(R.id.device_name_tv, ContextCompat.getColor(mContext, R.color.black_90));
        } else if (mGroups.get(groupPosition).getType() == 1) {
            // Real ZigBee device: pairing state and controls depend on whether its model already
            // matched.
            TextView optionTv = holder.get(R.id.option_tv);
            ZBDeviceBean bean = mGroups.get(groupPosition).getRealDeviceList().get(childPosition);
            // The flag becomes true when any already-matched device has the same model identifier,
            // e.g. two panels of model "A" both count as matched if one "A" is in the matched
            // list. The comparison is by model, not address.
            boolean flag = false;
            for (ZBDeviceBean deviceBean : mGroups.get(groupPosition).getRealMatchedDeviceList()) {
                if (bean.getData().getModelIdentifier().equals(deviceBean.getData().getModelIdentifier())) {
                    flag = true;
                }
            }
            // Defaults are restored on every bind because the not-template case below hides them
            // and holders are recycled.
            holder.get(R.id.sub_tv_2).setVisibility(View.GONE);
            holder.get(R.id.option_tv).setVisibility(View.VISIBLE);
            holder.get(R.id.swipe_config).findViewById(R.id.swipe_replace_btn).setVisibility(View.VISIBLE);
            // An unmatched device first gets the not-matched mask. If its model is in the
            // not-in-template list, it switches to the without-device mask and shows the
            // slide-left-to-delete hint. Matching and replace are then hidden, leaving only
            // location and delete in the swipe menu.
            if (!flag) {
                holder.setImageResource(R.id.mask_iv, R.drawable.ic_not_match);
                for (ZBDeviceBean notTemplateBean : mGroups.get(groupPosition).getRealDeviceNotTemplateDevice()) {
                    if (bean.getData().getModelIdentifier().equals(notTemplateBean.getData().getModelIdentifier())) {
                        holder.setImageResource(R.id.mask_iv, R.drawable.ic_without_device);
                        holder.setText(R.id.sub_tv_2, R.string.No_need_to_slide_left_to_delete);
                        holder.get(R.id.sub_tv_2).setVisibility(View.VISIBLE);
                        optionTv.setVisibility(View.GONE);
                        holder.get(R.id.swipe_config).findViewById(R.id.swipe_replace_btn).setVisibility(View.GONE);
                        break;
                    }
                }
            }
            holder.setImageDrawable(R.id.icon_iv, mContext.getResources().getDrawable(R.drawable.ic_panel));
            // The MAC name falls back to the model identifier when it is empty.
            String name = bean.getData().getMacName();
            holder.setText(R.id.device_name_tv, TextUtils.isEmpty(name) ? bean.getData().getModelIdentifier() : name);
            String officialName = ZigBeeNameUtils.getInstance().getDeviceOfficialNameWithId(bean.getData().getModelIdentifier());
            holder.setText(R.id.sub_tv_1, TextUtils.isEmpty(officialName) ? bean.getData().getModelIdentifier() : officialName);
            optionTv.setBackground(mContext.getDrawable(R.drawable.radius_4dp_white_245ec3));
            optionTv.setText(R.string.matching);
            holder.setTextColor(R.id.option_tv, ContextCompat.getColor(mContext, R.color.btn_blue_color));
            optionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown before initView gets the bean. On confirm with a
                    // non-null template device, the pairing is stored on both sides: the bean gets
                    // the template oid address and the set flag, and the template device gets the
                    // bean's address as its real MAC. A null confirm changes nothing.
                    MatchTemplateDeviceDialog dialog = new MatchTemplateDeviceDialog((Activity) _mActivity, new MatchTemplateDeviceDialog.ClickListener() {
                        @Override
                        public void onConfirm(TemplateDeviceBean deviceBean) {
                            if (deviceBean != null) {
                                bean.setTemplateSettingFlag(true);
                                bean.setTemplateAddr(deviceBean.getTemplateDeviceOidAddr());
                                deviceBean.setRealDeviceMac(bean.getDeviceAddr());
                                // Drops this device from the list still needing manual matching.
                                // The break right after remove ends the loop before the iterator
                                // advances, so only the first entry with this address is removed.
                                for (ZBDeviceBean zbDeviceBean : mGroups.get(groupPosition).getNeedDiyMatchRealDeviceList()) {
                                    if (zbDeviceBean.getDeviceAddr().equals(bean.getDeviceAddr())) {
                                        mGroups.get(groupPosition).getNeedDiyMatchRealDeviceList().remove(zbDeviceBean);
                                        break;
                                    }
                                }
                                // The pairing is saved with the home before onRefresh and the
                                // notify, so the owner's refresh already sees it persisted.
                                HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                                mListener.onRefresh();
                                notifyChildChanged(groupPosition, childPosition);
                            }
                        }
                    });
                    dialog.show();
                    dialog.initView(bean);
                }
            });
            // A model-matched device needs no action, so swipe menu, option button and mask are
            // hidden; otherwise the mask stays until the device has a template setting.
            if (flag) {
                holder.get(R.id.swipe_config).setVisibility(View.GONE);
                holder.get(R.id.option_tv).setVisibility(View.GONE);
                holder.get(R.id.mask_iv).setVisibility(View.GONE);
            } else {
                holder.get(R.id.swipe_config).setVisibility(View.VISIBLE);
                if (bean.isTemplateSettingFlag()) {
                    holder.get(R.id.mask_iv).setVisibility(View.GONE);
                } else {
                    holder.get(R.id.mask_iv).setVisibility(View.VISIBLE);
                }
                // The swipe replace button runs the same pairing flow as the matching button, so a
                // pairing can be changed after one is set.
                holder.get(R.id.swipe_config).findViewById(R.id.swipe_replace_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchTemplateDeviceDialog dialog = new MatchTemplateDeviceDialog((Activity) _mActivity, new MatchTemplateDeviceDialog.ClickListener() {
                            @Override
                            public void onConfirm(TemplateDeviceBean deviceBean) {
                                if (deviceBean != null) {
                                    bean.setTemplateSettingFlag(true);
                                    bean.setTemplateAddr(deviceBean.getTemplateDeviceOidAddr());
                                    deviceBean.setRealDeviceMac(bean.getDeviceAddr());
                                    for (ZBDeviceBean zbDeviceBean : mGroups.get(groupPosition).getNeedDiyMatchRealDeviceList()) {
                                        if (zbDeviceBean.getDeviceAddr().equals(bean.getDeviceAddr())) {
                                            mGroups.get(groupPosition).getNeedDiyMatchRealDeviceList().remove(zbDeviceBean);
                                            break;
                                        }
                                    }
                                    HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                                    mListener.onRefresh();
                                    notifyChildChanged(groupPosition, childPosition);
                                }
                            }
                        });
                        dialog.show();
                        dialog.initView(bean);
                    }
                });
                // A positive endpoint from ZigBeeNameUtils means the model supports locating, e.g.
                // endpoint 1 shows the location button and passes 1 along; zero or less hides it.
                int epoint = ZigBeeNameUtils.getInstance().getDeviceLocationEpoint(bean.getData().getModelIdentifier());
                if (epoint > 0) {
                    holder.get(R.id.swipe_config).findViewById(R.id.swipe_location_btn).setVisibility(View.VISIBLE);
                    holder.get(R.id.swipe_config).findViewById(R.id.swipe_location_btn).setOnClickListener(view -> {
                        locationDevice(bean, epoint);
                    });
                } else {
                    holder.get(R.id.swipe_config).findViewById(R.id.swipe_location_btn).setVisibility(View.GONE);
                }
                // Delete takes the group and child positions as they are at bind time.
                holder.get(R.id.swipe_config).findViewById(R.id.swipe_delete_btn).setOnClickListener(view -> {
                    showDeleteDeviceAlter(groupPosition, childPosition);
                });
            }
            // Only devices with a template setting get the black_90 name color in this branch.
            if (bean.isTemplateSettingFlag()) {
                holder.setTextColor(R.id.device_name_tv, ContextCompat.getColor(mContext, R.color.black_90));
            }
        }
    }

    /**
     * Asks HDLLinkLocalZigBee to locate the device through its gateway MAC, device address and
     * endpoint i. An endpoint of zero or less only logs that the model does not support locating.
     */
    private void locationDevice(ZBDeviceBean bean, int i) {
        String name = bean.getData().getModelIdentifier();

        if (i > 0) {
            HDLLinkLocalZigBee.getInstance().locationDevice(bean.getGatewayMac(), bean.getDeviceAddr(), i);
        } else {
            LogUtils.e("当前设备：" + name + ",暂不支持定位");
        }
    }

    /**
     * After the user confirms, the device is fetched again by group i and child j. It is removed
     * from the not-in-template list by address, with only the first match removed, and then from
     * the real device list.
     */
    private void showDeleteDeviceAlter(int i, int j) {
        DialogUtils.showConfirmDialog(_mActivity, R.string.delete_device, R.string.whether_to_delete_device, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                ZBDeviceBean bean = mGroups.get(i).getRealDeviceList().get(j);
                for (ZBDeviceBean zbDeviceBean : mGroups.get(i).getRealDeviceNotTemplateDevice()) {
                    if (zbDeviceBean.getDeviceAddr().equals(bean.getDeviceAddr())) {
                        mGroups.get(i).getRealDeviceNotTemplateDevice().remove(zbDeviceBean);
                        break;
                    }
                }
                // remove(int) removes by index j, not by object.
                mGroups.get(i).getRealDeviceList().remove(j);
                mListener.onRefresh();
                notifyChildrenChanged(i);
                // The full refresh also rebinds the group header, whose count is the real device
                // list size, so the shown number drops by one.
                notifyDataChanged();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }


    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }
}
