/*
 * Answers yes/no questions about the running device through static calls that hold no state.
 * Storage and network checks delegate to Environment and NetWorkHelper, while the package and
 * activity checks query PackageManager. None of the checks depends on another, so they can be
 * called in any order.
 */
package com.bridalix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.bridalix.app.constant.NetWorkType;

import java.util.List;

/**
 * 描述:检查工具类,根据特定条件检查当前运行状况
 */
public class CheckHelper {


    /**
     * 检查内存卡可读写情况
     *
     * @return true-可用 false-不可用
     */
    public static boolean checkSDCard() {
        // Only MEDIA_MOUNTED counts, so a read-only mount or a removed card yields false.
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 检查网络状态
     *
     * @param con 上下文
     * @return true-可用 false-不可用
     */
    public static boolean checkNetState(Context con) {
        return NetWorkHelper.isNetworkAvailable(con);
    }

    /**
     * 检查当前网络类型
     *
     * @param con 上下文
     * @return NetWorkType-当前网络类型
     * @see NetWorkType
     */
    public static NetWorkType checkNetWorkType(Context con) {
        return NetWorkType.valueOf(NetWorkHelper.getNetWorkType(con));
    }

    /**
     * 检查应用是否安装
     *
     * @param context  上下文
     * @param pkgName  包名
     * @return  true安装了，false没有安装
     */
    public static boolean checkPackage(Context context, String pkgName) {
        boolean flag = false;
        try {
            // An uninstalled package makes getPackageInfo throw NameNotFoundException, which the
            // catch turns into false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    pkgName, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null ) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
    
    /**
     * 检查应用是否已安装
     * @param context 上下文
     * @param pkgName 包名
     * @return true已安装，false没有安装
     */
    public static boolean checkPkgAvailable(Context context, String pkgName) {
    	List<PackageInfo> packageInfos = context.getPackageManager()  
    	        .getInstalledPackages(0);
        // Scans the full installed list comparing names linearly; a null or empty pkgName returns
        // false without scanning.
        if (packageInfos != null && !TextUtils.isEmpty(pkgName)) {
        	for (int i = 0; i < packageInfos.size(); i++) {  
                if (packageInfos.get(i).packageName.equals(pkgName)) {
                	return true;
                }
            }  
        }
    	return false;
    } 
    
    /**
     * 检查Activity类是否存在
     * @param context 上下文
     * @param clsName 类名
     * @return true成功，false失败
     */
    public static boolean checkActivityExist(Context context, String clsName) {
    	Intent intent = new Intent();
    	// setClassName with a Context ties the class name to the caller's own package, so
    	// activities of other apps are not matched this way.
    	intent.setClassName(context, clsName);
    	PackageManager packageManager = context.getPackageManager();
    	// resolveActivity returns null when no component matches the explicit intent, which is the
    	// not-found case.
    	if (packageManager.resolveActivity(intent, 0) == null) { 
            return false;
        } 
    	return true;
    }
}
