/*
 * Returns basic device details: the IMEI when it can be read, and the release, brand and model
 * from Build.
 */
package com.bridalix.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 描述:手机设备信息工具类
 */
public class PhoneHelper {

    /**
     * 设备 IMEI。需要 READ_PHONE_STATE；新系统上普通应用读取不到，此时返回 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing service or a null device id both end up as an empty string.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * 系统版本，如 "10"
     */
    public static String getSystemVersion() {
        // RELEASE is the user-visible version text, not the API level.
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机品牌，如 "Xiaomi"
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
