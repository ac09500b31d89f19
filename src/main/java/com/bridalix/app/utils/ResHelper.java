package com.bridalix.app.utils;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 描述:资源获取工具类
 */
public class ResHelper {

    /**
     * 获取颜色值
     *
     * @param context 上下文
     * @param id      颜色资源id
     * @return 颜色值
     */
    @ColorInt
    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }
}
