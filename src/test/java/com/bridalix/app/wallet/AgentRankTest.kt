/*
 * Checks two screens: the daily box-spend ranking reached from the home tab, and the invited-users
 * list. Users are set up with credit and box opens, or with registrations carrying an inviter.
 * Their rows are then read back by nickname or user number. The ranking test moves the backend
 * clock forward one day to see the totals reset.
 */
package com.bridalix.app.wallet

import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.adapter.WaterAdapter
import com.bridalix.stub.backend.StubBackend
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The box-spend rankings and the users I invited. */
@RunWith(RobolectricTestRunner::class)
class AgentRankTest {

    /**
     * Rows are matched by nickname, which is read from the stored user.
     */
    private fun name(phone: String) = StubBackend.user(phone)["nickname"].toString()

    @Test
    fun rankingsOrderTodaysOpeningsAndTheSecondTabShowsMine() {
        val phone = "13900050041"
        val other = "13900050042"
        val tab = AppDriver.showTab(AppDriver.login(phone), 0)
        // 10000 credited, then two b5 opens. Together they give the 980 checked below, shown as
        // 9.80.
        StubBackend.credit(phone, 10000, 0, 0)
        call("box/openBox?boxId=b5&count=2&type=0")
        val token = AppDriver.register(other)
        StubBackend.credit(other, 100000, 0, 0)
        // The other user spends more, on five b2 opens. This ranks them ahead, so their index is
        // smaller.
        call("box/openBox?boxId=b2&count=5&type=0", token)
        val water = open(tab, R.id.ll_func3)
        val list = water.findViewById<RecyclerView>(R.id.recyclerview)
        // Rows are keyed by nickname, so each user can be looked up regardless of position.
        val ranking = { (list.adapter as WaterAdapter).data.associateBy { it.nickname } }
        assertTrue(AppDriver.waitUntil { ranking().containsKey(name(phone)) })
        val mine = ranking()[name(phone)]!!
        assertEquals(980L, mine.openBoxAmount)
        assertTrue(ranking()[name(other)]!!.index!! < mine.index!!)
        water.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertRows(list, R.id.tv_name, name(phone))
        assertRows(list, R.id.tv_total, "9.80")

        // The next day the ranking starts again.
        StubBackend.advanceClock(86400)
        AppDriver.waitUntil(700) { false } // a later tap than the first 流水排行's
        val tomorrow = open(tab, R.id.ll_func3)
        tomorrow.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertRows(tomorrow.findViewById(R.id.recyclerview), R.id.tv_total, "0.00")
    }

    @Test
    fun downUsersAreTheUsersRegisteredWithMyInvitation() {
        val phone = "13900050043"
        val tab = myTab(phone)
        // Both numbers register with the phone as their inviter. Each one must then appear by its
        // user number.
        val invited = listOf("13900050044", "13900050045").onEach { AppDriver.register(it, phone) }
        val down = open(tab, R.id.ll_down_user)
        assertRows(down.findViewById(R.id.recycler_view), R.id.tv_reason,
            *invited.map { "用户编号：" + (StubBackend.user(it)["userNO"] as Number).toLong() }.toTypedArray())
    }
}
