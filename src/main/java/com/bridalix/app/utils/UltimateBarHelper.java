/*
 * Reads the status bar height in pixels from the framework dimen resource named status_bar_height.
 */
package com.bridalix.app.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 描述:状态栏尺寸工具类
 */
public class UltimateBarHelper {

    /**
     * 状态栏高度(px)，取系统 dimen status_bar_height，取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which is why 0 is the fallback.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
