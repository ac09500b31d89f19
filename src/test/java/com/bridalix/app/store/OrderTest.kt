/*
 * Tests the order list. It builds three orders through the backend and ships one, then logs in and
 * works through the status tabs. Orders are created with direct calls using a registered token:
 * add a default address, then order three granted warehouse items. Cancelling moves the list to
 * the cancelled tab and returns the item to the warehouse. Confirming receipt moves the list to
 * the completed tab, whose order detail shows the order number and the shipping number from
 * StubBackend.
 */
package com.bridalix.app.store

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.AppDriver.row
import com.bridalix.app.AppDriver.rows
import com.bridalix.app.AppDriver.text
import com.bridalix.app.ui.activity.order.OrderDetailActivity
import com.bridalix.app.ui.activity.order.OrderListActivity
import com.bridalix.app.ui.adapter.OrderAdapter
import com.bridalix.stub.backend.StubBackend
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder

/** The order list by status, cancel, confirm receipt and the order detail. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {

    /**
     * Reads the status of each order that the adapter holds.
     */
    private fun statuses(list: RecyclerView) = (list.adapter as OrderAdapter).data.map { it.status }

    @Test
    fun ordersByStatusCancelAndConfirmReceipt() {
        val phone = "13900040020"
        val token = AppDriver.register(phone)
        // Returns the three warehouse item ids that the order call then consumes.
        val stores = StubBackend.grant(phone, "g301", "g302", "g401")
        // The area contains Chinese text, so it is encoded before being put into the query.
        val area = URLEncoder.encode("北京市北京市东城区", "UTF-8")
        AppDriver.call("address/addAddress?area=$area&detailAddress=1&mobile=$phone&name=Li&defaultSelected=1", token)
        val address = AppDriver.call("address/getDefaultAddress", token).getAsJsonObject("data")["id"].asString
        // One call with three store ids leaves three orders in the 全部 list and takes all three
        // items out of the warehouse.
        AppDriver.call("order/createOrder?addressId=$address&storeIdList=${stores.joinToString(",")}", token)
        val shipped = StubBackend.orders(phone)[0]["id"].toString()
        StubBackend.shipOrder(shipped)
        val tab = AppDriver.showTab(AppDriver.login(phone), 3)
        AppDriver.click(tab.findViewById(R.id.ll_order_to_all))
        val orders = AppDriver.follow() as OrderListActivity
        val list = orders.findViewById<RecyclerView>(R.id.recyclerview)
        val tabs = orders.findViewById<TabLayout>(R.id.tab_layout)
        // The 全部 tab lists all three orders.
        assertTrue(AppDriver.waitUntil { rows(list) == 3 })
        // 待发货: cancel one; it goes back to the warehouse and the list moves to 已取消.
        tabs.getTabAt(1)!!.select()
        assertTrue(AppDriver.waitUntil { statuses(list) == listOf(1, 1) })
        AppDriver.click(row(list, 0).findViewById(R.id.btn_cancel))
        Screens.tapInDialog("确定")
        // The cancelled order shows up under tab 4 with status 4.
        assertTrue(AppDriver.waitUntil { tabs.selectedTabPosition == 4 && statuses(list) == listOf(4) })
        // All three items left the warehouse when ordered, so the one cancelled order brings the
        // count back to 1.
        assertEquals(1, StubBackend.storeItems(phone).size)
        // 待收货: confirm receipt; the list moves to 已完成.
        tabs.getTabAt(2)!!.select()
        // Only the shipped order has status 2.
        assertTrue(AppDriver.waitUntil { statuses(list) == listOf(2) })
        AppDriver.click(row(list, 0).findViewById(R.id.btn_confirm))
        Screens.tapInDialog("确定")
        // After confirmation, the list moves to tab 3, where the order has status 3.
        assertTrue(AppDriver.waitUntil { tabs.selectedTabPosition == 3 && statuses(list) == listOf(3) })
        AppDriver.click(row(list, 0))
        val detail = AppDriver.follow() as OrderDetailActivity
        assertTrue(AppDriver.waitUntil { text(detail, R.id.tv_order_status) == "已完成" })
        // The order number shown is the backend's order id.
        assertEquals(shipped, text(detail, R.id.tv_order_no))
        // The shipping number shown is the postNo set on the order when it was shipped.
        assertEquals(StubBackend.orders(phone).first { it["id"] == shipped }["postNo"], text(detail, R.id.tv_kd_no))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_post_no).visibility)
    }
}
