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

/** J27: the VIP screen (level, progress, monthly limit), buying VIP goods down to the limit, the rules. */
@RunWith(RobolectricTestRunner::class)
class VipTest {

    private fun vipScreen(phone: String, recharge: Long): VipActivity {
        val tab = AppDriver.showTab(AppDriver.login(phone), 0)
        StubBackend.credit(phone, recharge, 0, 0)
        return open(tab, R.id.ll_func1) as VipActivity
    }

    @Test
    fun buyingVipGoodsLowersTheLimitUntilItIsUsedUp() {
        val vip = vipScreen("13900050021", 30000)
        awaitText(vip, R.id.tv_desc2, "，还差200.00升级")
        assertEquals("开盒流水300.00", text(vip, R.id.tv_desc1))
        assertEquals("限购：2次", text(vip, R.id.tv_limit_buy))
        val bar = vip.findViewById<SeekBar>(R.id.seek_bar)
        assertEquals(listOf(500, 250, 300), listOf(bar.max, bar.progress, bar.secondaryProgress))
        val goods = { withText(rows(vip.findViewById<RecyclerView>(R.id.recyclerview))[0], "保温杯")!!.parent as View }
        for (left in listOf(1, 0)) {
            AppDriver.click(goods())
            pick(0)
            awaitText(vip, R.id.tv_limit_buy, "限购：${left}次")
            AppDriver.waitUntil(700) { false }
        }
        AppDriver.click(goods())
        awaitToast("很抱歉，当月购买次数已经用完")
        assertEquals(30000L - 2 * 9900, (StubBackend.user("13900050021")["balance"] as Number).toLong())
        AppDriver.click(withText(vip.findViewById(R.id.toolBar), "VIP规则")!!)
        val rules = AppDriver.awaitNext() as VipRulesActivity
        rows(rules.findViewById(R.id.recyclerview), 3)
    }

    @Test
    fun theTopLevelShowsNoShortfall() {
        val vip = vipScreen("13900050022", 20000000)
        awaitText(vip, R.id.tv_desc1, "开盒流水200000.00")
        awaitEquals(View.GONE) { vip.findViewById<View>(R.id.tv_desc2).visibility }
    }
}
