/*
 * Binds QuestionInfo items to item_question rows through the BaseQuickAdapter library, and
 * LoadMoreModule switches on that library's load-more paging. For each row, convert sets the
 * question as the title and its description below it. It then loads the cover URL into the image
 * view through GlideUtils.
 */
package com.vallavel.debugtreasure.ui.personal.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.linkpm.sdk.home.bean.QuestionInfo;

public class QuestionAdapter extends BaseQuickAdapter<QuestionInfo, BaseViewHolder> implements LoadMoreModule {

    public QuestionAdapter() {
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionInfo questionInfo) {
        baseViewHolder.setText(R.id.title_tv, questionInfo.getQuestion());
        baseViewHolder.setText(R.id.desc_tv, questionInfo.getQuestionDesc());
        ImageView coverIv = baseViewHolder.getView(R.id.cover_iv);
        GlideUtils.LoadImg(getContext(), questionInfo.getCoverUrl(), coverIv);
    }
}
