/*
 * Shows a paged, searchable list of help questions fetched through
 * HDLLinkPMDevice.getQuestionList. The first page loads on start, and a swipe refresh or any
 * change to the search text reloads from page 1. When the list is scrolled to its end, load-more
 * fetches the next page and appends it. getData and its callback share pageNo: the request reads
 * it and each usable response moves it forward. Tapping a HYPERTEXT item opens WebViewActivity
 * with its question and answer, and tapping a VIDEO item opens VideoActivity with its video URL.
 */
package com.vallavel.debugtreasure.ui.personal.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityQuestionBinding;
import com.vallavel.debugtreasure.ui.personal.adapter.QuestionAdapter;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.device.HDLLinkPMDevice;
import com.vallavel.linkpm.sdk.home.bean.QuestionListInfo;

import java.util.Locale;

/**
 * 帮助中心
 */

public class QuestionActivity extends BaseActivity {
    private ActivityQuestionBinding viewBinding;
    /**
     * Next page to request, counted from 1. Page 1 replaces the adapter's list and later pages are
     * appended, so every reload must reset this to 1 before calling getData.
     */
    private int pageNo = 1;
    /**
     * Sent as the page size of each request. The end-of-list check in getData compares the page
     * length with the literal 10, which matches this value.
     */
    private int pageSize = 10;
    /**
     * Search text sent with every request; it stays empty until the user types in the search box.
     */
    private String questionStr = "";
    private QuestionAdapter questionAdapter;

    @Override
    public Object getContentView() {
        viewBinding = ActivityQuestionBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        viewBinding.topBarView.topTitleTv.setText(_mActivity.getResources().getString(R.string.page_centre_text_application_support));
        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> finish());

        questionAdapter = new QuestionAdapter();
        // With setUseEmpty(true) below, this layout is shown whenever the adapter holds no items.
        questionAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        questionAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Auto load-more calls getData with the current pageNo, which the last successful response
        // has already moved to the following page.
        questionAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        questionAdapter.setUseEmpty(true);
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The item's content type picks the screen to open; any type other than HYPERTEXT
                // or VIDEO ignores the tap.
                if ("HYPERTEXT".equals(questionAdapter.getData().get(i).getContentType())) {
                    Intent intent = new Intent(_mActivity, WebViewActivity.class);
                    intent.putExtra("name", questionAdapter.getData().get(i).getQuestion());
                    intent.putExtra("content", questionAdapter.getData().get(i).getAnswerContent());
                    startActivity(intent);
                } else if ("VIDEO".equals(questionAdapter.getData().get(i).getContentType())) {
                    Intent intent = new Intent(_mActivity, VideoActivity.class);
                    intent.putExtra("url", questionAdapter.getData().get(i).getVideoUrl());
                    startActivity(intent);
                }
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.recyclerView.setAdapter(questionAdapter);

        viewBinding.swipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restart at page 1 so the response replaces the list instead of appending to it.
                pageNo = 1;
                getData();
            }
        });
        viewBinding.searchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change resets to page 1 and requests with the new query, so the next
                // response replaces the list with the matches.
                pageNo = 1;
                questionStr = s.toString();
                getData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getData();
    }

    /**
     * True when the locale's language code ends with "zh". For example, "zh" gives true and "en"
     * gives false.
     */
    public boolean isZh() { //判断手机语言环境
        Locale locale = _mActivity.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh")) {
            return true;
        } else {
            return false;
        }
    }

    private void getData() {
        // Region parameter for the request: DOMESTIC for a Chinese locale, ABROAD for any other.
        String language = isZh() ? "DOMESTIC" : "ABROAD";
        HDLLinkPMDevice.getInstance().getQuestionList(language, questionStr, pageNo + "", pageSize + "", new IResponseCallBack<QuestionListInfo>() {
            @Override
            public void onSuccess(QuestionListInfo questionListInfo) {
                // If the response or its list is null, the adapter, pageNo and load-more state
                // stay unchanged, and only the refresh spinner is stopped.
                if (questionListInfo != null && questionListInfo.getList() != null) {
                    if (pageNo == 1) {
                        questionAdapter.setList(questionListInfo.getList());
                    } else {
                        questionAdapter.addData(questionListInfo.getList());
                    }
                    // Advance so the next load-more asks for the following page.
                    pageNo++;
                    // A short page marks the end of the data. For example, 7 items calls
                    // loadMoreEnd and no further loads happen, while 10 items calls
                    // loadMoreComplete so scrolling can fetch another page.
                    if (questionListInfo.getList().size() < 10) {
                        questionAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        questionAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
                viewBinding.swipeLy.setRefreshing(false);
            }

            @Override
            public void onFailure(HDLException e) {
                // pageNo is not advanced on failure, so a retried load-more asks for the same page
                // again.
                questionAdapter.getLoadMoreModule().loadMoreFail();
                viewBinding.swipeLy.setRefreshing(false);
            }
        });
    }
}
