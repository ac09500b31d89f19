/*
 * Checks whether the app holds certain special permissions by asking either the system or a
 * permission-manager content provider. The first two methods call AppOpsManager.checkOpNoThrow by
 * reflection, passing a fixed op code with the caller's uid and package. They return true only for
 * MODE_ALLOWED and false on any failure. The other two query a provider for this package's row and
 * return its currentstate integer. They fall back to 1 when there is no cursor, no row, or an
 * exception.
 */
package com.bridalix.app.utils

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Process
import java.lang.reflect.Method

object AppUnits {
    /**
     * 是否允许后台弹出权限
     * @param context 上下文
     *
     */
    @SuppressLint("PrivateApi")
    fun isAllowedBackPopPermission(context: Context):Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            // checkOpNoThrow is looked up with an (int, int, String) signature; if the lookup
            // fails, the exception is swallowed and the method falls through to return false.
            val op = ops.javaClass.getMethod(
                "checkOpNoThrow",
                Integer.TYPE,
                Integer.TYPE,
                String::class.java
            )
            // The call passes op code 10021, this process's uid and the package name; the result
            // is cast to Int, so a non-Int return also ends in the catch and gives false.
            val result =
                op.invoke(ops, 10021, android.os.Process.myUid(), context.packageName) as Int

            // Only MODE_ALLOWED counts as allowed; every other mode returns false.
            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: java.lang.Exception) {
        }
        return false
    }

    /**
     *  是否允许级锁屏权限
     * @param context 上下文
     *
     */
    @SuppressLint("PrivateApi")
    fun canShowLockView(context: Context):Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val op: Method = ops.javaClass.getMethod(
                "checkOpNoThrow",
                Integer.TYPE,
                Integer.TYPE,
                String::class.java
            )
            // This is the same reflective check with op code 10020; unlike the method above,
            // failures are printed before false is returned.
            val result: Int = op.invoke(
                ops,
                10020,
                Process.myUid(),
                context.packageName
            ) as Int
            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    fun getvivoBgStartActivityPermissionStatus(context: Context):Int {
        val uri =  Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        val selection = "pkgname = ?"
        val selectionArgs = arrayOf(context.packageName)
        try {
            // The selection binds the package name to pkgname, so only this app's row is read; the
            // first row's currentstate is returned, and the cursor is closed on both the row and
            // no-row paths.
            val cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null)
            if (cursor != null) {
                return  if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex("currentstate")
                    try { cursor.getInt(index) } finally { cursor.close() }
                } else {
                    cursor.close()
                    // No matching row is reported as 1, the same value returned for a null cursor
                    // or a thrown error, so callers cannot tell those cases from a stored 1.
                    1
                }
            } else {
                return  1
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return  1
    }

    fun getVivoLockStatus(context: Context): Int{
        val uri: Uri =  Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action")
        val selection = "pkgname = ?"
        val selectionArgs = arrayOf(context.packageName)
        try {
            // This runs the same query as the method above against a different provider path, with
            // the same fallback of 1.
            val cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null)
            if (cursor != null) {
                return  if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex("currentstate")
                    try { cursor.getInt(index) } finally { cursor.close() }
                } else {
                    cursor.close()
                    1
                }
            } else {
                return  1
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return  1
    }
}
