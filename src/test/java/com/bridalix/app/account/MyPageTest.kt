/*
 * Tests the My tab (tab 3) against StubBackend. Setup mixes the UI (login, taps on the function
 * grid) with direct backend work: credit() fills the wallets, api() makes the user's own calls
 * with the app's accessToken, and shipOrder moves an order on. This gives the page known counts
 * and sums to show. gridItem finds a grid cell by its title, and nextStarted reads which activity
 * a tap started, so each cell can be matched against the target in MyViewModel's funcList. The
 * last test drives the gift-code dialog through empty, unknown and valid codes.
 */
package com.bridalix.app.account

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.AppDriver.text
import com.bridalix.app.R
import com.bridalix.app.ext.accessToken
import com.bridalix.app.ui.activity.aptitude.PlatformAptitudeActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.fragment.my.MyFragment
import com.bridalix.app.ui.fragment.my.MyViewModel
import com.bridalix.app.utils.AmountUtils
import com.bridalix.stub.backend.StubBackend
import com.google.gson.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The My tab against the stand-in: user, wallets, order counts, agent totals, function grid, gift codes, group image. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    /**
     * Only the grid's attached children are searched, so the cell must already be laid out;
     * first() throws if no cell has that title.
     */
    private fun gridItem(tab: TabActivity, title: String): View {
        val grid = tab.findViewById<RecyclerView>(R.id.recycler_view_func)
        return (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name).text == title }
    }

    /**
     * Pops the next start intent recorded by Robolectric's shadow application; it fails if the tap
     * started nothing.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className

    /** The user's own calls to the stand-in, as another client would make them (AppDriver.call); the answer's data. */
    private fun api(path: String): JsonElement = AppDriver.call(path, accessToken)["data"]

    @Test
    fun theMyTabShowsTheUserWalletsOrderCountsAndAgentTotals() {
        // The second user is registered with phone as the second argument. The assertions below
        // count it as the one down-line member (tv_down_count "1"), and its credit of 5000 shows
        // as "50.00" this week and "0.00" last week.
        val phone = "13900010021"
        val tab = AppDriver.login(phone)
        AppDriver.register("13900010022", phone)
        StubBackend.credit("13900010022", 5000, 0, 0)
        StubBackend.credit(phone, 100000, 2345, 678)
        // Opens box b1 twice with the user's own credited funds; each won good's storeId feeds one
        // order below.
        val won = api("box/openBox?boxId=b1&count=2&type=0").asJsonObject["list"].asJsonArray
        api("address/addAddress?area=Beijing&detailAddress=No1&mobile=$phone&name=Zhang")
        val addressId = api("address/getDefaultAddress").asJsonObject["id"].asString
        // One order per won good gives two orders. Shipping the first one below leaves one to send
        // and one to get, the two counts asserted as "1".
        for (g in won) api("order/createOrder?addressId=$addressId&storeIdList=${g.asJsonObject["storeId"].asString}")
        StubBackend.shipOrder(StubBackend.orders(phone)[0]["id"].toString())
        // Passing through tab 0 back to tab 3 shows the My tab again after all the setup above.
        AppDriver.showTab(AppDriver.showTab(tab, 0), 3)
        val user = StubBackend.user(phone)
        // The page fills asynchronously, so the test waits on the two counts before reading the
        // other fields once.
        assertTrue(AppDriver.waitUntil { text(tab, R.id.tv_down_count) == "1" && text(tab, R.id.tv_count_order_to_get) == "1" })
        assertEquals("50.00", text(tab, R.id.tv_current_week_down))
        assertEquals("0.00", text(tab, R.id.tv_last_week_down))
        assertEquals(user["nickname"], text(tab, R.id.tv_user_name))
        assertEquals("用户编号：${user["userNO"]}", text(tab, R.id.tv_user_desc))
        // Each wallet figure is compared with changeF2Y applied to the Long that StubBackend
        // stores, so both sides use the same formatting.
        assertEquals(AmountUtils.changeF2Y(user["gold"] as Long), text(tab, R.id.tv_gold))
        assertEquals(AmountUtils.changeF2Y(user["balance"] as Long), text(tab, R.id.tv_balance))
        assertEquals(AmountUtils.changeF2Y(user["score"] as Long), text(tab, R.id.tv_mark))
        assertEquals("1", text(tab, R.id.tv_count_order_to_send))
    }

    @Test
    fun theFunctionGridAsksForLoginFirstThenOpensEachTargetAndTheGroupImage() {
        // Starts logged out, so cells that need a login lead to the login screen instead of their
        // target.
        var tab = AppDriver.showTab(AppDriver.enterApp(), 3)
        AppDriver.click(gridItem(tab, "平台资质"))
        val aptitude = AppDriver.follow() as PlatformAptitudeActivity
        // 平台资质 opens without a login; shows checks that each of its two images is filled with the
        // given colour.
        for (id in listOf(R.id.iv_img1, R.id.iv_img2)) assertTrue(AppDriver.shows(aptitude.findViewById(id), 0xFF16A085.toInt()))
        // 赠送记录 needs a login, so the tap opens LoginByPhoneActivity.
        AppDriver.click(gridItem(tab, "赠送记录"))
        val byPhone = AppDriver.follow() as LoginByPhoneActivity
        byPhone.findViewById<EditText>(R.id.et_phone).setText("13900010023")
        AppDriver.click(byPhone.findViewById(R.id.btn_get))
        val byCode = AppDriver.awaitNext()
        AppDriver.typeCode(byCode, StubBackend.lastSmsCode("13900010023"))
        AppDriver.click(byCode.findViewById(R.id.ll_agreement))
        AppDriver.click(byCode.findViewById(R.id.btn_login))
        // A login ends on a new TabActivity, so tab is replaced and the My tab selected again.
        tab = AppDriver.showTab(AppDriver.awaitNext() as TabActivity, 3)
        // The expected targets are read from the same MyViewModel list the grid is built from,
        // scoped to the MyFragment instance.
        val vm = ViewModelProvider(tab.supportFragmentManager.fragments.filterIsInstance<MyFragment>().first())[MyViewModel::class.java]
        // Only items whose target is a String are checked against the started class name; other
        // items are skipped here.
        for (item in vm.funcList.filter { it.target is String }) {
            AppDriver.click(gridItem(tab, item.title!!))
            assertEquals(item.target, nextStarted())
        }
        AppDriver.click(gridItem(tab, "加入社群"))
        // Waits until the dialog's QR image view is shown, then checks its content colour.
        assertTrue(AppDriver.waitUntil { AppDriver.dialog()?.findViewById<View>(R.id.iv_qrcode)?.isShown == true })
        assertTrue(AppDriver.shows(AppDriver.dialog()!!.findViewById(R.id.iv_qrcode), 0xFF000000.toInt()))
    }

    @Test
    fun giftCodesCreditTheBalanceAnUnknownCodeShowsTheErrorAndAnEmptyFieldSendsNothing() {
        val phone = "13900010024"
        val tab = AppDriver.showTab(AppDriver.login(phone), 3)
        // Each exchange waits 700 ms first, keeping taps on the grid apart, then opens the dialog,
        // types the code and taps give.
        fun exchange(code: String): Dialog {
            AppDriver.waitUntil(700) { false }
            AppDriver.click(gridItem(tab, "惊喜兑换"))
            val dialog = AppDriver.dialog()!!
            dialog.findViewById<EditText>(R.id.et_user_no).setText(code)
            AppDriver.click(dialog.findViewById(R.id.btn_give))
            return dialog
        }
        // An empty code sends no request: after 500 ms the code dialog is still the topmost dialog
        // and still showing.
        val empty = exchange("")
        AppDriver.waitUntil(500) { false }
        // No request: no loading dialog over the still open code dialog.
        assertTrue(empty.isShowing && AppDriver.dialog() === empty)
        // Nothing closes the dialog in this case, so it is cancelled by hand before the next
        // exchange.
        empty.cancel()
        val unknown = exchange("NO-SUCH-CODE")
        // An unknown code closes the dialog and toasts the backend's refusal.
        assertTrue(AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "兑换码无效" })
        assertFalse(unknown.isShowing)
        val gift = exchange("WELCOME10")
        // WELCOME10 opens a result dialog showing 10.00 and credits 1000 to the stored balance,
        // the value changeF2Y shows as 10.00.
        assertTrue(AppDriver.waitUntil { AppDriver.dialog()?.findViewById<TextView>(R.id.tv_price)?.text.toString() == "10.00" })
        assertFalse(gift.isShowing)
        assertEquals(1000L, StubBackend.user(phone)["balance"])
    }
}
