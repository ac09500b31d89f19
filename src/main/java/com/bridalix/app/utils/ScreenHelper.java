/*
 * Gives the screen width in pixels from the display metrics of the context's resources.
 */
package com.bridalix.app.utils;

import android.content.Context;

/**
 * 描述:屏幕尺寸工具类
 */
public class ScreenHelper {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
