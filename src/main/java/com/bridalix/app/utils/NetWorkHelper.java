/*
 * Reads the active network from ConnectivityManager to tell whether the device is online and to
 * classify the link as wifi, a mobile generation, none or unknown. Both public methods go through
 * getActiveNetworkInfo, and getNetWorkType maps the mobile subtype to one of 2G to 5G. Results are
 * the string constants declared in this class.
 */
package com.bridalix.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 描述:网络状态工具类
 */
public class NetWorkHelper {

    public static final String NETWORK_WIFI = "NETWORK_WIFI";
    public static final String NETWORK_2G = "NETWORK_2G";
    public static final String NETWORK_3G = "NETWORK_3G";
    public static final String NETWORK_4G = "NETWORK_4G";
    public static final String NETWORK_5G = "NETWORK_5G";
    public static final String NETWORK_NONE = "NETWORK_NONE";
    public static final String NETWORK_UNKNOWN = "NETWORK_UNKNOWN";

    /**
     * 网络是否可用(已连接)
     */
    public static boolean isNetworkAvailable(Context context) {
        // A network that is still connecting counts as unavailable.
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型，返回值是 constant.NetWorkType 中的常量名
     */
    public static String getNetWorkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network, or one not yet connected, gives NETWORK_NONE before the type is
        // looked at.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Links that are neither wifi nor mobile, such as ethernet or Bluetooth, are reported as
        // unknown.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_UNKNOWN;
        }
        // The subtype is the radio technology of the mobile link, e.g. NETWORK_TYPE_LTE gives
        // NETWORK_4G and NETWORK_TYPE_HSPAP gives NETWORK_3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is grouped with LTE here.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            // Subtypes not listed, NETWORK_TYPE_UNKNOWN among them, give NETWORK_UNKNOWN.
            default:
                return NETWORK_UNKNOWN;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission; a missing service gives
        // null, which both callers treat as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
