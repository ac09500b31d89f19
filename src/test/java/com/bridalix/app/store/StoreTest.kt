/*
 * Runs the warehouse flows end to end under Robolectric, from login to the final check of the
 * backend data. Each test uses its own phone number and seeds goods with StubBackend.grant. It
 * reaches the warehouse list through Screens.warehouse and steps through the screens with
 * AppDriver. Results are checked twice: once on screen, and once in StubBackend's store items,
 * orders and gold. Screen answers arrive asynchronously, so each expected state is polled with
 * AppDriver.waitUntil inside assertTrue, and a timeout fails the test. A waitUntil whose predicate
 * is always false simply lets the given milliseconds pass.
 */
package com.bridalix.app.store

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.AppDriver.row
import com.bridalix.app.AppDriver.rows
import com.bridalix.app.AppDriver.text
import com.bridalix.app.ui.activity.order.OrderListActivity
import com.bridalix.app.ui.activity.store.StoreGetActivity
import com.bridalix.app.ui.activity.store.StoreGiveActivity
import com.bridalix.app.ui.activity.store.StoreRecycleActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.adapter.StoreCheckAdapter
import com.bridalix.stub.backend.StubBackend
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The warehouse tab, get delivered, give, recycle and the give records, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @Test
    fun warehouseTabListsTheGoodsAndReloadsOnResume() {
        val phone = "13900040001"
        AppDriver.login(phone)
        // Granted before the tab is built, so the first load can only show this one item.
        StubBackend.grant(phone, "g301")
        // The tab is built here instead of taken from AppDriver.login, because the
        // ActivityController is needed for the pause/resume below.
        val tab = Robolectric.buildActivity(TabActivity::class.java).setup()
        val list = Screens.warehouse(tab.get())
        assertTrue(AppDriver.waitUntil { rows(list) == 1 })
        // This second item is granted after the list has loaded. Only the pause/resume cycle can
        // bring it in, so reaching two rows proves the list reloads on resume.
        StubBackend.grant(phone, "g401")
        tab.pause().resume()
        assertTrue(AppDriver.waitUntil { rows(list) == 2 })
        // The names are compared as a set because the row order is not part of the check.
        assertEquals(setOf("保温杯", "数据线"), (0..1).map { row(list, it).findViewById<TextView>(R.id.tv_name).text.toString() }.toSet())
    }

    @Test
    fun getDeliveredTurnsTheChosenGoodsIntoOrders() {
        val phone = "13900040002"
        val tab = AppDriver.login(phone)
        StubBackend.grant(phone, "g301", "g401", "g402")
        val list = Screens.warehouse(tab)
        assertTrue(AppDriver.waitUntil { rows(list) == 3 })
        // The accept button on a single row opens the get screen with every granted good, which is
        // three rows here.
        AppDriver.click(row(list, 0).findViewById(R.id.btn_accept))
        val get = AppDriver.follow() as StoreGetActivity
        val picks = get.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppDriver.waitUntil { rows(picks) == 3 })
        // Tapping rows 0 and 2 selects two of the three goods, so the total reads 共2件商品.
        AppDriver.click(row(picks, 0))
        AppDriver.click(row(picks, 2))
        assertEquals("共2件商品", text(get, R.id.tv_total_desc))
        AppDriver.click(get.findViewById(R.id.btn_get))
        val confirm = AppDriver.follow()
        // Both fields must be filled before the confirm screen counts as loaded. The freight must
        // be 0.00元.
        assertTrue(AppDriver.waitUntil { text(confirm, R.id.tv_desc).isNotEmpty() && text(confirm, R.id.tv_freight) == "0.00元" })
        // With no address chosen yet, submitting is disabled.
        assertFalse(confirm.findViewById<TextView>(R.id.btn_submit).isEnabled)
        // No address yet: the list in select mode, a new address, back to the list, pick it.
        AppDriver.click(confirm.findViewById(R.id.ll_address))
        // A controller is taken rather than the bare activity, so the address list can be paused
        // and resumed after the form closes.
        val addresses = AppDriver.followController()
        AppDriver.click(addresses.get().findViewById(R.id.btn_add))
        val form = AppDriver.follow()
        Screens.fillAddress(form, "张三", phone, "一号院")
        AppDriver.click(form.findViewById(R.id.btn_sure))
        // The form finishes only once the address has been saved.
        assertTrue(AppDriver.waitUntil { form.isFinishing })
        // The pause/resume makes the address list reload, so the new address shows.
        addresses.pause().resume()
        val rv = addresses.get().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppDriver.waitUntil { rows(rv) == 1 })
        AppDriver.click(row(rv, 0))
        // In select mode, tapping an address closes the list and hands the address back to the
        // confirm screen.
        assertTrue(addresses.get().isFinishing)
        assertEquals("张三", text(confirm, R.id.tv_name))
        assertEquals("共2件商品", text(confirm, R.id.tv_total_desc))
        confirm.findViewById<EditText>(R.id.et_remark).setText("周末送")
        AppDriver.click(confirm.findViewById(R.id.btn_submit))
        assertTrue(AppDriver.awaitNext() is TabActivity)
        // Two of the three goods were delivered, so one stays in the store.
        assertEquals(1, StubBackend.storeItems(phone).size)
        // The two chosen goods became two orders, and each carries the same remark.
        assertEquals(listOf("周末送", "周末送"), StubBackend.orders(phone).map { it["remark"] })
        // The warehouse list built at the start reloads down to the one good left.
        assertTrue(AppDriver.waitUntil { rows(list) == 1 })
        // The view returned for tab 3 holds the entry to the full order list.
        AppDriver.click(AppDriver.showTab(tab, 3).findViewById(R.id.ll_order_to_all))
        val orders = AppDriver.follow() as OrderListActivity
        assertTrue(AppDriver.waitUntil { rows(orders.findViewById(R.id.recyclerview)) == 2 })
    }

    @Test
    fun pickingStopsAtFiveAlsoWithSelectAllAndTheListIsNotRepeated() {
        val phone = "13900040003"
        val tab = AppDriver.login(phone)
        // Repeated ids still grant separate entries, so the list shows six rows.
        StubBackend.grant(phone, "g501", "g501", "g501", "g502", "g502", "g502")
        val list = Screens.warehouse(tab)
        assertTrue(AppDriver.waitUntil { rows(list) == 6 })
        AppDriver.click(row(list, 0).findViewById(R.id.btn_send))
        val give = AppDriver.follow() as StoreGiveActivity
        val picks = give.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppDriver.waitUntil { rows(picks) == 6 })
        // More pages are asked for. Half a second later the row count must still be six, which
        // proves nothing was appended again.
        give.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        AppDriver.waitUntil(500) { false }
        assertEquals(6, rows(picks))
        // Select all stops at five of the six goods. A second tap clears them all to 共0件商品.
        AppDriver.click(give.findViewById(R.id.ll_cb_all))
        assertEquals("共5件商品", text(give, R.id.tv_total_desc))
        AppDriver.click(give.findViewById(R.id.ll_cb_all))
        assertEquals("共0件商品", text(give, R.id.tv_total_desc))
        // Six rows are tapped one by one. The sixth tap is refused with a toast, and the count
        // stays at five.
        for (i in 0..5) AppDriver.click(row(picks, i))
        assertEquals("一次最多只能选择5个", Screens.toast())
        assertEquals("共5件商品", text(give, R.id.tv_total_desc))
    }

    @Test
    fun giveMovesTheGoodsToTheUserWithThatNumber() {
        val phone = "13900040004"
        val friend = "13900040005"
        // The friend is registered first, so a user number exists to give to.
        AppDriver.register(friend)
        val tab = AppDriver.login(phone)
        StubBackend.grant(phone, "g201", "g302")
        val list = Screens.warehouse(tab)
        assertTrue(AppDriver.waitUntil { rows(list) == 2 })
        AppDriver.click(row(list, 0).findViewById(R.id.btn_send))
        val give = AppDriver.follow()
        val picks = give.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppDriver.waitUntil { rows(picks) == 2 })
        // The id of the first row is read before it is selected. This lets the friend's store be
        // checked for exactly that good.
        val chosen = (picks.adapter as StoreCheckAdapter).data[0].id
        AppDriver.click(row(picks, 0))
        // The give button on the pick screen leads to a second screen. Its own give button opens
        // the dialog.
        AppDriver.click(give.findViewById(R.id.btn_give))
        val second = AppDriver.follow()
        AppDriver.click(second.findViewById(R.id.btn_give))
        val dialog = AppDriver.dialog()!!
        // Tapping give with an empty number only shows a toast.
        AppDriver.click(dialog.findViewById(R.id.btn_give))
        assertEquals("请输入用户编号", Screens.toast())
        // The number is looked up from 5 characters on: the nickname shows and 确认赠送 is enabled.
        val number = dialog.findViewById<EditText>(R.id.et_user_no)
        val button = dialog.findViewById<TextView>(R.id.btn_give)
        type(number, Screens.userNO(friend))
        assertTrue(AppDriver.waitUntil { button.isEnabled })
        assertEquals("用户" + Screens.userNO(friend), dialog.findViewById<TextView>(R.id.tv_user_name).text.toString())
        // Four characters fall below the five-character lookup, so the button is disabled again.
        type(number, Screens.userNO(friend).take(4))
        assertTrue(AppDriver.waitUntil { !button.isEnabled })
        type(number, Screens.userNO(friend))
        assertTrue(AppDriver.waitUntil { button.isEnabled })
        AppDriver.waitUntil(600) { false }
        AppDriver.click(button)
        assertTrue(AppDriver.toasted("赠送成功"))
        // The friend receives exactly the chosen good, and the giver keeps the other one.
        assertEquals(listOf(chosen), StubBackend.storeItems(friend).map { it["id"] })
        assertEquals(1, StubBackend.storeItems(phone).size)
        assertTrue(AppDriver.waitUntil { rows(list) == 1 })
    }

    @Test
    fun recycleCreditsTheRecyclePriceByChoiceOrByLevel() {
        val phone = "13900040006"
        val tab = AppDriver.login(phone)
        StubBackend.grant(phone, "g101", "g201", "g202", "g301")
        val list = Screens.warehouse(tab)
        assertTrue(AppDriver.waitUntil { rows(list) == 4 })
        // The 拆解 entry is found by its text in the store fragment's view.
        AppDriver.click(AppDriver.withText(Screens.storeView(tab), "拆解")!!)
        val recycle = AppDriver.follow() as StoreRecycleActivity
        val picks = recycle.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppDriver.waitUntil { rows(picks) == 4 })
        // Pending work finishes before the tab at index 2 is selected. That tab narrows the list
        // to two goods.
        AppDriver.settle()
        recycle.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        assertTrue(AppDriver.waitUntil { rows(picks) == 2 })
        // The first good's recycle price is read before selecting it. The gold check below
        // compares against this value.
        val first = (picks.adapter as StoreCheckAdapter).data[0].recyclePrice
        AppDriver.click(row(picks, 0))
        assertEquals("共1件商品", text(recycle, R.id.tv_total_desc))
        AppDriver.click(recycle.findViewById(R.id.btn_sale))
        AppDriver.click(recycle.findViewById(R.id.btn_recycle_bottom))
        assertTrue(AppDriver.toasted("已成功拆解"))
        // A new user starts with no gold, so after one recycle the gold equals that good's price.
        assertEquals(first, gold(phone))
        assertTrue(AppDriver.waitUntil { rows(picks) == 1 })
        // 全部拆解 takes the rest of this level.
        AppDriver.click(AppDriver.withText(recycle.window.decorView, "全部拆解")!!)
        assertTrue(AppDriver.waitUntil { text(recycle, R.id.tv_recycle_total_bottom) == "共1件商品" })
        AppDriver.click(recycle.findViewById(R.id.btn_recycle_bottom))
        assertTrue(AppDriver.waitUntil { StubBackend.storeItems(phone).size == 2 })
        assertEquals(47900L + 31900L, gold(phone))
        assertEquals(setOf("金色腕表", "保温杯"), StubBackend.storeItems(phone).map { it["name"] }.toSet())
        assertTrue(AppDriver.waitUntil { rows(list) == 2 })
    }

    @Test
    fun giveRecordsListTheGoodsSentAndReceived() {
        val phone = "13900040007"
        val friend = "13900040008"
        val mine = AppDriver.register(phone)
        val theirs = AppDriver.register(friend)
        // grant returns the new store ids. The phone gives its single good to the friend.
        AppDriver.call("give/give?userNO=${Screens.userNO(friend)}&storeIds=${StubBackend.grant(phone, "g101")[0]}", mine)
        // The friend gives two goods back; their ids are joined with commas into one storeIds
        // value.
        AppDriver.call("give/give?userNO=${Screens.userNO(phone)}&storeIds=${StubBackend.grant(friend, "g202", "g302").joinToString(",")}", theirs)
        val tab = AppDriver.showTab(AppDriver.login(phone), 3)
        // The first row of tab 3's function list opens the give records.
        AppDriver.click(row(tab.findViewById(R.id.recycler_view_func), 0))
        val records = AppDriver.follow()
        val list = records.findViewById<RecyclerView>(R.id.recycler_view)
        // The first tab lists the one good the phone sent. The tab at index 1 lists the two it
        // received.
        assertTrue(AppDriver.waitUntil { rows(list) == 1 })
        assertEquals("金色腕表", row(list, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        records.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(AppDriver.waitUntil { rows(list) == 2 })
    }

    /** Types into the number field and lets the 300 ms lookup delay pass (the looper's clock only moves when told). */
    private fun type(field: EditText, text: String) {
        field.setText(text)
        // 400 ms is past the 300 ms lookup delay. Without this step the nickname and the enabled
        // state would never update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /**
     * Gold is stored as a Number and is converted to Long so it can be compared with Long values.
     */
    private fun gold(phone: String) = (StubBackend.user(phone)["gold"] as Number).toLong()
}
