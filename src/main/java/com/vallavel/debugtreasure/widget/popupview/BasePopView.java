/*
 * Base PopupWindow that inflates a layout resource as its content, sizes it, and makes it
 * focusable and touchable, including outside touches. It then hands the inflated view to the
 * subclass through initContentView. Both constructors run this setup from the superclass
 * constructor, so a subclass's initContentView runs before that subclass's own field initialisers
 * and constructor body.
 */
package com.vallavel.debugtreasure.widget.popupview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow 的封装基础，方便复用
 *
 */
public abstract class BasePopView extends PopupWindow {
    public View mView;
    public Context mContext;

    public BasePopView(Context context, int layout) {
        super(context);
        mContext = context;
        initPopView(layout);
    }

    public BasePopView(Context context, int layout, int width, int height) {
        super(context);
        mContext = context;
        initPopView(layout, width, height);
    }

    public void initPopView(int layout, int width, int height) {
        View contentView = LayoutInflater.from(mContext).inflate(layout, null, false);
        mView = contentView;
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so the window adds no visible background behind the
        // inflated content.
        setBackgroundDrawable(new ColorDrawable(0));

        initContentView(contentView);
    }

    public void initPopView(int layout) {
        initPopView(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected abstract void initContentView(View contentView);
}
