/*
 * Drives the shop screens in Robolectric against a stub backend and checks both what the screens
 * show and what the backend then records. Each test logs in a phone number, credits it through
 * StubBackend, taps through the screens with AppDriver, and then reads warehouse items, balance,
 * gold or score back from the backend. Money and score are held in hundredths: 299900 is shown as
 * 2999.00. The file-level helpers are shared by all three classes. buy walks from the shop tab
 * through the buy sheet, and the two row overloads find list rows either by their text or by their
 * child index.
 */
package com.bridalix.app.shop

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.AppDriver.text
import com.bridalix.app.AppDriver.withText
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.ui.activity.goods.GoodsDisplaceActivity
import com.bridalix.app.ui.activity.goods.GoodsDisplaceRecordActivity
import com.bridalix.app.ui.activity.goods.GoodsDisplaceRecordListActivity
import com.bridalix.app.ui.activity.goods.GoodsScoreActivity
import com.bridalix.app.ui.activity.goods.GoodsSearchActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.adapter.GoodsAdapter
import com.bridalix.app.ui.fragment.my.MyFragment
import com.bridalix.app.ui.fragment.shop.ShopFragment
import com.bridalix.stub.backend.StubBackend
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The shop tab, goods detail with its buy sheet, and search with the sort tabs. */
@RunWith(RobolectricTestRunner::class)
class ShopGoodsTest {

    /**
     * Buying two pieces puts two separate warehouse items in place and charges only the goods
     * price. The 10.00 postage shown on the detail is not part of the balance drop.
     */
    @Test
    fun shopGoodsDetailShowsTheGoodsAndItsSheetBuysIntoTheWarehouse() {
        val phone = "13900030001"
        val tab = AppDriver.login(phone)
        StubBackend.credit(phone, 700000, 0, 0)
        // Read after the credit, so any balance the account already had is included in the
        // expected drop.
        val balance = StubBackend.user(phone)["balance"] as Long
        val detail = buy(tab, "游戏主机", 2)
        assertTrue(AppDriver.toasted("购买成功，请在仓库查看"))
        assertEquals("价格：2999.00元", text(detail, R.id.tv_price))
        assertEquals("标准版", text(detail, R.id.tv_standards))
        assertEquals("10.00元", text(detail, R.id.tv_post_amount))
        assertEquals(1, detail.findViewById<BannerViewPager<String>>(R.id.banner_viewpager).adapter.itemCount)
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        // The sheet's count starts at 1, and buy taps iv_add count - 1 times, so 2 here means
        // exactly one tap was made.
        assertEquals("2", text(detail.findViewById<View>(R.id.layout_buy), R.id.tv_count))
        assertEquals(listOf("游戏主机", "游戏主机"), StubBackend.storeItems(phone).map { it["name"] })
        // 2 × 299900 = 599800 hundredths, which is 5998.00 for two pieces at 2999.00.
        assertEquals(balance - 2 * 299900, StubBackend.user(phone)["balance"])
    }

    @Test
    fun searchFiltersByKeywordAndEachSortTabTogglesAscendingAndDescending() {
        val tab = AppDriver.showTab(AppDriver.enterApp(), 1)
        AppDriver.click(fragment<ShopFragment>(tab).findViewById(R.id.tv_search))
        val search = AppDriver.follow() as GoodsSearchActivity
        // Reads the adapter's data again on every call, because each sort tap changes the list.
        // toList takes a snapshot, so later changes to the adapter do not alter a list already
        // read.
        val data = { (search.findViewById<RecyclerView>(R.id.recycler_view).adapter as GoodsAdapter).data.toList() }
        search.findViewById<EditText>(R.id.et_search).setText("星卡")
        AppDriver.click(search.findViewById(R.id.tv_search))
        assertTrue(AppDriver.waitUntil { data().size == 5 })
        assertTrue(data().all { it.name.contains("星卡") })
        // Before any sort tab is tapped, the search results come oldest first.
        assertEquals(data().map { it.createTime }.sorted(), data().map { it.createTime })
        // Taps a sort tab, then waits until the chosen key runs in the expected direction. Both
        // sides of the comparison are read from the same fresh data.
        fun tap(id: Int, asc: Boolean, key: (Goods) -> Long) {
            AppDriver.click(search.findViewById(id))
            val keys = { data().map(key) }
            assertTrue(AppDriver.waitUntil { keys() == if (asc) keys().sorted() else keys().sortedDescending() })
        }
        // The search lists oldest first, so the first tap on 时间 turns to newest first.
        tap(R.id.rl_sort_time, false) { it.createTime }
        tap(R.id.rl_sort_time, true) { it.createTime }
        // The first tap on price sorts ascending, whereas the first tap on time turned the list
        // descending.
        tap(R.id.rl_sort_price, true) { it.price }
        tap(R.id.rl_sort_price, false) { it.price }
        // sellNum is widened to Long so one key type serves all three tabs.
        tap(R.id.rl_sort_sale, true) { it.sellNum.toLong() }
        tap(R.id.rl_sort_sale, false) { it.sellNum.toLong() }
        // Child 0 is the first attached row, which is the first of the last sort's order.
        AppDriver.click(search.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))
        val detail = AppDriver.follow() as GoodsDetailActivity
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.bottom_layout).visibility)
    }
}

/** 进阶 — warehouse goods exchanged for a target goods, with its records. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: Robolectric's default (320x470dp) leaves the warehouse list no room below the goods covers
class ShopAdvanceTest {

    @Test
    fun advanceNeedsAHundredPercentAndAsksBeforeSurplusGoesToGold() {
        val phone = "13900030011"
        val tab = AppDriver.login(phone)
        // 2 × 59900 is exactly enough for two pieces at 599.00, so the account ends with no
        // balance left.
        StubBackend.credit(phone, 2 * 59900, 0, 0)
        buy(tab, "蓝牙耳机", 2)
        assertTrue(AppDriver.toasted("购买成功，请在仓库查看"))
        // Gold is read before the advance, so the check below can allow for any gold the account
        // already had.
        val gold = StubBackend.user(phone)["gold"] as Long
        AppDriver.showTab(tab, 1)
        AppDriver.click(row(fragment<ShopFragment>(tab).findViewById(R.id.recyclerview), "蓝牙耳机").findViewById(R.id.btn_jinjie))
        val advance = AppDriver.follow() as GoodsDisplaceActivity
        val stores = advance.findViewById<RecyclerView>(R.id.recyclerview_store)
        val submit = advance.findViewById<TextView>(R.id.btn_submit)
        assertTrue(AppDriver.waitUntil { stores.childCount == 2 })
        // target 蓝牙耳机 (599.00) is the third; one warehouse piece gives 479.00 of it
        AppDriver.click(row(advance.findViewById(R.id.recyclerview_goods), 2))
        // One piece gives 479.00 toward a 599.00 target, and 479.00 / 599.00 = 0.7997, which is
        // shown as 79.97%.
        AppDriver.click(stores.getChildAt(0))
        assertEquals("立即进阶79.97%", submit.text.toString())
        // The submit button stays disabled until the selection covers at least 100%.
        assertFalse(submit.isEnabled)
        // Selecting both pieces gives 958.00, which caps at 100% and leaves 958.00 − 599.00 =
        // 359.00 over.
        AppDriver.click(advance.findViewById(R.id.ll_check_all))
        assertEquals("立即进阶100.00%", submit.text.toString())
        AppDriver.click(submit)
        val ask = AppDriver.dialog() as AlertDialog
        assertTrue(texts(ask.window!!.decorView).contains("确定进阶吗？\n多出的359.00将进入金币余额"))
        AppDriver.click(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(AppDriver.toasted("进阶成功"))
        assertEquals(listOf("蓝牙耳机"), StubBackend.storeItems(phone).map { it["name"] })
        // The 359.00 surplus arrives as 35900 hundredths of gold.
        assertEquals(gold + 35900, StubBackend.user(phone)["gold"])
        // Both material pieces are consumed and the target earphone takes their place, so one
        // warehouse row remains.
        assertTrue(AppDriver.waitUntil { stores.childCount == 1 })

        AppDriver.click(withText(advance.findViewById(R.id.toolBar), "进阶记录")!!)
        val records = AppDriver.follow() as GoodsDisplaceRecordActivity
        val list = records.findViewById<RecyclerView>(R.id.recycler_view)
        // The record row is found by its consumption text, and that same row also names the target
        // goods.
        AppDriver.click(row(list, "消耗2个材料"))
        assertTrue(texts(list).contains("蓝牙耳机"))
        val detail = AppDriver.follow() as GoodsDisplaceRecordListActivity
        val consumed = detail.findViewById<RecyclerView>(R.id.recycler_view)
        // The record's detail lists each consumed piece as its own row.
        assertTrue(AppDriver.waitUntil { consumed.childCount == 2 })
        assertEquals(listOf("蓝牙耳机", "蓝牙耳机"), texts(consumed).filter { it == "蓝牙耳机" })
    }
}

/** The score shop — the total, the list and buying with score through the count picker. */
@RunWith(RobolectricTestRunner::class)
class ShopScoreTest {

    @Test
    fun scoreShopBuysTheCountPickedAndRefusesWhenScoreIsShort() {
        val phone = "13900030021"
        val tab = AppDriver.showTab(AppDriver.login(phone), 3)
        // 7000 hundredths of score is shown as 70.00, enough for two pieces of 数据线 at 10.00 each.
        StubBackend.credit(phone, 0, 0, 7000)
        val score = StubBackend.user(phone)["score"] as Long
        AppDriver.click(row(fragment<MyFragment>(tab).findViewById(R.id.recycler_view_func), "积分商城"))
        val shop = AppDriver.follow() as GoodsScoreActivity
        // The total shown is the score formatted to two decimals, for example 7000 / 100.0 →
        // "70.00".
        assertTrue(AppDriver.waitUntil { text(shop, R.id.tv_total_count) == "%.2f".format(score / 100.0) })
        val list = shop.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppDriver.waitUntil { texts(list).contains("购买所需积分：10.00") })

        pick(row(list, "数据线"), 2)
        assertTrue(AppDriver.toasted("购买成功"))
        // Two pieces at 1000 hundredths each take 2000 off the score.
        assertEquals(score - 2000, StubBackend.user(phone)["score"])
        assertEquals(listOf("数据线", "数据线"), StubBackend.storeItems(phone).map { it["name"] })

        pick(row(list, "保温杯"), 2)
        assertTrue(AppDriver.toasted("积分不足"))
        // The refused purchase leaves the score where the first purchase left it.
        assertEquals(score - 2000, StubBackend.user(phone)["score"])
    }

    /** 选择 on the row, then the picker's wheel at [count] and its 确定. */
    private fun pick(row: View, count: Int) {
        AppDriver.click(row.findViewById(R.id.btn_select))
        // The picker is given count - 1 as its wheel position, so position 0 stands for one piece.
        AppDriver.pick(count - 1)
    }
}

/** Shop tab → the goods' detail → its buy sheet with [count] pieces → 立即购买. */
private fun buy(tab: TabActivity, name: String, count: Int): GoodsDetailActivity {
    AppDriver.showTab(tab, 1)
    AppDriver.click(row(fragment<ShopFragment>(tab).findViewById(R.id.recyclerview), name))
    val detail = AppDriver.follow() as GoodsDetailActivity
    // Waits until tv_standards has replaced its placeholder "默认", which shows that the goods data
    // has arrived before buying starts.
    AppDriver.waitUntil { text(detail, R.id.tv_standards) != "默认" }
    assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.bottom_layout).visibility)
    // Two views share the id btn_buy. The one inside bottom_layout opens the sheet, and the one
    // inside layout_buy confirms the purchase, so each is looked up under its own parent.
    AppDriver.click(detail.findViewById<View>(R.id.bottom_layout).findViewById(R.id.btn_buy))
    val sheet = detail.findViewById<View>(R.id.layout_buy)
    repeat(count - 1) { AppDriver.click(sheet.findViewById(R.id.iv_add)) }
    AppDriver.click(sheet.findViewById(R.id.btn_buy))
    return detail
}

/**
 * Returns the view of the first fragment of type F that the tab activity holds. requireView throws
 * if that fragment has no view yet.
 */
private inline fun <reified F : androidx.fragment.app.Fragment> fragment(tab: TabActivity): View =
    tab.supportFragmentManager.fragments.first { it is F }.requireView()

/** The list row that shows [text], once it is there (scrolled into view). */
private fun row(list: RecyclerView, text: String): View {
    // Each waitUntil round walks every adapter position, scrolling each into view and idling the
    // main looper for 20 ms so it gets laid out. It then searches only the children that are
    // attached.
    var row: View? = null
    AppDriver.waitUntil {
        row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { withText(it, text) != null }
        }
        row != null
    }
    // The error is raised when waitUntil ends without any row having shown the text.
    return row ?: error("no row shows $text")
}

/**
 * position is an index among the attached children, not an adapter position, so it only reaches
 * rows that are already laid out.
 */
private fun row(list: RecyclerView, position: Int): View {
    AppDriver.waitUntil { list.childCount > position }
    return list.getChildAt(position)
}

/**
 * Flattens the view tree depth-first, with each view placed before its children.
 */
private fun all(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

private fun texts(v: View) = all(v).filterIsInstance<TextView>().map { it.text.toString() }
