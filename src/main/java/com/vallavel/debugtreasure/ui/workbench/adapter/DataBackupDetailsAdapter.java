/*
 * Lists data backup beans in item_home_data_details rows and supports load-more through
 * LoadMoreModule. Each bind passes the holder, the item and the stored context to a
 * DataBackupAdapterConvert, which sets up the views, then the events, then the data.
 */
package com.vallavel.debugtreasure.ui.workbench.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.workbench.DataBackupAdapterConvert;
import com.vallavel.debugtreasure.ui.workbench.bean.DataBackupBean;

import java.util.List;

/**
 * @desc: 数据备份的adapter
 */

public class DataBackupDetailsAdapter extends BaseQuickAdapter<DataBackupBean, BaseViewHolder> implements LoadMoreModule {

    private List<DataBackupBean> mDataList;
    private Context mContext;

    /**
     * 构造方法
     *
     */
    public DataBackupDetailsAdapter(Context mContext, List<DataBackupBean> mDataList) {
        // The layout-only super constructor starts the adapter without data, so setList below
        // loads the caller's list. mDataList keeps the list exactly as it was given.
        super(R.layout.item_home_data_details);
        this.mContext = mContext;
        this.mDataList = mDataList;
        setList(mDataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBackupBean item) {
        // A new converter is built on every bind, so nothing carries over between rows or recycled
        // holders.
        DataBackupAdapterConvert dataBackupAdapterConvert = new DataBackupAdapterConvert(holder, item, mContext);
        dataBackupAdapterConvert.initView();
        dataBackupAdapterConvert.initEvent();
        dataBackupAdapterConvert.initData();

    }

}
