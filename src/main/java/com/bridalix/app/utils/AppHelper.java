/*
 * Reads facts about the running app from PackageManager: a manifest meta-data value, the package
 * name, the label, and the version name and code. Each of these falls back to null, the package
 * name or a fixed default when the lookup fails. isMinVersion compares a version string with this
 * app's version name. Two more methods ask ActivityManager whether a service is running and what
 * this process is called.
 */
package com.bridalix.app.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bridalix.app.base.BaseApp;

import java.util.List;

/**
 * 应用操作帮助类
 */
public class AppHelper {
    public static String getAppMetaData(final Context context, final String key) {
        // null comes back for a null context, an empty key, an app without meta-data, or a key
        // missing from it. Bundle.getString also gives null when the value under the key is not a
        // string.
        if(context == null || TextUtils.isEmpty(key)){
            return null;
        }
        String resultData = null;
        try {
            PackageManager manager = context.getPackageManager();
            if(manager != null) {
                ApplicationInfo applicationInfo = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if(applicationInfo != null) {
                    if(applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public static String getCurrAppPkgName(final Context context){
        String strPkgName = null;
        try {
            strPkgName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        }
        catch (PackageManager.NameNotFoundException e){
        }
        // When the lookup fails or gives an empty name, the empty catch and this isEmpty check
        // fall back to context.getPackageName().
        return TextUtils.isEmpty(strPkgName) ? context.getPackageName() : strPkgName;
    }

    public static String getCurrAppName(final Context context){
        String strAPPName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // labelRes is the resource id of the app label. It is resolved through the context's
            // resources, so the name follows the current locale.
            int labelRes = packageInfo.applicationInfo.labelRes;
            strAPPName = context.getResources().getString(labelRes);
        }
        catch (PackageManager.NameNotFoundException e){
        }
        return TextUtils.isEmpty(strAPPName) ? context.getPackageName() : strAPPName;
    }

    /**
     * 获取app当前版本的versionName，与AndroidManifest.xml里的versionName对应
     *
     * @param context
     * @return VersionName
     */
    public static String getCurrentVersionName(final Context context) {
        String versionName;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package cannot be found, "1.0.0" is reported, and isMinVersion then
            // compares against it.
            versionName = "1.0.0";
            e.printStackTrace(System.err);
        }
        return versionName;
    }

    /**
     * 获取app当前版本的versionCode，对应AndroidManifest.xml里的android:versionCode
     *
     * @param context
     * @return VersionCode
     */
    public static int getCurrentVersionCode(final Context context) {
        int versionCode;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned when the package lookup fails.
            versionCode = 0;
            e.printStackTrace(System.err);
        }
        return versionCode;
    }

    /**
     * 判断服务是否开启
     *
     * @param className
     * @return
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = SysServiceHelper.getActivityManager(context);
        // Integer.MAX_VALUE asks for every running service the call reports. className is compared
        // with each service's fully qualified class name.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.size() == 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (className.equals(serviceList.get(i).service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 检查参数版本号是否大于项目当前版本号
     * 如果大于：返回true 需要升级 否则为false
     *
     * @param version
     * @return
     */
    public static boolean isMinVersion(String version) {
        // Compares numerically, part by part, against the installed versionName. For example,
        // "1.10" against "1.2.3" gives true, because 10 > 2. "1.2.0" against "1.2" gives true,
        // because it has more parts and the shared parts are equal. A non-numeric part also
        // yields true.
        if (version == null) {
            return false;
        }
        String _currentVersion = AppHelper.getCurrentVersionName(BaseApp.context());
        // Identical strings return false before any parsing, so an equal version never counts as
        // newer, even when it has non-numeric parts.
        if (_currentVersion.equals(version)) {
            return false;
        }
        try {
            String[] _oldVersion = _currentVersion.split("\\.");
            String[] _newVersion = version.split("\\.");
            int _min = Math.min(_oldVersion.length, _newVersion.length);
            for (int j = 0; j < _min; j++) {
                if (Integer.parseInt(_newVersion[j]) > Integer.parseInt(_oldVersion[j])) {
                    return true;
                } else if (Integer.parseInt(_newVersion[j]) < Integer.parseInt(_oldVersion[j])) {
                    return false;
                }
            }
            // After equal shared parts, a shorter new version is not newer: "1.2" against an
            // installed "1.2.0" gives false.
            return _newVersion.length > _oldVersion.length;
        } catch (Exception e) {
            // Any part that Integer.parseInt rejects makes the result true. For example,
            // "1.2-beta" splits into "1" and "2-beta", and the second part fails to parse.
            return true;
        }
    }

    public static String getAppProcess(Context ctx) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes for this process's pid and returns its name. null is
        // returned when no entry matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (pid == appProcess.pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

}
