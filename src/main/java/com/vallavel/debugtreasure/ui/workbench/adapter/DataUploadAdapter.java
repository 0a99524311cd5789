/*
 * Binds data backup beans to swipeable upload rows in one of two modes, chosen by isEditing. In
 * edit mode a row shows a choose icon, and a tap toggles the bean's choose flag and reports it
 * through UploadListener.onSelectedEdit. Otherwise the swipe shows an upload action that calls
 * UploadListener.uploadData. convert reads the flag each time a row binds, so after setIsEditing
 * the caller must refresh the list before visible rows switch modes.
 */
package com.vallavel.debugtreasure.ui.workbench.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.workbench.bean.DataBackupBean;
import com.vallavel.debugtreasure.widget.SwipeLayout;

/**
 * Description 数据上传adapter
 */
public class DataUploadAdapter extends BaseQuickAdapter<DataBackupBean, BaseViewHolder> {

    /**
     * This flag picks which row mode convert builds. It is set in the constructor and by
     * setIsEditing.
     */
    private boolean isEditing;
    private Context mContext;
    /**
     * Receives the selection and upload events. It is called without a null check, so a listener
     * must be supplied.
     */
    private UploadListener uploadListener;

    public interface UploadListener {
        void uploadData(DataBackupBean roomBean);

        void onSelectedEdit(DataBackupBean projectHouseBean, boolean isSelected);
    }

    public DataUploadAdapter(Context mContext, boolean isEdit, UploadListener uploadListener) {
        super(R.layout.item_home_data_upload);
        this.mContext = mContext;
        this.isEditing = isEdit;
        this.uploadListener = uploadListener;
    }

    /**
     * 获取编辑状态
     *
     * @return
     */
    public boolean getIsEditing() {
        return isEditing;
    }

    /**
     * 设置编辑状态
     *
     * @param isEdit
     */
    public void setIsEditing(boolean isEdit) {
        // Only the flag is stored here. Rows already on screen keep their old mode until they are
        // rebound, for example after notifyDataSetChanged.
        this.isEditing = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataBackupBean bean) {

        baseViewHolder.setText(R.id.address_tv, bean.getHouseName());
        baseViewHolder.setText(R.id.community_name_tv, bean.getCommunityName());
        // The unit label from resources is placed directly before the layout name, with no
        // separator.
        baseViewHolder.setText(R.id.door_model_tv, mContext.getString(R.string.home_unit) + bean.getHouseLayoutName());
        SwipeLayout swipeLayout = baseViewHolder.getView(R.id.upload_swipe_ly);
        if (isEditing) {//编辑状态
            baseViewHolder.getView(R.id.upload_choose_ly).setVisibility(View.VISIBLE);
            // Hiding the upload action inside the swipe means edit mode offers selection only.
            baseViewHolder.getView(R.id.upload_swipe_ly).findViewById(R.id.sw_upload_data_ll).setVisibility(View.GONE);
            ImageView chooseIv = baseViewHolder.getView(R.id.upload_choose_iv);
            if (bean.getIsChoose()) {
                chooseIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_multip_choose));
            } else {
                chooseIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_unchoose));
            }
            // The listener is set again on every bind and holds this bean. It flips the flag on
            // the list element at the holder's current position, reports the new value, then
            // rebinds that row so the icon redraws.
            baseViewHolder.getView(R.id.home_upload_data_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getIsChoose()) {
                        getData().get(baseViewHolder.getAdapterPosition()).setIsChoose(false);
                        uploadListener.onSelectedEdit(bean, false);
                    } else {
                        getData().get(baseViewHolder.getAdapterPosition()).setIsChoose(true);
                        uploadListener.onSelectedEdit(bean, true);
                    }
                    notifyItemChanged(baseViewHolder.getAdapterPosition());
                }
            });
        } else {
            baseViewHolder.getView(R.id.upload_choose_ly).setVisibility(View.GONE);
            // Clearing the row click stops a listener left from edit mode on a recycled holder
            // from still toggling the selection.
            baseViewHolder.getView(R.id.home_upload_data_rl).setOnClickListener(null);
            baseViewHolder.getView(R.id.upload_swipe_ly).findViewById(R.id.sw_upload_data_ll).setVisibility(View.VISIBLE);
            // Beans already uploaded get the re-upload label and all others get the upload label.
            // A tap on the action hands this bean to uploadData.
            if (bean.isUploaded()) {//已经上传至服务器
                baseViewHolder.setText(R.id.sw_upload_data_tv, mContext.getString(R.string.re_upload_data));
            } else {
                baseViewHolder.setText(R.id.sw_upload_data_tv, mContext.getString(R.string.upload_data));
            }
            baseViewHolder.getView(R.id.upload_swipe_ly).findViewById(R.id.sw_upload_data_ll).setOnClickListener(v -> {
                uploadListener.uploadData(bean);
            });
        }

        // The upload time is shown when isUpload is true and the save time otherwise. If reading
        // either value throws, the exception is swallowed and the time text keeps whatever it
        // showed before.
        try {
            if (bean.isUpload()) {
                baseViewHolder.setText(R.id.save_time_tv, bean.getUploadTime());
            } else {
                baseViewHolder.setText(R.id.save_time_tv, bean.getSaveTime());
            }
        } catch (Exception e) {
        }
    }
}
