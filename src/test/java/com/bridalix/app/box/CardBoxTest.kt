/*
 * Walks the card box (home header tab 3) from the detail screen to the result. With 10000
 * credited, the test opens the card detail and checks the unit price of 290, the five level rates
 * and the five-entry card book. It then buys three cards paid from the balance. The stack screen
 * shows 3/3张, and skipping it leads to the result. StubBackend is then checked for the charge of 3
 * × 290 and for one card-flagged warehouse item per card shown.
 */
package com.bridalix.app.box

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.activity.box.CardDetailActivity
import com.bridalix.app.ui.activity.box.CardGailvActivity
import com.bridalix.app.ui.activity.box.CardOpenAnimActivity
import com.bridalix.app.ui.activity.box.CardResultActivity
import com.bridalix.app.ui.activity.box.CardTuJianActivity
import com.bridalix.app.ui.adapter.ResultCardListAdapter
import com.bridalix.app.ui.adapter.TujianAdapter
import com.bridalix.app.utils.AmountUtils.changeF2Y
import com.bridalix.stub.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card box (type 3): rates, the card book, opening through the card stack to the result. */
@RunWith(RobolectricTestRunner::class)
class CardBoxTest {

    @Test
    fun cardBoxShowsRatesAndBookAndOpensThroughTheStackIntoTheWarehouse() {
        val phone = "13900020031"
        val tab = AppDriver.login(phone)
        StubBackend.credit(phone, 10000, 0, 0)
        val card = BoxSteps.openFromHome(tab, 3) as CardDetailActivity

        // The price is formatted with changeF2Y, so 290 is in the stored unit.
        assertTrue(AppDriver.waitUntil { card.findViewById<TextView>(R.id.tv_total_price).text.toString() == changeF2Y(290) })
        AppDriver.click(card.findViewById(R.id.btn_go_gailv))
        val rates = AppDriver.follow() as CardGailvActivity
        assertEquals(listOf("1.00%", "4.00%", "15.00%", "30.00%", "50.00%"),
            listOf(R.id.tv_level1_rate, R.id.tv_level2_rate, R.id.tv_level3_rate, R.id.tv_level4_rate, R.id.tv_level5_rate)
                .map { rates.findViewById<TextView>(it).text.toString() })
        AppDriver.click(card.findViewById(R.id.btn_go_tujian))
        val book = AppDriver.follow() as CardTuJianActivity
        assertEquals(5, (book.findViewById<RecyclerView>(R.id.recycler_view).adapter as TujianAdapter).data.size)

        // btn_open opens the purchase panel, whose balance line shows the full 10000 as remaining.
        AppDriver.click(card.findViewById(R.id.btn_open))
        assertTrue(AppDriver.waitUntil {
            card.findViewById<TextView>(R.id.tv_balance_dikou_left).text.toString() == "剩余" + changeF2Y(10000)
        })
        // Two taps on iv_add raise the count to three, as the stack's 3/3张 confirms.
        AppDriver.click(card.findViewById(R.id.iv_add))
        AppDriver.click(card.findViewById(R.id.iv_add))
        // Chooses payment from the balance and ticks the agreement before buying.
        AppDriver.click(card.findViewById(R.id.cb_balance_dikou))
        AppDriver.click(card.findViewById(R.id.tv_check_agreement))
        AppDriver.click(card.findViewById(R.id.btn_buy))
        // The purchase is asynchronous, so the test waits for the next activity to start.
        val stack = AppDriver.awaitNext() as CardOpenAnimActivity
        assertEquals("3/3张", stack.findViewById<TextView>(R.id.tv_total).text.toString())
        AppDriver.click(stack.findViewById(R.id.btn_skip))
        val result = AppDriver.follow() as CardResultActivity
        val cards = (result.findViewById<RecyclerView>(R.id.recycler_view).adapter as ResultCardListAdapter).data
        assertEquals(3, cards.size)
        // 10000 − 3 × 290 leaves 9130.
        assertEquals(10000L - 3 * 290, (StubBackend.user(phone)["balance"] as Number).toLong())
        val store = StubBackend.storeItems(phone)
        // The result's card ids must match the warehouse goodsIds one for one.
        assertEquals(cards.map { it.id }.sorted(), store.map { it["goodsId"] as String }.sorted())
        assertTrue(store.all { it["card"] == 1 })
    }
}
