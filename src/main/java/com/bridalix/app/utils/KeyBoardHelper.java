/*
 * Hides or shows the soft keyboard for a given view through the InputMethodManager.
 */
package com.bridalix.app.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述:软键盘工具类
 */
public class KeyBoardHelper {

    /**
     * 隐藏软键盘
     *
     * @param view 当前窗口里的任意 View，用它的 windowToken
     */
    public static void hideKeyboard(View view) {
        // Any view in the window will do, since only its window token is used.
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘，view 先获取焦点
     *
     * @param view 接收输入的 View
     */
    public static void showKeyboard(View view) {
        // The view is made focusable and focused first, because the input method shows only for
        // the view that holds focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a soft request that the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
