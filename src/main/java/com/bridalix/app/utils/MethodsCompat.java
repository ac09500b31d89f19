/*
 * Reports whether the running Android API level is at least a given release, for guarding calls to
 * newer APIs.
 */
package com.bridalix.app.utils;

import android.os.Build;

/**
 * 描述:系统版本判断
 */
public class MethodsCompat {

    /**
     * Android 2.2 (API 8) 及以上
     */
    public static boolean isCompat_FROYO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * Android 3.0 (API 11) 及以上
     */
    public static boolean isCompat_HONEYCOMB() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
