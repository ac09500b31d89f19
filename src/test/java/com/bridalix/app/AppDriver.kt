package com.bridalix.app

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.network.cookie.HttpCookieManager
import com.bridalix.app.utils.ActivityStackManager
import com.bridalix.app.utils.SkipToHelper
import java.lang.reflect.Modifier
import com.bridalix.app.ui.activity.tab.MySplashActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.stub.backend.StubBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.chad.library.adapter.base.BaseQuickAdapter
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Drives the app as a user would under Robolectric: the stand-in backend behind the app's own
 * setting, activities started as the app starts them, and waits that let the app's background
 * calls land on the main thread.
 */
object AppDriver {

    /** Starts the stand-in backend and points the app's base URLs at it. */
    fun startBackend() {
        StubBackend.start()
        System.setProperty("bridalix.api.base", "http://127.0.0.1:${StubBackend.port()}")
    }

    /**
     * Robolectric gives each test a new Application but keeps static fields; the app's singletons
     * that hold the Application, and the bus's sticky values, are dropped here, as a new process would.
     */
    fun newProcess() {
        for (cls in listOf(SkipToHelper::class.java, HttpCookieManager::class.java, ActivityStackManager::class.java)) {
            cls.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == cls }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        (LiveDataBus::class.java.getDeclaredField("liveDataMap").apply { isAccessible = true }.get(LiveDataBus) as MutableMap<*, *>).clear()
    }

    /** Waits until the app's calls to the stand-in have been answered and the answers have landed. */
    fun settle() {
        waitUntil { StubBackend.quiet(300) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Calls the stand-in as another client would (a second user, or setup), with [token] or none; gives its whole answer. */
    fun call(path: String, token: String? = null): JsonObject {
        val c = URL(StubBackend.baseUrl() + "shopServer/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        token?.let { c.setRequestProperty("token", it) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** Signs [phone] up at the stand-in by SMS code, invited by [upPhone] when given; returns the session token. */
    fun register(phone: String, upPhone: String? = null): String {
        startBackend()
        call("user/getCode/$phone")
        val up = upPhone?.let { "&upId=" + StubBackend.user(it)["id"] } ?: ""
        return call("user/loginOrRegister?channel=6&phone=$phone&code=${StubBackend.lastSmsCode(phone)}$up")
            .getAsJsonObject("data")["token"].asString
    }

    /** Runs the main looper until [done] holds, for at most [ms] milliseconds. */
    fun waitUntil(ms: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Launches the activity that the app started last, the way the system would. */
    fun follow(): Activity = followController().get()

    /** As [follow], keeping the activity's controller (to pause and resume it). */
    fun followController(): ActivityController<out Activity> {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: error("no activity was started")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Waits until the app starts an activity, and launches it. */
    fun awaitNext(ms: Long = 20000): Activity {
        waitUntil(ms) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return follow()
    }

    /** From the launcher: the agreement dialog, 同意, and the tabs. */
    fun enterApp(): TabActivity {
        newProcess()
        startBackend()
        launch(MySplashActivity::class.java)
        click(dialog()!!.findViewById(R.id.btn_agree))
        return follow() as TabActivity
    }

    /** Shows tab [index] through the app's own "TAB" bus key. */
    fun showTab(tab: TabActivity, index: Int): TabActivity {
        LiveDataBus.send("TAB", index)
        waitUntil(300) { false }
        return tab
    }

    /** The SMS login from the My tab's head image: phone, the code the stand-in sent, agreement. */
    fun login(phone: String = "13800138000"): TabActivity {
        click(showTab(enterApp(), 3).findViewById(R.id.iv_head))
        return loginFrom(follow(), phone)
    }

    /** The SMS login from the phone screen the app opened, once the calls made before it have been answered. */
    fun loginFrom(byPhone: Activity, phone: String): TabActivity {
        settle()
        byPhone.findViewById<EditText>(R.id.et_phone).setText(phone)
        click(byPhone.findViewById(R.id.btn_get))
        val byCode = awaitNext()
        typeCode(byCode, StubBackend.lastSmsCode(phone))
        click(byCode.findViewById(R.id.ll_agreement))
        click(byCode.findViewById(R.id.btn_login))
        return (awaitNext() as TabActivity).also { settle() }
    }

    /** Types [code] into the code boxes of [activity]. */
    fun typeCode(activity: Activity, code: String) {
        val boxes = activity.findViewById<ViewGroup>(R.id.et_code)
        (0 until boxes.childCount).map { boxes.getChildAt(it) }.filterIsInstance<EditText>().first().setText(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The rows [list] holds (an adapter's empty view is no row). */
    fun rows(list: RecyclerView): Int = (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    /** Lays [list] out as on a phone screen (tall enough for every row) and returns the view of row [i]. */
    fun row(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun text(v: View, id: Int): String = v.findViewById<TextView>(id).text.toString()

    fun text(a: Activity, id: Int): String = text(a.window.decorView, id)

    /** The first view under [root], itself included, that passes [test]. */
    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The view under [root] that shows [text]. */
    fun withText(root: View, text: String): View? = find(root) { it is TextView && it.text.toString() == text }

    /** Taps the view showing [label] inside [root] (or its nearest clickable parent). */
    fun tap(root: View, label: String) {
        var v: View = withText(root, label)!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        click(v)
    }

    /** Turns the first wheel of the latest picker dialog to [index] and confirms it (确定). */
    fun pick(index: Int) {
        val root = dialog()!!.window!!.decorView
        (find(root) { it is NumberPicker && it.visibility == View.VISIBLE } as NumberPicker).value = index
        tap(root, "确定")
    }

    /** Whether [image] comes to show a loaded bitmap with [colour] in it (within 20 s). */
    fun shows(image: ImageView, colour: Int) = waitUntil {
        val bitmap = (image.drawable as? BitmapDrawable)?.bitmap ?: return@waitUntil false
        IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }.contains(colour)
    }

    /** Waits until the latest toast reads [text]. */
    fun toasted(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Writes what [view] shows to target/screens/[name].png. */
    fun screenshot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
