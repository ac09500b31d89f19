/*
 * Tests cash red packets opened from the My tab: the packet list by status, giving a packet by
 * user number and by WeChat share, gift records for both sides, tapping a packet to use it, and
 * buying packs against a daily limit. State is set up through the repositories and StubBackend
 * before the screens open, and counts are read back from the stub. Two users are used, with
 * Steps.switchUser moving the session between them.
 */
package com.bridalix.app.extras

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.repository.BoxRepository
import com.bridalix.app.repository.RedBagGoodsRepository
import com.bridalix.app.repository.RedBagRepository
import com.bridalix.stub.backend.StubBackend
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Red packets by status, gifts by user number and by WeChat share, gift records, buying packs. */
@RunWith(RobolectricTestRunner::class)
class RedBagTest {

    /**
     * Reads the stub user's availableRedBagCount, the number of packets still available to give or
     * use.
     */
    private fun count(phone: String) = (StubBackend.user(phone)["availableRedBagCount"] as Number).toInt()

    /** Chooses [item] in the latest list dialog (the way to give). */
    private fun choose(item: Int) = alert().listView.performItemClick(null, item, item.toLong())

    /**
     * Takes the most recently shown AlertDialog that is still showing; it throws if there is none.
     */
    private fun alert() = ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog

    /**
     * Opens the gift records from [bags] and selects [tab]: in these tests tab 1 lists gifts sent
     * and tab 0 gifts received.
     */
    private fun records(bags: Activity, tab: Int): RecyclerView {
        AppDriver.tap(bags.window.decorView, "赠送记录")
        val records = AppDriver.follow()
        AppDriver.settle()
        records.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
        return records.findViewById(R.id.recyclerview)
    }

    @Test
    fun packetsByStatusGivenByUserNumberAndByShare() {
        val giver = "13900060031"
        val taker = "13900060032"
        // The recipient logs in first so its account exists, then the session switches to the
        // giver.
        val tab = Steps.switchUser(AppDriver.login(taker), giver)
        val takerNo = StubBackend.user(taker)["userNO"].toString()
        // The third argument is gold, which pays for the packs bought below.
        StubBackend.credit(giver, 0, 10000, 0)
        runBlocking {
            RedBagGoodsRepository().buy("rbg1", 2)
            RedBagGoodsRepository().buy("rbg2", 1)
            // One packet of amount 2000 is spent on a box open, leaving two unused packets and one
            // used packet.
            val used = RedBagRepository().getAllRedBagRecordList(0).first { it.amount == 2000L }
            BoxRepository().openBox("b1", 1, 0, used.id, null)
        }
        val bags = Steps.openFromMyTab(tab, "现金红包")
        val list = bags.findViewById<RecyclerView>(R.id.recyclerview)
        val tabs = bags.findViewById<TabLayout>(R.id.tab_layout)
        assertTrue(Steps.awaitRows(list, 2))
        tabs.getTabAt(1)!!.select()
        assertTrue(AppDriver.waitUntil { AppDriver.rows(list) == 1 && AppDriver.text(AppDriver.row(list, 0), R.id.tv_status) == "已使用" })
        tabs.getTabAt(0)!!.select()
        assertTrue(Steps.awaitRows(list, 2))

        // Give one packet by user number.
        AppDriver.click(AppDriver.row(list, 0).findViewById(R.id.btn_give))
        val screen = AppDriver.followController()
        val give = screen.get()
        val packets = give.findViewById<RecyclerView>(R.id.recyclerview)
        // The give button is the btn_give that shares a parent with tv_total_desc, not another
        // view with the same id.
        val giveButton = (give.findViewById<View>(R.id.tv_total_desc).parent as View).findViewById<View>(R.id.btn_give)
        assertTrue(Steps.awaitRows(packets, 2))
        AppDriver.click(AppDriver.row(packets, 0))
        assertEquals("共1个红包", AppDriver.text(give, R.id.tv_total_desc))
        AppDriver.click(giveButton)
        // Item 1 of the give dialog is the user-number way, which brings up the number dialog.
        choose(1)
        val dialog = Steps.dialogWith(R.id.et_user_no)
        dialog.findViewById<EditText>(R.id.et_user_no).setText(takerNo)
        Steps.pass(500)
        assertTrue(AppDriver.waitUntil { dialog.findViewById<View>(R.id.btn_give).isEnabled })
        // An edited number is looked up again before 赠送 can be tapped.
        dialog.findViewById<EditText>(R.id.et_user_no).setText(takerNo + "9")
        // Changing the number disables 赠送 at once, before any lookup runs.
        assertFalse(dialog.findViewById<View>(R.id.btn_give).isEnabled)
        dialog.findViewById<EditText>(R.id.et_user_no).setText(takerNo)
        Steps.pass(500)
        assertTrue(AppDriver.waitUntil { dialog.findViewById<View>(R.id.btn_give).isEnabled })
        AppDriver.click(dialog.findViewById(R.id.btn_give))
        assertTrue(Steps.awaitToast("赠送成功"))
        assertTrue(Steps.awaitRows(packets, 1))
        assertEquals(1, count(giver))
        // One packet moved: the giver keeps 1 of 2, and the recipient now has 1.
        assertEquals(1, count(taker))

        // Give the other by WeChat share: reserved under a share, handed to the WeChat SDK.
        AppDriver.click(AppDriver.row(packets, 0))
        // A real 600 ms pause separates this tap from the earlier tap on the give button.
        Thread.sleep(600)
        AppDriver.click(giveButton)
        // Item 0 is the share way, confirmed by the alert's positive button.
        choose(0)
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test device has no WeChat client, yet the packet is still reserved: the list empties
        // and the giver's count drops to 0.
        assertTrue(Steps.awaitToast("您的设备未安装微信客户端"))
        assertTrue(Steps.awaitRows(packets, 0))
        assertEquals(0, count(giver))

        // Gift records both ways.
        val given = records(bags, 1)
        assertTrue(AppDriver.waitUntil { AppDriver.rows(given) == 1 })
        // Sent records show the recipient as nickname followed by the user number in full-width
        // brackets.
        assertEquals("${StubBackend.user(taker)["nickname"]}（$takerNo）", AppDriver.text(AppDriver.row(given, 0), R.id.tv_amount_desc))
        // The session switches to the recipient, whose received tab must show the giver in the
        // same format.
        val takerBags = Steps.openFromMyTab(Steps.switchUser(tab, taker), "现金红包")
        val got = records(takerBags, 0)
        assertTrue(AppDriver.waitUntil { AppDriver.rows(got) == 1 })
        assertEquals("${StubBackend.user(giver)["nickname"]}（${StubBackend.user(giver)["userNO"]}）", AppDriver.text(AppDriver.row(got, 0), R.id.tv_amount_desc))

        // Tapping a packet outside select mode goes to use it on the home tab.
        val mine = takerBags.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(Steps.awaitRows(mine, 1))
        AppDriver.click(AppDriver.row(mine, 0))
        // Tapping a packet sends tab index 0 (home) on the sticky "TAB" channel and closes the
        // packet screen.
        assertEquals(0, LiveDataBus.withStickiness<Any?>("TAB").value)
        assertTrue(takerBags.isFinishing)

        // Leaving the gift screen keeps the packet a box screen has chosen.
        val chosen = RedPacket()
        LiveDataBus.send("SELECT_RED_PACK", chosen)
        screen.pause().stop().destroy()
        // Destroying the gift screen must not replace the packet another screen put on the sticky
        // channel.
        assertSame(chosen, LiveDataBus.withStickiness<Any?>("SELECT_RED_PACK").value)
        LiveDataBus.send("SELECT_RED_PACK") // none chosen, for later screens
    }

    @Test
    fun buyPacksUpToTheDailyLimit() {
        val phone = "13900060033"
        val tab = AppDriver.login(phone)
        // 10000 gold pays for the packs.
        StubBackend.credit(phone, 0, 10000, 0)
        val bags = Steps.openFromMyTab(tab, "现金红包")
        AppDriver.click(bags.findViewById(R.id.btn_goods))
        val shop = AppDriver.follow()
        val goods = shop.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(Steps.awaitRows(goods, 2))
        val pack = Steps.rowWith(goods, R.id.tv_amount, "20.00")
        assertEquals("每日限购：2", AppDriver.text(pack, R.id.tv_limit_count))
        AppDriver.click(pack.findViewById(R.id.btn_buy))
        // Choosing option 1 here is expected to buy two packs, which the count of 2 below
        // confirms.
        AppDriver.pick(1)
        assertTrue(Steps.awaitToast("购买成功"))
        // Two packs cost 10000 − 6400 = 3600 gold, which the purchase record shows as -36.00.
        assertEquals(6400L, (StubBackend.user(phone)["gold"] as Number).toLong())
        assertEquals(2, count(phone))

        // The limit is per day: a third pack today is refused.
        Thread.sleep(600)
        AppDriver.click(pack.findViewById(R.id.btn_buy))
        // Even the smallest choice is refused, because two packs were already bought today.
        AppDriver.pick(0)
        assertTrue(Steps.awaitToast("超出今日购买上限"))
        assertEquals(2, count(phone))

        AppDriver.tap(shop.window.decorView, "购买记录")
        val bought = AppDriver.follow().findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(Steps.awaitRows(bought, 1))
        // One record holds the single purchase of two packs.
        assertEquals("购买数量：2 -36.00", AppDriver.text(AppDriver.row(bought, 0), R.id.tv_buy_count) + " " + AppDriver.text(AppDriver.row(bought, 0), R.id.tv_dou))
    }
}
