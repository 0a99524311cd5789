/*
 * Shows categories as titled sections, each with a two-column grid of its child categories.
 * Tapping a child starts DeviceListActivity with that child's code and name as extras under the
 * CODE and NAME keys. A fresh inner CategoryAdapter is built each time a section row is bound.
 */
package com.vallavel.debugtreasure.ui.project.home.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.DeviceListActivity;
import com.vallavel.debugtreasure.utils.IntentUtil;
import com.vallavel.linkpm.sdk.device.bean.CategoryInfo;

public class CategoryListAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {


    public CategoryListAdapter() {
        super(R.layout.adapter_category_list_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, CategoryInfo item) {
        // A new inner adapter per bind means a recycled row never keeps an earlier section's
        // children or click handler.
        CategoryAdapter categoryAdapter = new CategoryAdapter();

        RecyclerView recyclerView = holder.getView(R.id.rv_category);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setList(item.getChildren());
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast requires the adapter's context to be an Activity, and position indexes
                // the inner grid's data, not the outer section list.
                IntentUtil.startwithbundle((Activity) getContext(), DeviceListActivity.class,
                        CODE, categoryAdapter.getData().get(position).getCategoryCode(),
                        NAME, categoryAdapter.getData().get(position).getCategoryName());
            }
        });
        holder.setText(R.id.tv_name,item.getCategoryName());
    }

    protected static final String CODE = "categorySecondCode";
    protected static final String NAME = "categoryName";
}
