/*
 * Tests the prize draws screen from the My tab. It checks each draw's state panel, the countdown
 * ticking in a list row even in a rebuilt view holder, a row switching to ended when rebound past
 * its end time, joining for a ticket, the detail countdown stopping once the screen is destroyed,
 * and the winner list after the stub clock jumps two days. The stub is reset first so this user's
 * join is the first, and the clock jump is undone in finally.
 */
package com.bridalix.app.extras

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.adapter.PrizeAdapter
import com.bridalix.stub.backend.StubBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Prize draws from the My tab: countdowns, joining for a ticket, the winners of a finished draw. */
@RunWith(RobolectricTestRunner::class)
class PrizeTest {

    @Test
    fun joinARunningDrawAndSeeItsWinnersOnceItEnds() {
        // After the reset, the join below is the first one, so one participant and the first
        // ticket number are expected.
        StubBackend.reset()
        val phone = "13900060021"
        val tab = AppDriver.login(phone)
        val prizes = Steps.openFromMyTab(tab, "福利抽奖")
        val list = prizes.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(Steps.awaitRows(list, 3))
        // Gives the visibility of the waiting, running and finished panels of the named row;
        // exactly one should be true.
        val shown = { name: String -> listOf(R.id.ll_wait_time, R.id.ll_time, R.id.ll_finish_time).map { Steps.rowWith(list, R.id.tv_name, name).findViewById<View>(it).visibility == View.VISIBLE } }
        assertEquals(listOf(false, true, false), shown("游戏主机免费抽"))
        assertEquals(listOf(true, false, false), shown("蓝牙耳机预告"))
        assertEquals(listOf(false, false, true), shown("保温杯往期"))

        // The running draw counts down, also in a new holder for its row.
        val clock = { listOf(R.id.tv_hour, R.id.tv_minute, R.id.tv_second).joinToString(":") { AppDriver.text(Steps.rowWith(list, R.id.tv_name, "游戏主机免费抽"), it) } }
        // Advances both real time and the looper clock by one second and then requires the
        // hh:mm:ss text to change.
        val countsDown = {
            val before = clock()
            Thread.sleep(1000)
            Steps.pass(1000)
            assertNotEquals(before, clock())
        }
        countsDown()
        val adapter = list.adapter as PrizeAdapter
        list.adapter = null
        list.recycledViewPool.clear()
        // Detaching the adapter and clearing the recycled pool forces new holders, so the second
        // check runs on a freshly created row.
        list.adapter = adapter
        Steps.pass(100)
        countsDown()
        // Bound after its end time, a running draw shows as ended at once.
        val running = adapter.data.first { it.name == "游戏主机免费抽" }
        // The adapter timer is stopped before the end time is edited, so the switch to ended must
        // come from binding alone.
        adapter.destroyTimer()
        // endTime is in seconds and is set 60 s in the past.
        running.endTime = System.currentTimeMillis() / 1000 - 60
        adapter.notifyItemChanged(adapter.getItemPosition(running))
        assertTrue(AppDriver.waitUntil { Steps.pass(100); shown("游戏主机免费抽") == listOf(false, false, true) })

        // Join: a ticket, and the button turns to joined.
        AppDriver.click(Steps.rowWith(list, R.id.tv_name, "游戏主机免费抽"))
        // The controller is kept so the detail activity's lifecycle can be driven below.
        val detailScreen = AppDriver.followController()
        val detail = detailScreen.get()
        assertTrue(AppDriver.waitUntil { AppDriver.text(detail, R.id.btn_join) == "立即参与" && detail.findViewById<View>(R.id.btn_join).isEnabled })
        AppDriver.click(detail.findViewById(R.id.btn_join))
        assertTrue(AppDriver.waitUntil { AppDriver.text(detail, R.id.btn_join) == "您已经参与了" })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rl_open_result).visibility)
        // The first ticket issued after the reset reads 10000001.
        assertEquals("10000001", AppDriver.text(detail.findViewById(R.id.ll_ticket), R.id.tv_num))
        assertEquals("1 已有1人参与", AppDriver.text(detail, R.id.tv_my_num) + " " + AppDriver.text(detail, R.id.tv_person))
        // Left, the detail's countdown stops.
        detailScreen.pause().stop().destroy()
        // After the pause, stop and destroy, the time text must stay the same across a real and a
        // looper second.
        val left = AppDriver.text(detail, R.id.tv_time)
        Thread.sleep(1000)
        Steps.pass(1000)
        assertEquals(left, AppDriver.text(detail, R.id.tv_time))

        // Two days on, the draw has ended and lists its winner.
        StubBackend.advanceClock(2 * 86400)
        // The clock was moved on 2 × 86400 = 172800 s; finally moves it back even if an assertion
        // fails, so other tests see the normal clock.
        try {
            // The prize list is opened again from the My tab and given time to load three rows
            // before the draw is tapped.
            AppDriver.click(Steps.rowWith(Steps.openFromMyTab(tab, "福利抽奖").findViewById<RecyclerView>(R.id.recycler_view).also { Steps.awaitRows(it, 3) }, R.id.tv_name, "游戏主机免费抽"))
            val ended = AppDriver.follow()
            assertTrue(AppDriver.waitUntil { ended.findViewById<View>(R.id.btn_view).visibility == View.VISIBLE })
            AppDriver.click(ended.findViewById(R.id.btn_view))
            val winners = ended.findViewById<RecyclerView>(R.id.recycler_view_record)
            assertEquals("中奖名单（1人）", AppDriver.text(ended, R.id.tv_total))
            // The only participant, this user, is the single winner.
            assertEquals(StubBackend.user(phone)["nickname"], AppDriver.text(AppDriver.row(winners, 0), R.id.tv_name))
            // A pull to refresh ends even when the list is short.
            val refresh = prizes.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            // This uses the first prize screen's list, still alive behind the detail screens, and
            // its first item is compared by identity after the refresh.
            val first = (list.adapter as BaseQuickAdapter<*, *>).data.first()
            refresh.autoRefresh()
            assertTrue(AppDriver.waitUntil { Steps.pass(100); (list.adapter as BaseQuickAdapter<*, *>).data.first() !== first })
            assertTrue(AppDriver.waitUntil { Steps.pass(100); refresh.state == RefreshState.None })
        } finally {
            StubBackend.advanceClock(-2 * 86400)
        }
    }
}
