/*
 * Keeps a process-wide record of activities as weak references, in the order they were added, plus
 * a separate weak reference to a "current" activity set by callers. The remove methods drop an
 * entry without finishing it, while the kill methods drop the entry and call finish(). Both kinds
 * scan from the oldest entry, prune references whose activity was collected as they pass them, and
 * stop at the first match. Most methods that change the stack are synchronized on the manager, but
 * stackSize, getStack, getTopActivity and both killExceptOne methods are not. exitApp finishes
 * activities but leaves the process running, while killApp ends it.
 */
package com.bridalix.app.utils;

import android.app.Activity;

import com.bridalix.app.logger.LogHelper;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 *
* @类名：  ActivityStackManager
*/
public class ActivityStackManager {

    /**
     * Activity弱引用堆栈
     */
    private final Stack<WeakReference<Activity>> mActivityStack = new Stack<>();

    /**
     * 单例实例
     */
    private static volatile ActivityStackManager instance;

    /**
     * 当前Activity弱引用
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    /**
     * 构造方法
     * Private unreachable constructor
     */
    private ActivityStackManager() {
    }

    /**
     * 获得ActivityStack实例（双重检查加锁）
     *
     * @return
     */
    public static ActivityStackManager initialized() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance. Because the
        // field is volatile, no thread sees a partly built object.
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取Activity堆栈大小
     *
     * @return
     */
    public int stackSize() {
        return mActivityStack.size();
    }

    /**
     * 获取堆栈
     *
     * @return
     */
    public Stack<WeakReference<Activity>> getStack() {
        // The live stack is returned, so changes callers make through it bypass the manager's
        // synchronized methods.
        return mActivityStack;
    }

    /**
     * 把当前Activity推入堆栈
     *
     * @param activity
     */
    public synchronized void addActivity(Activity activity) {
        // Duplicates are not checked. Adding the same activity twice gives two entries, and
        // removeActivity(Activity) removes only the older one.
        mActivityStack.add(new WeakReference<>(activity));
    }

    /**
     * 移除Activity
     *
     * @param activity
     */
    public synchronized void removeActivity(Activity activity) {
        try {
            // Stack iterates from index 0, the earliest entry added, so the oldest matching entry
            // is the one removed.
            Iterator<WeakReference<Activity>> _iterator = this.mActivityStack.iterator();
            while (_iterator.hasNext()) {
                // 判断Activity是否存在
                WeakReference<Activity> weakReference = _iterator.next();
                // Cleared references are pruned only up to the first match, because the loop
                // breaks there.
                if (weakReference == null) {
                    _iterator.remove();
                    continue;
                }
                Activity _activity = weakReference.get();
                if (_activity == null) {
                    _iterator.remove();
                    continue;
                }
                // 判断是否同一个Activity
                if (_activity == activity) {
                    _iterator.remove();
                    break;
                }
            }
        } catch (Exception e) {
            LogHelper.e(e.getLocalizedMessage());
        }
    }

    /**
     * 移除指定类名的Activity
     *
     * @param clazzName
     */
    public synchronized void removeActivity(String clazzName) {
        try {
            Iterator<WeakReference<Activity>> _iterator = this.mActivityStack.iterator();
            while (_iterator.hasNext()) {
                // 判断Activity是否存在
                WeakReference<Activity> weakReference = _iterator.next();
                if (weakReference == null) {
                    _iterator.remove();
                    continue;
                }
                Activity _activity = weakReference.get();
                if (_activity == null) {
                    _iterator.remove();
                    continue;
                }
                // 判断Activity类名
                if (_activity.getClass().getName().equals(clazzName)) {
                    _iterator.remove();
                    break;
                }
            }
        } catch (Exception e) {
            LogHelper.e(e.getLocalizedMessage());
        }
    }

    /**
     * 获取栈顶Activity
     *
     * @return
     */
    public Activity getTopActivity() {
        if (mActivityStack.empty()) {
            return null;
        }
        // 判断Activity是否存在
        WeakReference<Activity> weakReference = mActivityStack.lastElement();
        if (weakReference == null) {
            return null;
        }
        Activity activity = weakReference.get();
        if (activity == null) {
            return null;
        }
        return activity;
    }

    /**
     * 移除栈顶的Activity
     */
    public void killTopActivity() {
        try {
            // killActivity matches by class name, so the entry finished is the oldest one of the
            // top activity's class.
            killActivity(getTopActivity());
        } catch (Exception e) {
            LogHelper.e(e.getLocalizedMessage());
        }
    }

    /**
     * 移除指定的Activity
     *
     * @param activity
     */
    public synchronized void killActivity(Activity activity) {
        try {
            Iterator<WeakReference<Activity>> _iterator = this.mActivityStack.iterator();
            while (_iterator.hasNext()) {
                // 判断Activity是否存在
                WeakReference<Activity> weakReference = _iterator.next();
                if (weakReference == null) {
                    _iterator.remove();
                    continue;
                }
                Activity _activity = weakReference.get();
                if (_activity == null) {
                    _iterator.remove();
                    continue;
                }
                // 判断Activity类名
                if (_activity.getClass().getName().equals(activity.getClass().getName())) {
                    _iterator.remove();
                    _activity.finish();
                    break;
                }
            }
        } catch (Exception e) {
            LogHelper.e(e.getLocalizedMessage());
        }
    }

    /**
     * 移除指定的Activity
     * 添加同步锁，避免同时对堆栈修改
     *
     * @param clazz
     */
    public synchronized void killActivity(Class<?> clazz) {
        try {
            Iterator<WeakReference<Activity>> _iterator = this.mActivityStack.iterator();
            while (_iterator.hasNext()) {
                // 判断Activity是否存在
                WeakReference<Activity> weakReference = _iterator.next();
                if (weakReference == null) {
                    _iterator.remove();
                    continue;
                }
                Activity activity = weakReference.get();
                if (activity == null) {
                    _iterator.remove();
                    continue;
                }
                //获取该Activity的类名和使用的类名比较
                if (activity.getClass().getName().equals(clazz.getName())) {
                    _iterator.remove();
                    activity.finish();
                    break;
                }
            }
        } catch (Exception e) {
            LogHelper.e(e.getLocalizedMessage());
        }
    }

    /**
     * 移除指定的Activity
     *
     * @param clazzName
     */
    public synchronized void killActivity(String clazzName) {
        try {
            Iterator<WeakReference<Activity>> _iterator = this.mActivityStack.iterator();
            while (_iterator.hasNext()) {
                // 判断Activity是否存在
                WeakReference<Activity> weakReference = _iterator.next();
                if (weakReference == null) {
                    _iterator.remove();
                    continue;
                }
                Activity activity = weakReference.get();
                if (activity == null) {
                    _iterator.remove();
                    continue;
                }
                //获取该Activity的类名和使用的类名比较
                if (activity.getClass().getName().equals(clazzName)) {
                    _iterator.remove();
                    activity.finish();
                    break;
                }
            }
        } catch (Exception e) {
            LogHelper.e(e.getLocalizedMessage());
        }
    }

    /**
     * 移除所有Activity
     */
    public synchronized void killAllActivity() {
        try {
            // No entries are removed here. Live activities are finished, and their entries stay in
            // the stack along with those of collected activities.
            for (WeakReference<Activity> weakReference : mActivityStack) {
                if (weakReference == null) {
                    continue;
                }
                Activity activity = weakReference.get();
                if (activity == null) {
                    continue;
                }
                activity.finish();
            }
        } catch (Exception e) {
            LogHelper.e(e.getLocalizedMessage());
        }
    }

    /**
     * 移除其他Activity
     *
     * @param clazz
     */
    public void killExceptOne(Class<?> clazz) {
        int _size = stackSize();
        // The walk goes by index. Whenever an entry is removed, _size and i both drop by one, so
        // the next pass rereads the slot the following entry has moved into. For a stack [A,
        // collected, C] with A kept: i=0 keeps A; i=1 removes the collected entry and reruns index
        // 1, now C; C is killed, _size becomes 1 and the loop ends.
        for (int i = 0; i < _size; i++) {
            WeakReference<Activity> weakReference = mActivityStack.get(i);
            Activity activity = weakReference == null ? null : weakReference.get();
            if (activity == null) {
                mActivityStack.remove(i);
                _size -= 1;
                i -= 1;
            } else if (!activity.getClass().equals(clazz)) {
                // Entries before index i were all found live and of the kept class. killActivity's
                // scan by class name therefore normally first matches the entry at index i and
                // removes just that one, which is what the two decrements assume.
                killActivity(activity);
                _size -= 1;
                i -= 1;
            }
        }
    }

    /**
     * 移除其他Activity
     *
     * @param clazzName
     */
    public void killExceptOne(String clazzName) {
        int _size = stackSize();
        for (int i = 0; i < _size; i++) {
            WeakReference<Activity> weakReference = mActivityStack.get(i);
            Activity activity = weakReference == null ? null : weakReference.get();
            if (activity == null) {
                mActivityStack.remove(i);
                _size -= 1;
                i -= 1;
            } else if (!activity.getClass().getName().equals(clazzName)) {
                killActivity(activity);
                _size -= 1;
                i -= 1;
            }
        }
    }

    /**
     * 打印堆栈信息（打印时会清空堆栈）
     */
    public synchronized void printStack() {
        try {
            while (!mActivityStack.empty()) {
                // Popping prints from the newest entry to the oldest, on standard output instead
                // of through LogHelper.
                WeakReference<Activity> weakReference = mActivityStack.pop();
                if (weakReference == null) {
                    continue;
                }
                Activity activity = weakReference.get();
                if (activity == null) {
                    continue;
                }
                System.out.println(activity.getComponentName());
            }
        } catch (Exception e) {
            LogHelper.e(e.getLocalizedMessage());
        }
    }

    /**
     * 获取当前Activity（通过setCurrentActivity设置的）
     *
     * @return
     */
    public Activity getCurrentActivity() {
        Activity activity = null;
        // null is returned both when setCurrentActivity was never called and when the activity has
        // been collected.
        if (sCurrentActivityWeakRef != null) {
            activity = sCurrentActivityWeakRef.get();
            // Each call logs the simple class name, or null, through LogHelper.e.
            LogHelper.e("------------" + (activity != null ? activity.getClass().getSimpleName() : null) + " onTop------------");
        } else {
            LogHelper.e("------------" + null + " onTop------------");
        }
        return activity;
    }

    /**
     * 设置当前Activity
     *
     * @param activity
     */
    public void setCurrentActivity(Activity activity) {
        // This reference is separate from the stack. Setting it neither adds the activity to the
        // stack nor changes what getTopActivity returns.
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        // Only activities are finished. The process is not ended here; killApp does that.
        killAllActivity();
    }

    /**
     * 结束进程
     */
    public void killApp() {
        // 结束当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
