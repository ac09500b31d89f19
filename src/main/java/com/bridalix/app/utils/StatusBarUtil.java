/*
 * Styles an activity's status bar: transparent with content drawn beneath it, a solid colour
 * optionally darkened toward black, or dark icons for a light bar. Each call edits the window
 * flags and the decor view's system UI flags in place and keeps the flags it does not touch, so
 * calls can be combined, e.g. setColor followed by setDarkMode.
 */
package com.bridalix.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * 描述:状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 状态栏透明，内容延伸到状态栏下面
     */
    public static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would lay a system scrim over the bar and override the colour, so
        // it is cleared; DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lays content out under the status bar and LAYOUT_STABLE keeps the
        // insets steady; the existing flags are ORed in and kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色
     */
    public static void setColor(Activity activity, @ColorInt int color) {
        // Alpha 0 leaves the colour exactly as given.
        setColor(activity, color, 0);
    }

    /**
     * 设置状态栏颜色，alpha 为叠加在颜色上的黑色的透明度
     *
     * @param color 颜色
     * @param alpha 0-255，0 为原色，255 为黑色
     */
    public static void setColor(Activity activity, @ColorInt int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
        // Content goes back under the status bar instead of behind it; the light-text flag, if
        // set, is kept.
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 状态栏文字和图标变为深色(用于浅色状态栏)
     */
    public static void setDarkMode(Activity activity) {
        // LIGHT_STATUS_BAR exists from API 23; below that nothing changes and the icons stay
        // light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 按 alpha 把颜色向黑色压暗，结果不透明
     */
    private static int darken(@ColorInt int color, int alpha) {
        // Zero or negative alpha returns the colour untouched, with its own alpha channel.
        if (alpha <= 0) {
            return color;
        }
        // e.g. alpha 51 keeps 0.8 of each channel, so red 200 becomes 160; alpha above 255 is
        // capped at 255, which gives black.
        float keep = 1 - Math.min(alpha, 255) / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        // The alpha channel is forced to 255, so a darkened bar is always opaque.
        return Color.argb(255, red, green, blue);
    }
}
