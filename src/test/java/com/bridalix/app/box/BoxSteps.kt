package com.bridalix.app.box

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.adapter.HomeAdapter
import com.bridalix.app.ui.fragment.home.HomeFragment
import com.bridalix.stub.backend.StubBackend
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps of the box tests: another user's calls to the stand-in, opening a box from home. */
internal object BoxSteps {

    /** One call to the stand-in as another client would make it (AppDriver.call); the answer's data, which must be a success. */
    fun api(path: String, token: String? = null): JsonElement {
        val body = AppDriver.call(path, token)
        check(body["code"].asInt == 0) { body["message"].asString }
        return body["data"]
    }

    /** A donor, paid through credit(), claims its recharge reward and gives one packet (5 yuan) to [toPhone]. */
    fun givePacket(donorPhone: String, toPhone: String) {
        AppDriver.register(toPhone)
        val token = AppDriver.register(donorPhone)
        StubBackend.credit(donorPhone, 10000, 0, 0)
        api("rechargeReward/get?rechargeRewardId=rr1", token)
        val packet = api("redBag/getAllRedBagRecordList?status=0", token).asJsonArray[0].asJsonObject["id"].asString
        api("redBag/giveByUserNO?redBagIdList=$packet&toUserNO=" + StubBackend.user(toPhone)["userNO"], token)
    }

    /** Lets the main looper's clock run (animations, delayed posts) until [done]. */
    fun passUntil(ms: Long = 5000, done: () -> Boolean) =
        AppDriver.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** Taps box [index] under home header tab [tabIndex] and launches the screen it opens. */
    fun openFromHome(tab: TabActivity, tabIndex: Int, index: Int = 0): Activity {
        val home = AppDriver.showTab(tab, 0).supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)!!.requireView()
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tabIndex)!!.select()
        val list = home.findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = list.adapter as HomeAdapter
        check(AppDriver.waitUntil { adapter.data.size > index && adapter.data.all { it.type == tabIndex } })
        check(passUntil { list.findViewHolderForAdapterPosition(index + 1) != null })
        AppDriver.click(list.findViewHolderForAdapterPosition(index + 1)!!.itemView)
        return AppDriver.follow()
    }

    /** Lets the clock run until the app starts an activity, and launches it. */
    fun passToNext(ms: Long = 15000): Activity {
        passUntil(ms) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return AppDriver.follow()
    }
}
