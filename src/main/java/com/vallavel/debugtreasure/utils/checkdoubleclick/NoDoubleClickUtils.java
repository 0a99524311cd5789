/*
 * Throttles clicks through one enum instance: a listener runs only if more than the delay has
 * passed since the previous call, with one last-click time shared by all callers. That time
 * updates on every call, even a suppressed one, so tapping steadily faster than the delay keeps
 * suppressing.
 */
package com.vallavel.debugtreasure.utils.checkdoubleclick;

import java.util.Calendar;

/**
 * 不能重复点击工具类
 */
public enum NoDoubleClickUtils {
    INSTANCE;
    /**
     * 判断点击时间差
     */
    public int MIN_CLICK_DELAY_TIME = 500;
    /**
     * 记录上一次点击时间
     */
    long lastClickTime = 0;

    public int getMIN_CLICK_DELAY_TIME() {
        return MIN_CLICK_DELAY_TIME;
    }

    public void setMIN_CLICK_DELAY_TIME(int MIN_CLICK_DELAY_TIME) {
        this.MIN_CLICK_DELAY_TIME = MIN_CLICK_DELAY_TIME;
    }

    /**
     * @param listener 监听实现类
     */
    public void onNoDouble(NoDoubleClickListener listener) {
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        long timeInterval = curClickTime - lastClickTime;
        // With the default 500 ms, calls at 1000 and 1400 suppress the second (400 is not above
        // 500), and a third at 1901 runs (501). The first call always runs, since lastClickTime
        // starts at 0.
        if (timeInterval > MIN_CLICK_DELAY_TIME) {
            listener.Click();
        }
        lastClickTime = curClickTime;
    }

    /**
     * 延迟2秒
     *
     * @param listener 监听实现类
     */
    public void onNoDouble2000(NoDoubleClickListener listener) {
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        long timeInterval = curClickTime - lastClickTime;
        // Shares lastClickTime with onNoDouble, so a call through either method also throttles the
        // other.
        if (timeInterval > 2000) {
            listener.Click();
        }
        lastClickTime = curClickTime;
    }
}
