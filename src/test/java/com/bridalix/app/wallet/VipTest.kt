package com.bridalix.app.wallet

import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.AppDriver.pick
import com.bridalix.app.AppDriver.text
import com.bridalix.app.AppDriver.withText
import com.bridalix.app.R
import com.bridalix.app.ui.activity.vip.VipActivity
import com.bridalix.app.ui.activity.vip.VipRulesActivity
import com.bridalix.stub.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VIP screen (level, progress, monthly limit), buying VIP goods down to the limit, the rules. */
@RunWith(RobolectricTestRunner::class)
class VipTest {

    /** The VIP screen of [phone], after a recharge of [recharge] and the box [opens] (stand-in calls) paid from it. */
    private fun vipScreen(phone: String, recharge: Long, vararg opens: String): VipActivity {
        val tab = AppDriver.showTab(AppDriver.login(phone), 0)
        StubBackend.credit(phone, recharge, 0, 0)
        for (path in opens) assertEquals(0, call(path)["code"].asInt)
        return open(tab, R.id.ll_func1) as VipActivity
    }

    @Test
    fun buyingVipGoodsLowersTheLimitUntilItIsUsedUp() {
        // The recharge itself is no 开盒流水: only the 297.00 spent on boxes counts.
        val vip = vipScreen("13900050021", 49500, "box/openBox?boxId=b1&count=30&type=0")
        awaitText(vip, R.id.tv_desc2, "，还差203.00升级")
        assertEquals("开盒流水297.00", text(vip, R.id.tv_desc1))
        assertEquals("限购：2次", text(vip, R.id.tv_limit_buy))
        val bar = vip.findViewById<SeekBar>(R.id.seek_bar)
        assertEquals(listOf(500, 250, 297), listOf(bar.max, bar.progress, bar.secondaryProgress))
        val goods = { withText(rows(vip.findViewById<RecyclerView>(R.id.recyclerview))[0], "保温杯")!!.parent as View }
        for (left in listOf(1, 0)) {
            AppDriver.click(goods())
            pick(0)
            awaitText(vip, R.id.tv_limit_buy, "限购：${left}次")
            AppDriver.waitUntil(700) { false }
        }
        AppDriver.click(goods())
        awaitToast("很抱歉，当月购买次数已经用完")
        assertEquals(0L, (StubBackend.user("13900050021")["balance"] as Number).toLong())
        AppDriver.click(withText(vip.findViewById(R.id.toolBar), "VIP规则")!!)
        val rules = AppDriver.awaitNext() as VipRulesActivity
        rows(rules.findViewById(R.id.recyclerview), 3)
    }

    @Test
    fun theTopLevelShowsNoShortfall() {
        // Seven DIY opens of ten at 3078.90 each: 215523.00, past the top level's 200000.00.
        val vip = vipScreen("13900050022", 21552300, *Array(7) { "diy/openBox?goodsId1=g102&goodsId2=g101&percentage=8000&count=10" })
        awaitText(vip, R.id.tv_desc1, "开盒流水215523.00")
        awaitEquals(View.GONE) { vip.findViewById<View>(R.id.tv_desc2).visibility }
    }
}
