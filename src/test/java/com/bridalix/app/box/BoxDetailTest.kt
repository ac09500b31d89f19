/*
 * Checks the box detail screen for box b1 once data exists behind it. givePacket gives 13900020011
 * a red packet from a donor, and another user opens b1 twenty times through the API, so the open
 * records and energy have content. The test reads the level rates, goods grid, energy text and red
 * packet from the screen. Each open-record tab is compared with the same query made through
 * BoxSteps.api.
 */
package com.bridalix.app.box

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.activity.box.BoxDetailActivity
import com.bridalix.app.ui.adapter.BoxOpenRecordAdapter
import com.bridalix.app.ui.adapter.LevelAdapter
import com.bridalix.app.ui.adapter.LevelGoodsAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.stub.backend.StubBackend
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Box detail (rates, goods grid, energy, open records per level, default red packet). */
@RunWith(RobolectricTestRunner::class)
class BoxDetailTest {

    @Test
    fun detailShowsRatesGoodsEnergyRecordsPerLevelAndTheDefaultRedPacket() {
        BoxSteps.givePacket("13900020098", "13900020011")
        val other = AppDriver.register("13900020097")
        StubBackend.credit("13900020097", 20000, 0, 0)
        BoxSteps.api("box/openBox?boxId=b1&count=20&type=0", other)
        // Opens the first box under home header tab 0.
        val detail = BoxSteps.openFromHome(AppDriver.login("13900020011"), 0) as BoxDetailActivity

        val levels = detail.findViewById<RecyclerView>(R.id.rv_level).adapter as LevelAdapter
        // Rates load asynchronously; the five level titles must appear in this order.
        assertTrue(AppDriver.waitUntil { levels.data.map { it.title } == listOf("0.50%", "1.50%", "8.00%", "30.00%", "60.00%") })
        assertEquals(10, (detail.findViewById<RecyclerView>(R.id.rv_goods_level).adapter as LevelGoodsAdapter).data.size)
        // Energy is read through the API, so the expected text uses whatever the twenty openings
        // produced.
        val energy = BoxSteps.api("box/getEnergyInfo/b1").asJsonObject["energy"].asInt
        assertTrue(AppDriver.waitUntil { detail.findViewById<TextView>(R.id.tv_bao_progress).text.toString() == "能量条($energy/200)" })
        assertTrue(AppDriver.waitUntil {
            // The packet from givePacket is 500 in the stored unit and is shown with a leading
            // minus as changeF2Y(500).
            detail.findViewById<TextView>(R.id.tv_red_packet).text.toString() == "-" + AmountUtils.changeF2Y(500)
        })

        AppDriver.click(detail.findViewById(R.id.btn_open_record))
        val records = detail.findViewById<RecyclerView>(R.id.recycler_view_record).adapter as BoxOpenRecordAdapter
        // The default tab lists all 20 openings made above.
        assertTrue(AppDriver.waitUntil { records.data.size == 20 })
        // Tabs 1 to 4 filter by level. Each expected count comes from the same query with limit
        // 20, and every row must carry the selected level.
        for (level in 1..4) {
            detail.findViewById<TabLayout>(R.id.tab_open_record).getTabAt(level)!!.select()
            val expected = BoxSteps.api("openBoxRecord/getListByBoxIdAndLevel?boxId=b1&page=1&limit=20&level=$level").asJsonArray.size()
            assertTrue(AppDriver.waitUntil { records.data.size == expected && records.data.all { it.level == level } })
        }
    }
}
