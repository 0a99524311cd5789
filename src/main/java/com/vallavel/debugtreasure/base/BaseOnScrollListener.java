/*
 * Scroll listener that records the last visible row on each scroll and calls onLoadMore when
 * scrolling stops with the final adapter item on screen.
 */
package com.vallavel.debugtreasure.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//封装RecyclerView上拉加载监听
public abstract class BaseOnScrollListener extends RecyclerView.OnScrollListener {

    protected int lastVisibleItem;

    private boolean isScrolling;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Requires a LinearLayoutManager or a subclass of it; any other layout manager fails this
        // cast.
        lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            isScrolling = true;
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            isScrolling = false;
        }
        int totalItem = recyclerView.getAdapter().getItemCount();
        // 停止滚动且最后一项可见时加载更多
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItem + 1 == recyclerView.getAdapter().getItemCount()) {
            // With 20 items it fires when scrolling goes idle while the last visible position is
            // 19, and again on each later idle stop there; an adapter must be set.
            onLoadMore();
        }
    }

    //滑动到底部时调用
    public abstract void onLoadMore();
}
