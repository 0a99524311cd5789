/*
 * Lays the content and menu children out in one horizontal strip and shows the menu by scrolling
 * the whole layout sideways. scrollX runs from 0 (closed) to menuWidth (fully open). The touch
 * handlers share the down point, last x and drag flag. Intercept and touch both start a swipe
 * through startDragIfSwiping. measure must run before layout, and layout sets the menuWidth that
 * scrolling is clamped to.
 */
package com.vallavel.debugtreasure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row with a swipe menu. The first child is the row content and fills the width; the
 * other children (the menu) sit to its right, as tall as the row when their height is
 * match_parent. Swiping left reveals the menu, past half its width it stays open; close() hides
 * it again. Tapping the content of an open row closes it.
 */
public class SwipeLayout extends ViewGroup {
    /**
     * The system distance a finger may move before a move counts as a swipe.
     */
    private final int touchSlop;
    /**
     * The summed width of the menu children and their margins, set in onLayout; it is the largest
     * scroll offset.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * The x of the last move that scrolled, so each move scrolls only by its own step.
     */
    private float lastX;
    /**
     * Set when a swipe is recognised; cleared on each down and on up or cancel.
     */
    private boolean isDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Jumps straight back to the closed position without animation.
     */
    public void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Menu children are measured with an unspecified width, so they keep their natural
            // width whatever the row's width is.
            int widthSpec = i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChildWithMargins(child, widthSpec, 0, heightMeasureSpec, 0);
            if (i == 0) {
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // Only the content's width counts toward the row's width; the menu lies outside it and is
        // reached by scrolling.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The content takes the row's full width; children that match the parent's height get
        // the row's final height.
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Menu children with a fixed or wrap height keep their first-pass size.
            if (child.getVisibility() == GONE || (i != 0 && lp.height != LayoutParams.MATCH_PARENT)) {
                continue;
            }
            int childWidth = i == 0 ? innerWidth - lp.leftMargin - lp.rightMargin : child.getMeasuredWidth();
            // E.g. a 120 px row with no padding and a menu child with 10 px top and bottom margins
            // gives that child exactly 100 px.
            int childHeight = lp.height == LayoutParams.MATCH_PARENT ? innerHeight - lp.topMargin - lp.bottomMargin : child.getMeasuredHeight();
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // The right edge of the content, including its right margin, where the menu begins.
        int contentRight = left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
            if (i == 0) {
                contentRight = left;
            }
        }
        // E.g. content ending at 1080 followed by menu children of 200 and 160 px gives menuWidth
        // 360.
        menuWidth = left - contentRight;
        // If the menu has shrunk, for example because a child was hidden, the scroll is clamped so
        // no empty space stays revealed.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // The content's visible part is x < width - scrollX. With width 1080 and scrollX 360,
            // a down at x 700 is intercepted, while one at x 800 reaches the menu's own children.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                isDragging = false;
                // An open row takes taps on its content, to close.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                // Once a swipe starts, intercepting takes the rest of the gesture from the child,
                // which receives a cancel.
                return startDragIfSwiping(ev);
            default:
                // Up and cancel are taken only while a swipe is in progress.
                return isDragging;
        }
    }

    /**
     * Taps that are not swipes go on to View's own handling, so a click listener on the row
     * still works.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Returning true on down keeps the rest of the gesture here. Passing the down to View
            // starts the pressed state that a later click needs.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                isDragging = false;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // When a press becomes a swipe, View's pending press, click and long-press are
                // cancelled.
                if (!isDragging && startDragIfSwiping(ev)) {
                    cancelPress(ev);
                }
                if (isDragging) {
                    // A finger moving left raises scrollX. E.g. scrollX 100, lastX 500 and x 450
                    // gives 150, which is then kept within 0..menuWidth.
                    int scrollX = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    // Snaps open or shut on release. With menuWidth 360, a release at 200 opens to
                    // 360, and one at 150 closes to 0.
                    scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                } else if (getScrollX() > 0) {
                    close();
                    cancelPress(ev);
                } else {
                    super.onTouchEvent(ev);
                }
                isDragging = false;
                // Lets the list intercept again after the block set when the swipe began.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Sends a cancel copy of the event to View's handling, which clears the press without changing
     * the caller's event. The copy is then returned to the pool.
     */
    private void cancelPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * A move counts as a swipe once it goes further sideways than the touch slop and than it
     * goes up or down; from then on the list may not take the gesture.
     */
    private boolean startDragIfSwiping(MotionEvent ev) {
        if (!isDragging) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            // E.g. with a slop of 8 px, a move of dx 20 and dy 5 starts a swipe, but dx 20 and dy
            // 30 does not.
            if (dx > touchSlop && dx > dy) {
                isDragging = true;
                // Restarting from the current x keeps the slop distance from jumping the scroll.
                lastX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return isDragging;
    }

    /**
     * MarginLayoutParams are needed because measure and layout cast every child's params to that
     * type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params fills the width and wraps its height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Params of another type fail this check and are converted through generateLayoutParams(p)
     * when the child is added.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
