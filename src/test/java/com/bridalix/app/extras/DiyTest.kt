/*
 * Drives the DIY screen opened from the My tab: picking a base goods and a dream goods, setting
 * the probability bar and checking the price, a seeded open of three, the result screen's recycle
 * and keep actions, and the records tabs. choose() is the shared step for both goods pickers.
 * Balances and warehouse contents are read back from StubBackend so the app's effects can be
 * checked directly.
 */
package com.bridalix.app.extras

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.fragment.store.StoreFragment
import com.bridalix.stub.backend.StubBackend
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DIY from the My tab: goods, probability and price, the open, the result screen and the records. */
@RunWith(RobolectricTestRunner::class)
class DiyTest {

    /** Taps [button], checks the goods list offers [offered] goods, and selects [name]. */
    private fun choose(diy: Activity, button: Int, offered: Int, name: String) {
        // The picker is opened from [button] on the DIY screen and becomes the activity AppDriver
        // follows next.
        AppDriver.click(diy.findViewById(button))
        val goods = AppDriver.follow()
        val list = goods.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(Steps.awaitRows(list, offered))
        AppDriver.click(Steps.rowWith(list, R.id.tv_name, name).findViewById(R.id.btn_select))
        // Selecting a goods must close the picker and return to DIY.
        assertTrue(goods.isFinishing)
    }

    @Test
    fun diyDrawsTheDreamOrTheBaseGoodsIntoTheWarehouse() {
        val phone = "13900060011"
        val tab = AppDriver.login(phone)
        StubBackend.credit(phone, 200000, 0, 0)
        val diy = Steps.openFromMyTab(tab, "梦想DIY")
        // The base picker offers 15 goods and the dream picker 3.
        choose(diy, R.id.iv_base_add, 15, "钥匙扣")
        choose(diy, R.id.iv_dream_add, 3, "蓝牙耳机")
        assertEquals("梦想大奖价值 ¥599.00 基础奖价值 ¥9.90", AppDriver.text(diy, R.id.tv_ad))
        assertTrue(diy.findViewById<View>(R.id.btn_open).isEnabled)

        // The bar's ends are 0.01 % and 80 %; each position prices one open.
        val bar = diy.findViewById<View>(R.id.seek_bar)
        // Each triple is a bar position, the percent shown and the price of one open. Going back
        // to 1f after 0f checks that the price is worked out again rather than left from the first
        // drag.
        for ((at, percent, price) in listOf(Triple(1f, "80.00", "¥529.30"), Triple(0f, "0.01", "¥10.96"), Triple(1f, "80.00", "¥529.30"))) {
            Steps.drag(bar, at)
            assertEquals("可更改概率 当前$percent%", AppDriver.text(diy, R.id.tv_percent))
            // The percent is checked right after the drag, while the price is checked only after
            // 500 ms of looper time have passed.
            Steps.pass(500)
            assertTrue(AppDriver.waitUntil { AppDriver.text(diy, R.id.tv_price) == price })
        }

        // The sheet: the remembered open type (×3), the agreement first.
        AppDriver.click(diy.findViewById(R.id.btn_open))
        val sheet = diy.findViewById<View>(R.id.layout_bottom_open)
        // Three opens at ¥529.30 each make the 1587.90 total.
        assertEquals("梦想DIY x3 1587.90", listOf(R.id.tv_box_name, R.id.tv_num, R.id.tv_total_price).joinToString(" ") { AppDriver.text(sheet, it) })
        AppDriver.click(sheet.findViewById(R.id.btn_buy))
        // Buying before the agreement is accepted only shows this prompt.
        assertTrue(Steps.awaitToast("请选仔细阅读并同意《支付服务协议》"))
        AppDriver.click(sheet.findViewById(R.id.tv_check_agreement))
        assertTrue(sheet.findViewById<CheckBox>(R.id.cb_agreement).isChecked)
        // A real 600 ms pause separates this tap from the earlier tap on btn_buy.
        Thread.sleep(600)
        StubBackend.seed(1) // draws 8985, 4588, 1847 of 10000: base, dream, dream at 80 %
        AppDriver.click(sheet.findViewById(R.id.btn_buy))
        // 5500 ms of looper time pass before the result screen is expected.
        Steps.pass(5500)
        val result = AppDriver.awaitNext()
        // The 1587.90 total is 158790 in the backend's units, so 200000 − 158790 leaves 41210.
        assertEquals(41210L, (StubBackend.user(phone)["balance"] as Number).toLong())
        assertEquals(listOf("蓝牙耳机", "蓝牙耳机", "钥匙扣"), StubBackend.storeItems(phone).map { it["name"] })
        val list = result.findViewById<RecyclerView>(R.id.recycler_view)
        // The result list shows the base goods first, the reverse of the warehouse order above.
        assertEquals(listOf("¥9.90", "¥599.00", "¥599.00"), (0..2).map { AppDriver.text(AppDriver.row(list, it), R.id.tv_price) })
        assertEquals("获得3个合成材料", AppDriver.text(result, R.id.tv_material))
        // Recycling the ¥9.90 row below lowers this total by 5.00, to +958.00 for the two dream
        // goods.
        assertEquals("+963.00", AppDriver.text(result, R.id.tv_recycle_total))

        // Recycle one; keep goes to the warehouse tab; recycle all closes the screen.
        AppDriver.click(AppDriver.row(list, 0).findViewById(R.id.btn_recycle))
        assertTrue(AppDriver.waitUntil { StubBackend.storeItems(phone).size == 2 })
        assertEquals("+958.00", AppDriver.text(result, R.id.tv_recycle_total))
        AppDriver.click(result.findViewById(R.id.btn_take))
        assertTrue(AppDriver.follow() is TabActivity)
        // Keeping returns to the TabActivity with the warehouse fragment shown, not hidden.
        assertEquals(false, tab.supportFragmentManager.findFragmentByTag(StoreFragment::class.java.name)?.isHidden)
        AppDriver.click(result.findViewById(R.id.btn_recycle_all))
        assertTrue(AppDriver.waitUntil { StubBackend.storeItems(phone).isEmpty() })
        assertTrue(Steps.awaitToast("已全部拆解"))
        Steps.pass(500)
        // The result screen closes only after a further 500 ms of looper time.
        assertTrue(result.isFinishing)

        // Records: everyone's and mine.
        AppDriver.tap(diy.window.decorView, "查看记录")
        val records = AppDriver.follow()
        val rows = records.findViewById<RecyclerView>(R.id.recycler_view)
        // The everyone tab only needs at least this user's three rows, since it may hold others.
        assertTrue(AppDriver.waitUntil { AppDriver.rows(rows) >= 3 })
        records.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // The mine tab must hold exactly the three opens, with the 80.00 % probability they were
        // bought at.
        assertTrue(AppDriver.waitUntil { AppDriver.rows(rows) == 3 && AppDriver.text(AppDriver.row(rows, 0), R.id.tv_percent) == "概率80.00%" })
    }
}
