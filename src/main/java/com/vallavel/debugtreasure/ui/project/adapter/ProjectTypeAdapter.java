/*
 * Binds a list of strings to rows of item_project_type, writing each string into content_tv and
 * hiding the divider under the final row.
 */
package com.vallavel.debugtreasure.ui.project.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;

public class ProjectTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public ProjectTypeAdapter(Context context) {
        super(R.layout.item_project_type);
        mContext = context;
    }

    /**
     * With three items, only position 2 equals getItemCount() - 1 and loses line_view; the else
     * branch restores the divider because a recycled row may have been hidden before.
     */
    @Override
    protected void convert(BaseViewHolder holder, String data) {
        // 判断是否是最后一条
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.getView(R.id.line_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line_view).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.content_tv, data);
    }
}
