/*
 * Installs APK files, launches other installed apps by package name, reads the package name out of
 * an APK file, and restarts this app. Launching and restarting both look up an activity that
 * handles ACTION_MAIN with CATEGORY_LAUNCHER through PackageManager, then start it by explicit
 * component. Installing and restarting both end this process after starting the new activity. Most
 * failures are swallowed or only logged.
 */
package com.bridalix.app.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 *
* @类名：  APKUtils
*/
public class APKUtils {

	/**
	 * 安装
	 * 
	 * @param ctx 上下文
	 * @param filePath 安装文件
	 */
	public static void installApk(final Context ctx, final String filePath) {
		try {
			FileHelper.chmod(filePath);
			Intent install = IntentHelper.openFileBySys(new File(filePath));
			if(install != null)
				ctx.startActivity(install);
			// Runs whether or not an install intent was found. The process exits 300 ms later
			// either way. The Handler uses the main Looper, so any calling thread works.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					System.exit(0);
                }
			}, 300);
		} catch (Exception e) {
			Log.e("APKUtils", "installApk failed: " + filePath, e);
		}
	}
	
	/**
	 * 启动app
	 * 
	 * @param context
	 * @param pkgname
	 */
	public static void startApp(Context context, String pkgname) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed. The
			// empty catch below turns that into doing nothing.
			PackageInfo pi = context.getPackageManager().getPackageInfo(pkgname, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(pi.packageName);
			final List<ResolveInfo> apps = context.getPackageManager()
					.queryIntentActivities(resolveIntent, 0);
			Iterator<ResolveInfo> iterator = apps.iterator();
			ResolveInfo ri = null;
			// Only the first launcher activity the query returns is started. When the package has
			// none, nothing happens.
			if (iterator.hasNext()) {
				ri = iterator.next();
			}
			if (ri != null) {
				ComponentName cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
				Intent intent = new Intent(Intent.ACTION_MAIN);
				// NEW_TASK is required because context may be a non-Activity context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setComponent(cn);
				context.startActivity(intent);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 获取未安装的APK信息
	 * 
	 * @param context
	 * @param archiveFilePath
	 * @return
	 */
	public static String getUninatllApkInfo(Context context, String archiveFilePath) {
		String retStr = "";
		try {
			PackageManager pm = context.getPackageManager();
			// GET_ACTIVITIES also fills in activity data, but only the package name is read. A
			// file that cannot be parsed gives null info, and the method returns "".
			PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
			if (info != null)
				retStr = info.applicationInfo.packageName;
		} catch (Exception e) {
		}
		return retStr;
	}
	
	/**
	 * 应用程序重启
	 * 
	 * @param context
	 */
	public static void restartApp(Context context) {
		Intent intent = getSelfLauncher(context);
		// setFlags replaces the CLEAR_TOP flag set by getSelfLauncher, so CLEAR_TOP is set again
		// here together with NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		// The process is killed right after startActivity, so the launcher activity comes up in a
		// new process instead of this one.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	private static Intent getSelfLauncher(Context context) {
		PackageManager packMgmr = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> list = packMgmr.queryIntentActivities(intent, 0);
		// Every launcher activity on the device is listed, sorted by display label and reversed.
		// If this app has several launcher activities, the one whose label sorts last is returned.
		Collections.sort(list, new ResolveInfo.DisplayNameComparator(packMgmr));
		Collections.reverse(list);
		for (ResolveInfo rinfo : list) {
			if (context.getPackageName().contentEquals(rinfo.activityInfo.packageName)) {
				String className = rinfo.activityInfo.name;
				String packageName = rinfo.activityInfo.packageName;
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.setComponent(new ComponentName(packageName, className));
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				return i;
			}
		}
		// null is returned when no launcher activity belongs to this package.
		return null;
	}

}
