/*
 * Fetches the clipboard and activity manager system services from a context, cast to their types.
 */
package com.bridalix.app.utils;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 描述:系统服务获取工具类
 */
public class SysServiceHelper {

    /**
     * 剪贴板
     */
    public static ClipboardManager getClipboardManager(Context context) {
        // The cast passes a null through when the service is not available.
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 进程与任务管理
     */
    public static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
