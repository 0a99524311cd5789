/*
 * Renders each TestItemBean as an item_test row, writing the bean's name into item_test_title_tv.
 */
package com.vallavel.debugtreasure.ui.test;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;

import java.util.List;

public class TestItemAdapter extends BaseMultiItemQuickAdapter<TestItemBean, BaseViewHolder> {

    public TestItemAdapter(List<TestItemBean> data) {
        super(data);
        // Type 0 is the only registered layout, so every bean must report item type 0 or it has no
        // row layout.
        addItemType(0, R.layout.item_test);
    }

    @Override
    protected void convert(BaseViewHolder holder, TestItemBean item) {
        holder.setText(R.id.item_test_title_tv, item.getName());
    }
}
