/*
 * Tests the crown synthesis screen opened from the My tab: claiming crowns from materials,
 * level-up outcomes under seeded stub draws, giving a crown by user number, the level-up records
 * and exchanging a crown for goods. crowns() prepares state by crediting the stub backend and
 * opening boxes straight through BoxRepository, then claims on the screen. levelUp() works through
 * the tip dialog and then the result dialog. StubBackend.seed is called right before each levelUp
 * whose outcome is asserted, so the draw is fixed.
 */
package com.bridalix.app.extras

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.bean.Address
import com.bridalix.app.repository.AddressRepository
import com.bridalix.app.repository.BoxRepository
import com.bridalix.app.ui.activity.synthesis.CrownActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bridalix.stub.backend.StubBackend
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Crowns and materials, level-up by level, gifts, records and the crown exchange, from the My tab. */
@RunWith(RobolectricTestRunner::class)
class CrownTest {

    /** Opens [boxes] boxes (a material each) with [gold] to spare, then 皇冠合成 from the My tab, and claims. */
    private fun crowns(tab: TabActivity, phone: String, boxes: Int, gold: Long = 0): CrownActivity {
        // The first credited amount is 990 per box, so 3 boxes credit 2970 and 12 boxes credit
        // 11880, with [gold] credited beside it.
        StubBackend.credit(phone, 990L * boxes, gold, 0)
        // Opens box "b1" [boxes] times through the repository, bypassing the UI; runBlocking is
        // needed because openBox suspends.
        runBlocking { BoxRepository().openBox("b1", boxes, 0, null, null) }
        val crown = Steps.openFromMyTab(tab, "皇冠合成") as CrownActivity
        // Lets the screen finish loading before btn_get is tapped.
        AppDriver.settle()
        AppDriver.click(crown.findViewById(R.id.btn_get))
        // Each opened box adds one material, so the label must read the box count, e.g. "材料x3"
        // after 3 boxes.
        assertTrue(AppDriver.waitUntil { AppDriver.text(crown, R.id.tv_material) == "材料x$boxes" })
        assertTrue(Steps.awaitRows(crown.findViewById(R.id.recycler_view), 1))
        return crown
    }

    /**
     * 升级 on the first crown: [check] looks at the tip dialog, [options] are tapped in it, then 升级;
     * gives the tip text and the result dialog.
     */
    private fun levelUp(crown: CrownActivity, vararg options: Int, check: (View) -> Unit = {}): Pair<String, View> {
        val list = crown.findViewById<RecyclerView>(R.id.recycler_view)
        // This item reference is compared by identity at the end to see when the list has been
        // reloaded.
        val shown = (list.adapter as BaseQuickAdapter<*, *>).data.first()
        AppDriver.click(AppDriver.row(list, 0).findViewById(R.id.btn_level_up))
        // The tip dialog is the one holding tv_desc; its decor view is searched for the options
        // and the 升级 button.
        val tip = Steps.dialogWith(R.id.tv_desc).window!!.decorView
        check(tip)
        options.forEach { AppDriver.click(tip.findViewById(it)) }
        // The description is read after the options are tapped, just before 升级.
        val desc = AppDriver.text(tip, R.id.tv_desc)
        // This snapshot of open dialogs lets awaitDialog pick the new result dialog rather than
        // the tip.
        val before = Steps.dialogs()
        AppDriver.click(tip.findViewById(R.id.btn_level_up))
        val result = Steps.awaitDialog(R.id.iv_top, before)!!.window!!.decorView
        // The wait passes once the first row is a different object (!==), meaning the list was
        // reloaded after the level-up.
        assertTrue(AppDriver.waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.firstOrNull() !== shown })
        return desc to result
    }

    /**
     * Gives the resource id the result's iv_top drawable was created from, which the tests compare
     * with the success and fail mipmaps.
     */
    private fun top(result: View) = shadowOf((result.findViewById<ImageView>(R.id.iv_top)).drawable).createdFromResId

    @Test
    fun claimAutoLevelUpListGiveAndRecords() {
        // Logs in the recipient first so that account exists in the stub, then switches to the
        // giver.
        val tab = Steps.switchUser(AppDriver.login("13900060002"), "13900060001")
        val toNo = StubBackend.user("13900060002")["userNO"].toString()
        // Three boxes give three materials and one crown at level 1.
        val crown = crowns(tab, "13900060001", 3)
        assertEquals("皇冠x1", AppDriver.text(crown, R.id.tv_crown))
        val list = crown.findViewById<RecyclerView>(R.id.recycler_view)
        val tabs = crown.findViewById<TabLayout>(R.id.tab_layout)
        // Tab 1 lists three rows and tab 0 one, and switching back checks that the first list
        // returns.
        tabs.getTabAt(1)!!.select()
        assertTrue(Steps.awaitRows(list, 3))
        tabs.getTabAt(0)!!.select()
        assertTrue(Steps.awaitRows(list, 1))

        // Auto level-up from level 1 spends every material while the odds are 100 %.
        val (desc, result) = levelUp(crown, R.id.ll_check_auto, R.id.ll_check_anim)
        assertEquals("该等级强化成功概率是100%，失败不损毁", desc)
        assertEquals(R.mipmap.bg_dialog_level_up_success, top(result))
        // Three materials carry the crown from Lv.1 to Lv.4, one material per level at 100 % odds.
        assertEquals("Lv.1 Lv.4 已消耗材料3个", listOf(R.id.tv_old, R.id.tv_new, R.id.tv_material).joinToString(" ") { AppDriver.text(result, it) })
        assertTrue(AppDriver.waitUntil { AppDriver.text(crown, R.id.tv_material) == "材料x0" })

        AppDriver.click(crown.findViewById(R.id.btn_level_up_record))
        val records = AppDriver.follow().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(Steps.awaitRows(records, 3))
        // Row 0 holds the last step, 3 to 4, so the records list the latest level-up first.
        assertEquals("成功3级 -> 4级", AppDriver.text(AppDriver.row(records, 0), R.id.tv_desc))

        // Give: a number found and then cleared is refused; a found number receives the crown.
        AppDriver.click(AppDriver.row(list, 0).findViewById(R.id.btn_give))
        val give = Steps.dialogWith(R.id.et_user_no)
        val userNo = give.findViewById<EditText>(R.id.et_user_no)
        userNo.setText(toNo)
        // 500 ms of looper time pass so the lookup of the typed number can finish before the info
        // panel is awaited.
        Steps.pass(500)
        assertTrue(AppDriver.waitUntil { give.findViewById<View>(R.id.ll_user_info).visibility == View.VISIBLE })
        // After the number has been found, clearing the field and tapping 赠送 must still be refused
        // with a prompt.
        userNo.setText("")
        AppDriver.click(give.findViewById(R.id.btn_give))
        assertTrue(Steps.awaitToast("请输入用户编号"))
        userNo.setText(toNo)
        Steps.pass(500)
        assertTrue(AppDriver.waitUntil { give.findViewById<View>(R.id.btn_give).isEnabled })
        // A real 600 ms pause, not looper time, separates this tap from the previous tap on the
        // same button.
        Thread.sleep(600)
        AppDriver.click(give.findViewById(R.id.btn_give))
        assertTrue(Steps.awaitToast("赠送成功"))
        // The gift removes the giver's only crown.
        assertTrue(AppDriver.waitUntil { AppDriver.text(crown, R.id.tv_crown) == "皇冠x0" })
    }

    @Test
    fun levelUpOutcomesFollowTheOddsByLevel() {
        // 12 boxes give 12 materials, and the 7000 gold pays for the lucky beans used later.
        val crown = crowns(AppDriver.login("13900060003"), "13900060003", 12, gold = 7000)
        // Auto level-up stops at the first failure: levels 1-3 always pass, level 4 fails this draw.
        StubBackend.seed(2)
        // Auto mode passes levels 1 to 3 and fails at 4, so it spends 4 materials and shows the
        // fail image even though the crown rose from Lv.1 to Lv.4.
        val (_, auto) = levelUp(crown, R.id.ll_check_auto, R.id.ll_check_anim)
        assertEquals(R.mipmap.bg_dialog_level_up_fail, top(auto))
        assertEquals("Lv.1 Lv.4 已消耗材料4个", listOf(R.id.tv_old, R.id.tv_new, R.id.tv_material).joinToString(" ") { AppDriver.text(auto, it) })

        // Level 4: the lucky bean is refused while auto is on; without it a failure keeps the crown.
        StubBackend.seed(1)
        // ll_check is tapped before ll_check_auto, so the bean is picked and then refused once
        // auto is on; the check confirms the bean option is visible at level 4.
        val (desc4, failed) = levelUp(crown, R.id.ll_check, R.id.ll_check_auto) {
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.ll_check).visibility)
        }
        assertTrue(Steps.awaitToast("自动升级不能使用幸运豆"))
        assertEquals("该等级强化成功概率是50%，失败不损毁", desc4)
        assertEquals(R.mipmap.bg_dialog_level_up_fail, top(failed))
        // Old and new levels are both Lv.4, which shows the failed crown was kept.
        assertEquals("Lv.4 Lv.4", AppDriver.text(failed, R.id.tv_old) + " " + AppDriver.text(failed, R.id.tv_new))

        // The lucky bean makes the same draw succeed, for gold, at levels 4 to 9.
        for (level in 4..9) {
            StubBackend.seed(1)
            // Only the level-4 round taps ll_check; the rounds for levels 5 to 9 tap no option,
            // and every round is expected to succeed with seed 1.
            val (_, result) = if (level == 4) levelUp(crown, R.id.ll_check) else levelUp(crown)
            assertEquals("Lv.${level + 1}", AppDriver.text(result, R.id.tv_new))
        }
        // The six successful rounds from level 4 to 9 lower gold from 7000 to 1000, so 6000 was
        // spent in total.
        assertEquals(1000L, (StubBackend.user("13900060003")["gold"] as Number).toLong())

        // Level 10 offers neither auto nor the lucky bean, and a failure destroys the crown.
        StubBackend.seed(1)
        // At level 10 the tip must hide both the auto and the bean options.
        val (desc10, destroyed) = levelUp(crown) { tip ->
            assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.ll_check_auto, R.id.ll_check).map { tip.findViewById<View>(it).visibility })
        }
        assertEquals("该等级强化成功概率是40%，失败损毁", desc10)
        assertEquals(View.VISIBLE, destroyed.findViewById<View>(R.id.ll_destroy).visibility)
        // The destroyed crown is gone from the count.
        assertTrue(AppDriver.waitUntil { AppDriver.text(crown, R.id.tv_crown) == "皇冠x0" })
    }

    @Test
    fun exchangeSpendsACrownOfTheGoodsLevelAndPlacesAnOrder() {
        val phone = "13900060004"
        // One box gives one material, which is only enough for one level-up.
        val crown = crowns(AppDriver.login(phone), phone, 1)
        // An address is stored so the confirm screens show a recipient name.
        runBlocking { AddressRepository().addAddress(Address(area = "北京市朝阳区", detailAddress = "一号路1号", mobile = phone, name = "张三")) }
        // With 100 % odds at level 1 and one material, the crown reaches level 2, which matches
        // the "2级皇冠x1" price below.
        levelUp(crown, R.id.ll_check_anim)
        AppDriver.tap(crown.window.decorView, "兑换商城")
        val shop = AppDriver.follow()
        assertTrue(AppDriver.waitUntil { AppDriver.text(shop, R.id.tv_total_count) == "1" })
        val goods = shop.findViewById<RecyclerView>(R.id.recycler_view)
        // The exchange shop lists three goods.
        assertTrue(AppDriver.waitUntil { AppDriver.rows(goods) == 3 })

        // A goods that needs a level-5 crown is refused; the level-2 goods is exchanged.
        AppDriver.click(Steps.rowWith(goods, R.id.tv_name, "蓝牙耳机").findViewById(R.id.btn_dh))
        val refused = AppDriver.follow()
        assertTrue(AppDriver.waitUntil { AppDriver.text(refused, R.id.tv_name) == "张三" })
        // The level check happens on submit, not when the confirm screen opens, which still shows
        // the address.
        AppDriver.click(refused.findViewById(R.id.btn_submit))
        assertTrue(Steps.awaitToast("需要5级皇冠"))
        AppDriver.click(Steps.rowWith(goods, R.id.tv_name, "充电宝").findViewById(R.id.btn_dh))
        val confirm = AppDriver.follow()
        assertTrue(AppDriver.waitUntil { AppDriver.text(confirm, R.id.tv_name) == "张三" })
        assertEquals("2级皇冠x1", AppDriver.text(confirm, R.id.tv_total_price))
        AppDriver.click(confirm.findViewById(R.id.btn_submit))
        assertTrue(Steps.awaitToast("兑换成功，请到订单查看"))
        // A successful exchange closes the confirm screen.
        assertTrue(confirm.isFinishing)
        assertEquals(listOf("充电宝"), StubBackend.orders(phone).map { it["goodsName"] })
        // The level-2 crown spent on the order leaves none.
        assertTrue(AppDriver.waitUntil { AppDriver.text(crown, R.id.tv_crown) == "皇冠x0" })
    }
}
