package com.bridalix.app.extras

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.AppDriver.row
import com.bridalix.app.AppDriver.rows
import com.bridalix.app.AppDriver.text
import com.bridalix.app.R
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Steps shared by the crown, DIY, prize and red-packet tests. */
internal object Steps {

    /** Opens the My tab entry titled [title]. */
    fun openFromMyTab(tab: TabActivity, title: String): Activity {
        AppDriver.showTab(tab, 3)
        val list = tab.findViewById<RecyclerView>(R.id.recycler_view_func)
        AppDriver.click(row(list, (0 until rows(list)).first { text(row(list, it), R.id.tv_name) == title }))
        return AppDriver.follow()
    }

    /** Signs in as [phone] through the My tab's head image, once the session has ended (as on expiry). */
    fun switchUser(tab: TabActivity, phone: String): TabActivity {
        BaseUserManager.logout()
        AppDriver.showTab(tab, 3)
        AppDriver.settle()
        AppDriver.click(tab.findViewById(R.id.iv_head))
        return AppDriver.loginFrom(next(LoginByPhoneActivity::class.java), phone)
    }

    /** Launches the next [cls] the app starts, passing over other starts. */
    fun <T : Activity> next(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppDriver.waitUntil {
            while (app.peekNextStartedActivity()?.component?.className.let { it != null && it != cls.name })
                app.nextStartedActivity
            app.peekNextStartedActivity() != null
        }
        return cls.cast(AppDriver.follow())
    }

    /** The first row of [list] whose [id] shows [value]. */
    fun rowWith(list: RecyclerView, id: Int, value: String): View =
        (0 until rows(list)).map { row(list, it) }.first { text(it, id) == value }

    /** Waits until [list] shows [n] rows. */
    fun awaitRows(list: RecyclerView, n: Int) = AppDriver.waitUntil { rows(list) == n }

    /** Lets [ms] of the app's clock pass (debounces, held results, countdowns). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The newest dialog on screen that holds [id]. */
    fun dialogWith(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    /** Waits for a dialog holding [id] shown after the first [before] dialogs. */
    fun awaitDialog(id: Int, before: Int): Dialog? {
        AppDriver.waitUntil { ShadowDialog.getShownDialogs().drop(before).any { it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getShownDialogs().drop(before).lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    }

    fun dialogs(): Int = ShadowDialog.getShownDialogs().size

    /** Drags [bar] to the fraction [at] of its width. */
    fun drag(bar: View, at: Float) {
        bar.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        bar.rootView.layout(0, 0, 1080, 1920)
        val t = SystemClock.uptimeMillis()
        val x = bar.width * at
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.height / 2f, 0))
    }

    /** Waits for a toast reading [text]. */
    fun awaitToast(text: String) = AppDriver.waitUntil { ShadowToast.showedToast(text) }
}
