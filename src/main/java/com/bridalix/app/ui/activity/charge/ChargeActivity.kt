/*
 * Runs a top-up screen where the user types an amount, picks a payment way from a list, agrees to
 * the payment terms and starts a payment. The amount field is filtered as the user types and sent
 * to ChargeViewModel as a Long through setAmount. Clicking an item in the pay-way list stores it
 * in viewModel.payWay, and both the buy button and the payOrder observer branch on its payType. A
 * created order is then handed to the Alipay SDK or opened as a URI in another app. The user info,
 * and so the balance, is reloaded on every resume and after each payment dialog.
 */
package com.bridalix.app.ui.activity.charge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.bean.PayOrder
import com.bridalix.app.bean.PayWay
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityChargeBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.click
import com.bridalix.app.ext.isPayAgreement
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.adapter.PayWayAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.wechat.WechatManager
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.xuexiang.xui.widget.dialog.DialogLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChargeActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so the screen's content is
     * set when initView first touches binding.
     */
    private val binding by lazy { ActivityChargeBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel by viewModels<ChargeViewModel>()

    private lateinit var payWayAdapter: PayWayAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_charge
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        initPayWayListView()
        //客服
        binding.tvCustomer.clickWithTrigger {
            val wxApi = WechatManager.getInstance().getWxApi()
            // The chat request is sent only when the installed WeChat reports an API level at or
            // above the SDK's constant for this feature.
            val isOpen: Boolean = wxApi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT
            if (isOpen) {
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID"
                req.url = Api.CustomerService()
                wxApi.sendReq(req)
            } else {
                ToastHelper.show("不支持拉起客服会话")
            }
        }
        //协议
        binding.cbAgreement.isChecked = isPayAgreement
        binding.tvCheckAgreement.click {
            // Changing isChecked here also fires the listener set on cbAgreement, which writes the
            // same value again.
            binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
            isPayAgreement = binding.cbAgreement.isChecked
        }
        binding.tvAgreement.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).run {
                skipToActivity(WebActivity::class.java, Bundle().apply { putString("url", Api.SERVICE_URL()) })
            }
        }
        binding.cbAgreement.setOnCheckedChangeListener { compoundButton, b -> isPayAgreement = b }
        //内容金额
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            private var previousText = ""

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Calling setText inside this callback runs the watcher again with the new text. The
            // loop ends because the restored or trimmed text passes the checks on that second run.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Clearing the field resets the view model amount to zero.
                if (text.isEmpty()) {
                    previousText = ""
                    viewModel.setAmount(0L)
                    return
                }
                //金钱的正则表达式
                if (!text.matches(Regex("^\\d+(\\.\\d{0,2})?\$"))) {
                    binding.etAmount.setText(previousText)
                    binding.etAmount.setSelection(previousText.length)
                } else {
                    // A leading zero not followed by a point is stripped, so "05" becomes "5". The
                    // call to setText then re-enters this method, and that run stores "5" and
                    // updates the amount.
                    if (text.startsWith("0") && !text.startsWith("0.") && text.length > 1) {
                        binding.etAmount.setText(text.substring(1))
                        binding.etAmount.setSelection(binding.etAmount.text.string().length)
                        return
                    }
                    // Accepted text is capped at 8 characters, counting the point. "12345678" is
                    // accepted, but typing a ninth digit restores the previous text.
                    if (text.length < 9) {
                        previousText = text
                        // The text is converted by AmountUtils.changeY2F, and the result is passed
                        // to the view model as a Long.
                        viewModel.setAmount(AmountUtils.changeY2F(text).toLong())
                        return
                    } else {
                        binding.etAmount.setText(previousText)
                        binding.etAmount.setSelection(previousText.length)
                    }
                }
            }
        })
        //立即购买
        binding.btnBuy.clickWithTrigger {
            if (!binding.cbAgreement.isChecked) {
                ToastHelper.show("请选仔细阅读并同意《支付服务协议》")
                return@clickWithTrigger
            }
            // If no pay way has been picked yet, payWay is null, so the else branch creates an
            // order. A payType of 10 instead opens BankListActivity with the current amount under
            // the key "amount".
            if(viewModel.payWay?.payType==10){
                SkipToHelper.initialized(applicationContext).run {
                    skipToActivity(BankListActivity::class.java, Bundle().apply { putLong("amount",viewModel.amount.value!!) })
                }
            }else{
                viewModel.createPayOrder()
            }
        }
    }

    override fun initData() {
        viewModel.getPayWayList()
    }

    override fun startObserve() {
        viewModel.loadState.observeKt {
            when (it) {
                is LoadState.Loading -> showLoading(it.message)
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }
            }
        }
        viewModel.amount.observeKt {
            // The amount from the view model is shown with the money prefix after conversion by
            // AmountUtils.changeF2Y.
            binding.tvTotalPrice.text = "${applicationContext.text(R.string.money_prefix)}${AmountUtils.changeF2Y(it)}"
        }
        viewModel.payWayList.observeKt {
            // Buying stays disabled until the view model delivers at least one pay way.
            binding.btnBuy.isEnabled = it.isNotEmpty()
            payWayAdapter.setList(it)

        }
        viewModel.payOrder.observeKt {
            // Each emitted order starts a coroutine that branches on the pay way selected at that
            // moment.
            lifecycle.coroutineScope.launch {
                when (viewModel.payWay?.payType) {
                    0 -> {
                    }
                    1 -> {
                        // payV2 is called on the IO dispatcher so the main thread does not block
                        // while the SDK is handling the payment.
                        val aliPayResponse = withContext(Dispatchers.IO) { aliPay(it) }
                        // Only a resultStatus of "9000" leads to the confirmation dialog. Any
                        // other status shows the SDK's memo text as a toast.
                        if (aliPayResponse["resultStatus"] == "9000") {
                            DialogLoader.getInstance().showConfirmDialog(
                                this@ChargeActivity,
                                "是否支付成功？",
                                "支付成功",
                                { dialog, which ->
                                    dialog.cancel()
                                    // Both dialog buttons reload the user info, whichever outcome
                                    // the user chooses.
                                    viewModel.getUserInfo()
                                },
                                "支付失败",
                                { dialog, which ->
                                    dialog.cancel()
                                    viewModel.getUserInfo()
                                })
                        } else {
                            ToastHelper.show(aliPayResponse["memo"])
                        }
                    }
                    9 -> {
                        val uri: Uri =
                            Uri.parse(it.result.string()) //指定网址
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                        DialogLoader.getInstance().showConfirmDialog(this@ChargeActivity, "是否支付成功？",
                                "支付成功",
                                { dialog, which ->
                                    dialog.cancel()
                                    viewModel.getUserInfo()
                                },
                                "支付失败",
                                { dialog, which ->
                                    dialog.cancel()
                                    viewModel.getUserInfo()
                                })
                    }
                }
            }
        }
        viewModel.user.observeKt {
            binding.tvBalance.text = AmountUtils.changeF2Y(it.balance)
        }
    }

    /**
     * Reloading the user info here refreshes the balance when the user comes back from an external
     * payment app or from BankListActivity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.coroutineScope.cancel()
    }

    /**
     * 设置支付列表
     */
    private fun initPayWayListView() {
        payWayAdapter = PayWayAdapter().apply {
            onItemListener = object : PayWayAdapter.OnItemListener {
                override fun onItemClick(payWay: PayWay) {
                    // The chosen PayWay is read later, both by the buy button and by the payOrder
                    // observer.
                    viewModel.payWay = payWay
                }
            }
        }
        with(binding.recyclerViewPayWay) {
            addItemDecoration(SpacesItemDecoration().apply { setDividing(DensityUtils.dp2px(1)) })
            layoutManager = LinearLayoutManager(context)
            adapter = payWayAdapter
        }
    }

    /**
     * 支付宝支付业务
     */
    private fun aliPay(payOrder: PayOrder): Map<String, String> {
        val alipay = PayTask(this)
        // The returned map is read by its "resultStatus" and "memo" keys in the payOrder observer.
        return alipay.payV2(payOrder.result, true)
    }


}
