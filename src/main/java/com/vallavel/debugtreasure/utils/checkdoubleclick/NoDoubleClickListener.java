package com.vallavel.debugtreasure.utils.checkdoubleclick;

/**
 * 点击事件
 */
public interface NoDoubleClickListener {
    /**
     * 点击事件
     */
    void Click();
}
