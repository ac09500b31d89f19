/*
 * Abstract Application base that publishes itself as a global context and skips all setup in a
 * process whose name contains ":preloaddex". Other processes turn on debug logging, initialize
 * MMKV, run the subclass init(), and register lifecycle callbacks that keep ActivityStackManager
 * updated. waitForDexopt starts PreLoadDexActivity and polls the shared dexLoad flag until
 * installFinish clears it or a minute passes.
 */
package com.bridalix.app.base

import android.app.ActivityManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bridalix.app.ext.dexLoad
import com.bridalix.app.logger.LogHelper
import com.bridalix.app.multidex.ui.PreLoadDexActivity
import com.bridalix.app.utils.ActivityStackManager
import com.tencent.mmkv.MMKV

abstract class BaseApp : Application() {

  companion object {
    /**
     * lateinit, so calling context() before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Application

    /**
     * 在app中提供全局 [Application] context
     */
    @JvmStatic
    fun context() = context
    @JvmStatic
    fun installFinish() {
      // Clearing this flag makes needWait return false, which ends the polling loop in
      // waitForDexopt.
      dexLoad = false
    }
  }

  override fun onCreate() {
    super.onCreate()
    // Assigned before the quickStart check, so context() also works in the preload process.
    context = this
    if(quickStart()){
      // The preload process stops here, with no MMKV, no init() and no lifecycle callbacks.
      return
    }
    LogHelper.setDebug(true)
    MMKV.initialize(this)
    init()
    registerActivityLifecycleCallbacks()
  }

  //由子类实现初始化
  abstract fun init()

  /**
   * Finds the running process whose pid matches this one; returns null if none matches or any
   * exception is thrown.
   */
  private fun getCurProcessName(context: Context): String? {
    try {
      val pid = android.os.Process.myPid()
      val activityManager = context
          .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      for (appProcess in activityManager
          .runningAppProcesses) {
        if (appProcess.pid == pid) {
          return appProcess.processName
        }
      }
    } catch (e: Exception) {
    }
    return null
  }

  private fun quickStart(): Boolean {
    val processName = getCurProcessName(this)
    if (processName!!.contains(":preloaddex")) {
      LogHelper.d(":preloaddex start!")
      return true
    }
    return false
  }

  /**
   * 决定启动的时候是否需要等待
   *
   */
  private fun needWait(): Boolean {
    return dexLoad
  }

  /**
   * 等待其余进程dex优化完成
   */
  private fun waitForDexopt(base: Context) {
    val intent = Intent(this@BaseApp, PreLoadDexActivity::class.java)
    // NEW_TASK is needed because the activity is started from a non-Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    base.startActivity(intent)
    val startWait = System.currentTimeMillis()
    while (needWait()) {
      try {
        val waitMillis = System.currentTimeMillis() - startWait
        LogHelper.d("wait ms :$waitMillis")
        // The limit is 1000 * 60 = 60000 ms; at 200 ms per sleep, that is roughly 300 checks
        // before giving up.
        if (waitMillis >= 1000 * 60) {
          return
        }
        Thread.sleep(200)
      } catch (e: InterruptedException) {
        e.printStackTrace()
      }
    }
  }

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    LogHelper.d("App attachBaseContext ")
    // The result is ignored here, so this call only logs when running in the preload process.
    quickStart()
  }

  /**
   * 实现各个Activity之间的生命周期监听
   */
  private fun registerActivityLifecycleCallbacks() {
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Stack entries are added on create and removed on destroy, so the stack holds every live
        // activity.
        ActivityStackManager.initialized().addActivity(activity)
        LogHelper.e("------------${activity.javaClass.simpleName} onActivityCreated------------")
      }

      override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.initialized().removeActivity(activity)
        LogHelper.e("------------${activity.javaClass.simpleName} onActivityDestroyed------------")
      }

      override fun onActivityStarted(activity: Activity) {
        LogHelper.e("------------${activity.javaClass.simpleName} onActivityStarted------------")
      }

      override fun onActivityResumed(activity: Activity) {
        // The resumed activity becomes the current one.
        ActivityStackManager.initialized().setCurrentActivity(activity)
        LogHelper.e("------------${activity.javaClass.simpleName} onActivityResumed------------")
      }

      override fun onActivityPaused(activity: Activity) {
        LogHelper.e("------------${activity.javaClass.simpleName} onActivityPaused------------")
      }

      override fun onActivityStopped(activity: Activity) {
        LogHelper.e("------------${activity.javaClass.simpleName} onActivityStopped------------")
      }

      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogHelper.e("------------${activity.javaClass.simpleName} onActivitySaveInstanceState------------")
      }
    })
  }
}
