/*
 * Rejects a click that arrives less than 500 ms after the last accepted one, using one static
 * timestamp shared by every caller in the process.
 */
package com.bridalix.app.utils;

/**
 * <p>Description:点击事件工具，防止重复点击</p>
 */
public class BtnClickHelper {
    private BtnClickHelper() {
    }
    
    private static long mLastClickTime = 0L;//获取上一次的时间

	/**
	 * 根据点击时间间隔判断是否点击过快
	 * 
	 * @return true:过快 false:正常
	 */
    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();

        // A gap of 1 to 499 ms counts as fast; e.g. last 1000 and now 1300 gives 300, so true; a
        // zero or negative gap from a clock change counts as normal.
        boolean isFastClick = (0 < (currentTime - mLastClickTime))
                && ((currentTime - mLastClickTime) < 500);

        if (isFastClick) {
            return true;
        } else {
            // Only accepted clicks move the timestamp, so rapid taps stay blocked until 500 ms
            // after the last accepted one.
            mLastClickTime = currentTime;
            return false;
        }
    }
}
