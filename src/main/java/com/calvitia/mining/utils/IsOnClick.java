/*
 * Allows a click only if 1000 ms have passed since the last call, whether or not that call was
 * allowed: calls 600 ms and 1400 ms after an allowed click both give false.
 */
package com.calvitia.mining.utils;

public class IsOnClick {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    //放行时返回 true, 短时间内的重复点击返回 false
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean flag = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return flag;
    }
}
