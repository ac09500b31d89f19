/*
 * Maps a base Activity, Service or BroadcastReceiver class to the first component declared in the
 * app's own manifest that is that class or a subclass of it. Results are cached in a static map
 * keyed by the base class name, so PackageManager is queried once per base class. Each lookup path
 * reads one component list, loads each entry by name and falls back to the base class when nothing
 * matches or the package info is unavailable. Classes of any other kind yield null and are not
 * cached.
 */
package com.bridalix.app.utils;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.HashMap;

public class ClassHelper {
    /**
     * Resolved classes keyed by the requested class name; only non-null results are stored and
     * entries are never removed.
     */
    private static HashMap<String, Class<?>> mClasses = new HashMap<String, Class<?>>();

    public static Class<?> getAbsoluteClass(Context context, Class<?> class1) {
        if (context == null || class1 == null) {
            return null;
        }

        String name = class1.getName();
        Class<?> class2 = mClasses.get(name);
        if (class2 != null) {
            return class2;
        }

        if (Activity.class.isAssignableFrom(class1)) {
            class2 = getActivityChild(context, class1);
        } else if (Service.class.isAssignableFrom(class1)) {
            class2 = getServiceChild(context, class1);
        } else if (BroadcastReceiver.class.isAssignableFrom(class1)) {
            class2 = getReceiverChild(context, class1);
        }
        // Null is reached only for classes outside the three component kinds, so such calls repeat
        // the checks every time.
        if (class2 != null) {
            mClasses.put(name, class2);
        }
        return class2;
    }

    /**
     * Scans declared activities in manifest order and returns the first assignable to class1;
     * isAssignableFrom is reflexive, so class1 itself matches too. Example: with BaseActivity
     * listed before MyActivity extends BaseActivity, asking for BaseActivity returns BaseActivity
     * itself.
     */
    private static Class<?> getActivityChild(Context context, Class<?> class1) {
    	PackageInfo packageInfo=null;
        String pn = context.getApplicationInfo().packageName;
        try {
            packageInfo= context.getPackageManager().getPackageInfo(
                    pn,
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure on the app's own package falls back to the requested class rather
            // than null.
            return class1;
        }
        ActivityInfo[] activityInfos = packageInfo.activities;
        if (activityInfos == null) {
            return class1;
        }
        for (int i = 0; i < activityInfos.length; i++) {
            Class<?> class2 = null;
            try {
                // Manifest names that Class.forName cannot load are skipped instead of ending the
                // search.
                class2 = Class.forName(activityInfos[i].name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (class1.isAssignableFrom(class2)) {
                return class2;
            }
        }
        return class1;
    }

    /**
     * Same scan as getActivityChild over receivers, which PackageManager describes with
     * ActivityInfo records.
     */
    private static Class<?> getReceiverChild(Context context, Class<?> class1) {
    	PackageInfo packageInfo=null;
        String pn = context.getApplicationInfo().packageName;
        try {
            packageInfo= context.getPackageManager().getPackageInfo(
                    pn,
                    PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return class1;
        }
        ActivityInfo[] activityInfos = packageInfo.receivers;
        if (activityInfos == null) {
            return class1;
        }
        for (int i = 0; i < activityInfos.length; i++) {
            Class<?> class2 = null;
            try {
                class2 = Class.forName(activityInfos[i].name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (class1.isAssignableFrom(class2)) {
                return class2;
            }
        }
        return class1;
    }

    /**
     * Same scan as getActivityChild over declared services, which use ServiceInfo records.
     */
    private static Class<?> getServiceChild(Context context, Class<?> class1) {
    	PackageInfo packageInfo=null;
        String pn = context.getApplicationInfo().packageName;
        try {
            packageInfo= context.getPackageManager().getPackageInfo(
                    pn,
                    PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return class1;
        }
        ServiceInfo[] activityInfos = packageInfo.services;
        if (activityInfos == null) {
            return class1;
        }
        for (int i = 0; i < activityInfos.length; i++) {
            Class<?> class2 = null;
            try {
                class2 = Class.forName(activityInfos[i].name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (class1.isAssignableFrom(class2)) {
                return class2;
            }
        }
        return class1;
    }

}
