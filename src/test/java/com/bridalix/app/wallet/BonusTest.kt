/*
 * Covers the recharge reward list and the daily sign-in. Each claim is checked against the user's
 * reload and availableRedBagCount counters, and each is then repeated to see it refused. Amounts
 * are in cents: a credit of 10000 shows as 100.00元.
 */
package com.bridalix.app.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.AppDriver.withText
import com.bridalix.app.R
import com.bridalix.app.ui.activity.sign.SignActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.adapter.RechargeRewardAdapter
import com.bridalix.app.ui.adapter.SignAdapter
import com.bridalix.stub.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Recharge rewards and the daily sign-in: what each pays, and only once. */
@RunWith(RobolectricTestRunner::class)
class BonusTest {

    /**
     * Counters are stored as Numbers and read here as Int.
     */
    private fun count(phone: String, key: String) = (StubBackend.user(phone)[key] as Number).toInt()

    @Test
    fun aReachedRechargeRewardIsClaimedOnce() {
        val phone = "13900050031"
        val tab = AppDriver.showTab(AppDriver.login(phone), 0)
        StubBackend.credit(phone, 10000, 0, 0)
        val reward = open(tab, R.id.ll_func2)
        awaitText(reward, R.id.tv_charge, "今日已充值100.00元")
        val list = reward.findViewById<RecyclerView>(R.id.recyclerview)
        val status = { (list.adapter as RechargeRewardAdapter).data.map { it.status } }
        assertEquals("达到100.00元领取", rows(list)[0].findViewById<TextView>(R.id.tv_condition).text.toString())
        // After a 100.00 recharge only the first reward is reached. Status 1 means reached, 0
        // means not reached, and 2 means claimed.
        assertEquals(listOf(1, 0, 0), status())
        AppDriver.click(rows(list, 2)[1].findViewById(R.id.iv_jie_suo))
        awaitToast("未达到领取条件")
        AppDriver.click(rows(list, 2)[0].findViewById(R.id.iv_jie_suo))
        awaitToast("领取成功")
        AppDriver.waitUntil { status()[0] == 2 }
        assertEquals(listOf(2, 0, 0), status())
        // The claim raises reload to 1 and adds two red packets.
        assertEquals(listOf(1, 2), listOf(count(phone, "reload"), count(phone, "availableRedBagCount")))
        AppDriver.waitUntil(700) { false }
        // Claiming the same reward again on the same day is refused, and reload stays at 1.
        AppDriver.click(rows(list, 2)[0].findViewById(R.id.iv_jie_suo))
        awaitToast("今日已领取")
        assertEquals(1, count(phone, "reload"))
    }

    @Test
    fun signingTodayPaysARedPacketAndASecondSignIsRefused() {
        val phone = "13900050032"
        val tab = myTab(phone)
        val funcs = tab.findViewById<RecyclerView>(R.id.recycler_view_func)
        rows(funcs)
        // The text view's parent is the tappable function item.
        AppDriver.click(withText(funcs, "每日签到")!!.parent as View)
        val signScreen = AppDriver.followController()
        val sign = signScreen.get() as SignActivity
        val grid = sign.findViewById<RecyclerView>(R.id.recycler_view)
        // Tapping the first cell of the seven-day grid signs today in and shows a red-packet
        // dialog with a price.
        AppDriver.click(rows(grid, 7)[0])
        assertTrue(AppDriver.waitUntil { AppDriver.dialog()?.findViewById<TextView>(R.id.tv_price) != null })
        val price = AppDriver.dialog()!!.findViewById<TextView>(R.id.tv_price).text.toString()
        assertTrue(price, price.toDouble() > 0)
        assertEquals(1, count(phone, "availableRedBagCount"))
        AppDriver.click(AppDriver.dialog()!!.findViewById(R.id.iv_bg))
        assertTrue(AppDriver.awaitNext() is TabActivity)
        // The first cell still unsigned is tapped. Because today is already signed, only the toast
        // answers and the packet count stays at 1.
        AppDriver.click(rows(grid, 7)[(grid.adapter as SignAdapter).data.indexOfFirst { it.signed <= 0 }])
        awaitToast("今日已签到")
        assertEquals(1, count(phone, "availableRedBagCount"))
        // Recreated, the screen shows the paid packet no more.
        val packets = { ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.tv_price) != null } }
        val shown = packets()
        signScreen.recreate()
        AppDriver.waitUntil(500) { false }
        assertEquals(shown, packets())
    }
}
