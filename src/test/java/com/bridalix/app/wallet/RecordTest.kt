/*
 * Checks the balance, gold and score records against one recharge of 200.00, 50.00 and 5.00 and
 * two b5 opens, and checks that the type picker narrows each list.
 */
package com.bridalix.app.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.AppDriver.pick
import com.bridalix.app.R
import com.bridalix.stub.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The balance, gold and score records, and the type picker that filters each of them. */
@RunWith(RobolectricTestRunner::class)
class RecordTest {

    @Test
    fun recordsShowWhatTheStandInBookedAndThePickerFiltersThem() {
        val phone = "13900050011"
        val tab = myTab(phone)
        StubBackend.credit(phone, 20000, 5000, 500)
        call("box/openBox?boxId=b5&count=1&type=0")
        call("box/openBox?boxId=b5&count=1&type=1")
        // Opens the record screen behind the row and checks all the amounts. It then picks a type
        // and checks the filtered amounts and the label. Finally it closes the screen before the
        // next check.
        fun check(row: Int, list: Int, amount: Int, all: Array<String>, type: Int, name: String, filtered: Array<String>) {
            val screen = open(tab, row)
            AppDriver.settle() // the type picker exists once the types have come
            val rows = screen.findViewById<RecyclerView>(list)
            assertRows(rows, amount, *all)
            AppDriver.click(screen.findViewById(R.id.fl_type))
            pick(type)
            assertRows(rows, amount, *filtered)
            assertEquals(name, screen.findViewById<TextView>(R.id.tv_type).text.toString())
            screen.finish()
        }
        check(R.id.ll_balance, R.id.recycler_view, R.id.tv_dou, arrayOf("-4.90", "+200.00"), 2, "充值", arrayOf("+200.00"))
        check(R.id.ll_gold, R.id.recyclerview, R.id.tv_score, arrayOf("-4.90", "50.00"), 7, "充值赠送", arrayOf("50.00"))
        // Both opens add +0.49 to the score, and these two rows are what 开盒赠送 keeps.
        check(R.id.ll_mark, R.id.recyclerview, R.id.tv_score, arrayOf("+0.49", "+0.49", "+5.00"), 1, "开盒赠送", arrayOf("+0.49", "+0.49"))
    }
}
