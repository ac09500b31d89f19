/*
 * Checks the open-record list that the My tab links to. The user opens box b2 twice and box b1
 * once through the API with its own token. The test then taps the function grid's second cell and
 * checks two records, newest first, with each record's goods count. Finally it drives the
 * SmartRefreshLayout through a refresh and a load-more and checks that the list still has two
 * entries.
 */
package com.bridalix.app.box

import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.activity.box.BoxOpenRecordActivity
import com.bridalix.app.ui.adapter.OpenRecordAdapter
import com.bridalix.app.ui.fragment.my.MyFragment
import com.bridalix.stub.backend.StubBackend
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My open records (openBoxRecord/getMyList) from the My tab's 开盒记录. */
@RunWith(RobolectricTestRunner::class)
class BoxOpenRecordTest {

    @Test
    fun myOpenRecordsListTheOpeningsJustMadeNewestFirst() {
        val phone = "13900020041"
        val tab = AppDriver.login(phone)
        StubBackend.credit(phone, 10000, 0, 0)
        // The token for the API calls comes from register on the phone already logged in above.
        val token = AppDriver.register(phone)
        BoxSteps.api("box/openBox?boxId=b2&count=2&type=0", token)
        // b1 is opened last, so its record leads the list: 数码无限赏 with one good, then b2's record
        // with two.
        BoxSteps.api("box/openBox?boxId=b1&count=1&type=0", token)

        val my = AppDriver.showTab(tab, 3).supportFragmentManager.findFragmentByTag(MyFragment::class.java.name)!!.requireView()
        val tools = my.findViewById<RecyclerView>(R.id.recycler_view_func)
        // The cell at position 1 must be bound before it can be tapped; passUntil runs the looper
        // meanwhile.
        assertTrue(BoxSteps.passUntil { tools.findViewHolderForAdapterPosition(1) != null })
        AppDriver.click(tools.findViewHolderForAdapterPosition(1)!!.itemView)
        val records = AppDriver.follow() as BoxOpenRecordActivity
        val list = records.findViewById<RecyclerView>(R.id.recycler_view).adapter as OpenRecordAdapter
        assertTrue(AppDriver.waitUntil { list.data.size == 2 })
        assertEquals(listOf("数码无限赏" to 1, "尾刀大奖赏" to 2), list.data.map { it.name to it.goodsList.size })

        val refresh = records.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A pull runs to its end; load-more (auto at the list's end) finishes with no more data.
        assertTrue(BoxSteps.passUntil { refresh.state == RefreshState.None && refresh.autoRefresh() })
        assertTrue(BoxSteps.passUntil { refresh.state == RefreshState.None })
        // Load-more is expected to be refused once the list has no more data; the size check
        // confirms nothing was added.
        assertTrue(BoxSteps.passUntil { refresh.state == RefreshState.None && !refresh.autoLoadMore() })
        assertEquals(2, list.data.size)
    }
}
