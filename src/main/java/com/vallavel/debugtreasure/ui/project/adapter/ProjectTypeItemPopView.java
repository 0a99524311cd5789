/*
 * Shows a popup whose RecyclerView lists strings through ProjectTypeAdapter and reports the tapped
 * row's position to a PopClickListener before closing itself. initContentView creates the adapter
 * and the list, and addRefreshData then replaces the rows, so data can only be set once the
 * content view has been set up.
 */
package com.vallavel.debugtreasure.ui.project.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.popupview.BasePopView;

import java.util.List;

public class ProjectTypeItemPopView extends BasePopView {
    private RecyclerView rvItem;
    private ProjectTypeAdapter projectTypeAdapter;
    private PopClickListener popClickListener;

    public ProjectTypeItemPopView(Context context, int contentViewId, PopClickListener listener) {
        super(context, contentViewId);
        popClickListener = listener;
    }

    @Override
    public void initContentView(View contentView) {
        rvItem = contentView.findViewById(R.id.rv_item);

        projectTypeAdapter = new ProjectTypeAdapter(mContext);
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));

        projectTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is the index into the list last passed to addRefreshData, and the
                // listener field is read at click time rather than when this callback is created.
                popClickListener.itemClick(position);
                dismiss();
            }
        });
        rvItem.setAdapter(projectTypeAdapter);

    }

    public void addRefreshData(List<String> mData) {
        // Replaces every row with mData; projectTypeAdapter is null until initContentView has run.
        projectTypeAdapter.setList(mData);
    }

    public interface PopClickListener {
        void itemClick(int position);

    }

}
