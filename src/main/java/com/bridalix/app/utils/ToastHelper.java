/*
 * Thin static wrappers over SmartToast. Each show method returns without displaying anything when
 * CommonUtils.isEmpty reports the text empty. Otherwise it shows an emotion-style toast (fail,
 * error, success, info) or, for show, the classic plain toast. dismiss removes the toast currently
 * showing.
 */
package com.bridalix.app.utils;

import com.coder.vincent.smart_toast.SmartToast;

public class ToastHelper {


    public static void showFail(CharSequence text){

        if(CommonUtils.isEmpty(text)){
            return;
        }

        SmartToast.emotion().fail(text);
    }

    public static void showError(CharSequence text){

        if(CommonUtils.isEmpty(text)){
            return;
        }

        SmartToast.emotion().error(text);
    }

    public static void showSuccess(CharSequence text){

        if(CommonUtils.isEmpty(text)){
            return;
        }

        SmartToast.emotion().success(text);
    }

    public static void showInfo(CharSequence text){
        if(CommonUtils.isEmpty(text)){
            return;
        }

        SmartToast.emotion().info(text);
    }

    public static void show(CharSequence text){
        if(CommonUtils.isEmpty(text)){
            return;
        }

        SmartToast.classic().show(text);
    }


    public static void dismiss(){
        SmartToast.dismiss();
    }
}
