/*
 * Drives the charge screen. It checks the amount field's input rules and the agreement check
 * before paying. It then checks that Alipay and the web pay page both leave the balance at 0. The
 * quick-pay test follows the path through the bank list into card binding and checks each form
 * error in turn. Amounts are passed on in cents: 50 becomes 5000.
 */
package com.bridalix.app.wallet

import android.content.DialogInterface
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import com.bridalix.app.AppDriver
import com.bridalix.app.AppDriver.text
import com.bridalix.app.R
import com.bridalix.app.ui.activity.charge.BankBindActivity
import com.bridalix.app.ui.activity.charge.BankListActivity
import com.bridalix.app.ui.activity.charge.ChargeActivity
import com.bridalix.stub.backend.StubBackend
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Charging (amount check, pay agreement, Alipay answering unpaid) and the bank-card path. */
@RunWith(RobolectricTestRunner::class)
class ChargeTest {

    private fun chargeScreen(phone: String): ChargeActivity {
        val charge = open(myTab(phone), R.id.btn_charge) as ChargeActivity
        // Waits for the three pay-way rows, so a pay way can be tapped.
        rows(charge.findViewById(R.id.recycler_view_pay_way), 3)
        return charge
    }

    @Test
    fun alipayAndThePayPageAnswerUnpaidAndTheBalanceStays() {
        val charge = chargeScreen("13900050001")
        val amount = charge.findViewById<EditText>(R.id.et_amount)
        amount.setText("12.34")
        // Three decimals are refused, and so is 123456.78, so the field keeps 12.34.
        amount.setText("12.345")
        assertEquals("12.34", amount.text.toString())
        amount.setText("123456.78")
        assertEquals("12.34", amount.text.toString())
        assertEquals("¥12.34", text(charge, R.id.tv_total_price))
        amount.setText("")
        assertEquals("¥0.00", text(charge, R.id.tv_total_price))
        // The leading zero is dropped, so "05" becomes "5" and ¥5.00.
        amount.setText("05")
        assertEquals("5", amount.text.toString())
        assertEquals("¥5.00", text(charge, R.id.tv_total_price))
        val agreement = charge.findViewById<CheckBox>(R.id.cb_agreement)
        // Makes sure the agreement is unchecked, so the first buy is refused.
        if (agreement.isChecked) AppDriver.click(charge.findViewById(R.id.tv_check_agreement))
        AppDriver.click(charge.findViewById(R.id.btn_buy))
        awaitToast("请选仔细阅读并同意《支付服务协议》")
        AppDriver.click(charge.findViewById(R.id.tv_check_agreement))
        AppDriver.waitUntil(700) { false }
        AppDriver.click(charge.findViewById(R.id.btn_buy))
        awaitToast("支付宝支付不可用，未付款")
        // An unpaid charge leaves the balance at 0.00, both on screen and in the stored user.
        assertEquals("0.00", text(charge, R.id.tv_balance))
        assertEquals(0L, (StubBackend.user("13900050001")["balance"] as Number).toLong())

        // 网页支付 opens the stand-in's pay page for the order, which takes no payment either.
        AppDriver.click(rows(charge.findViewById(R.id.recycler_view_pay_way), 3)[1].findViewById(R.id.ll_root))
        AppDriver.waitUntil(700) { false }
        AppDriver.click(charge.findViewById(R.id.btn_buy))
        var page: Intent? = null
        // Polls the started activities until one appears. That must be an ACTION_VIEW of the local
        // pay page for this order.
        assertTrue(AppDriver.waitUntil { page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; page != null })
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        assertTrue(page!!.dataString!!.startsWith("http://127.0.0.1:${StubBackend.port()}/h5/pay.html?out_trade_no="))
        // Confirming the dialog after the page still credits nothing.
        AppDriver.click((AppDriver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        AppDriver.settle()
        assertEquals("0.00", text(charge, R.id.tv_balance))
    }

    @Test
    fun quickPayGoesThroughTheBankListToBindingWhichIsRefused() {
        val charge = chargeScreen("13900050002")
        charge.findViewById<EditText>(R.id.et_amount).setText("50")
        if (!charge.findViewById<CheckBox>(R.id.cb_agreement).isChecked) AppDriver.click(charge.findViewById(R.id.tv_check_agreement))
        AppDriver.click(rows(charge.findViewById(R.id.recycler_view_pay_way), 3)[2].findViewById(R.id.ll_root))
        AppDriver.click(charge.findViewById(R.id.btn_buy))
        val banks = AppDriver.awaitNext() as BankListActivity
        // The 50 entered reaches the bank list as 5000.
        assertEquals(5000L, banks.intent.getLongExtra("amount", 0))
        AppDriver.click(rows(banks.findViewById(R.id.recycler_view), 3)[0])
        val bind = AppDriver.awaitNext() as BankBindActivity
        fun submit(name: String, id: String, card: String, phone: String, toast: String) {
            bind.findViewById<EditText>(R.id.et_user_name).setText(name)
            bind.findViewById<EditText>(R.id.et_id_card).setText(id)
            bind.findViewById<EditText>(R.id.et_bank_card).setText(card)
            bind.findViewById<EditText>(R.id.et_phone).setText(phone)
            AppDriver.waitUntil(700) { false }
            AppDriver.click(bind.findViewById(R.id.btn_bind))
            awaitToast(toast)
        }
        // Each submit leaves the next field empty or wrong, so the matching toast names it. The
        // complete form is finally refused because quick pay is not open.
        submit("", "", "", "", "请输入持卡人姓名")
        submit("张三", "12345", "6222020000000000", "13900050002", "请输入身份证号码")
        submit("张三", "110101199001011234", "", "13900050002", "请输入银行卡号")
        submit("张三", "110101199001011234", "6222020000000000", "1390005", "请输入银行预留手机号")
        submit("张三", "110101199001011234", "6222020000000000", "13900050002", "银行卡快捷支付未开通")
    }
}
