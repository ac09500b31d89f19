package com.bridalix.app.store

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.fragment.store.StoreFragment
import com.bridalix.stub.backend.StubBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Steps shared by the warehouse, order and address tests. */
internal object Screens {

    /** The warehouse tab's list; hiding and showing the tab makes it reload. */
    fun warehouse(tab: TabActivity): RecyclerView {
        AppDriver.showTab(tab, 0)
        AppDriver.showTab(tab, 2)
        return storeView(tab).findViewById(R.id.recycler_view)
    }

    fun storeView(tab: TabActivity): View =
        tab.supportFragmentManager.fragments.filterIsInstance<StoreFragment>().first().requireView()

    fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    /** Row [i] of [list], laid out as on a phone screen. */
    fun row(list: RecyclerView, i: Int): View {
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        list.measure(spec(1080), spec(6000))
        list.layout(0, 0, 1080, 6000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text] in the topmost open dialog that has one (a confirm, a picker). */
    fun tapInDialog(text: String) = AppDriver.click(ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOf { d -> d.window?.decorView?.let { find(it, text) } })

    /** Fills the address form; the region is the picker's first choice (北京市北京市东城区). */
    fun fillAddress(form: Activity, name: String, mobile: String, detail: String) {
        form.findViewById<EditText>(R.id.et_name).setText(name)
        form.findViewById<EditText>(R.id.et_phone).setText(mobile)
        form.findViewById<EditText>(R.id.et_address).setText(detail)
        pickRegion(form)
    }

    /** Opens the region picker once the regions have come, and takes its first choice. */
    fun pickRegion(form: Activity) {
        AppDriver.waitUntil {
            AppDriver.click(form.findViewById(R.id.ll_domain))
            ShadowDialog.getShownDialogs().any { it.isShowing && find(it.window!!.decorView, "城市选择") != null }
        }
        tapInDialog("确定")
    }

    /** Launches the activity the app started last and keeps its controller (to pause and resume it). */
    @Suppress("UNCHECKED_CAST")
    fun next(): ActivityController<Activity> {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Waits until the latest toast reads [text]. */
    fun toasted(text: String) = AppDriver.waitUntil { toast() == text }

    fun userNO(phone: String) = StubBackend.user(phone)["userNO"].toString()
}
