package com.bridalix.app.store

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.fragment.store.StoreFragment
import com.bridalix.stub.backend.StubBackend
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

    /** Taps the view showing [text] in the topmost open dialog that has one (a confirm, a picker). */
    fun tapInDialog(text: String) = AppDriver.click(ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOf { d -> d.window?.decorView?.let { AppDriver.withText(it, text) } })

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
            ShadowDialog.getShownDialogs().any { it.isShowing && AppDriver.withText(it.window!!.decorView, "城市选择") != null }
        }
        tapInDialog("确定")
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun userNO(phone: String) = StubBackend.user(phone)["userNO"].toString()
}
