/*
 * Shows one order's details. The order id from the intent extras is placed on the view model in
 * initView, and initData then calls loadData. Two LiveData observers drive the screen: loadState
 * shows or hides the loading indicator and toasts, and orderRep fills in the goods, status,
 * address, order number and shipping sections. It also wires copy-to-clipboard buttons for the
 * order and express numbers.
 */
package com.bridalix.app.ui.activity.order

import android.content.ClipData
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityOrderDetailBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.SysServiceHelper
import com.bridalix.app.utils.ToastHelper

class OrderDetailActivity : BaseActivity() {
    private val viewModel by viewModels<OrderDetailViewModel>()
    /**1.创建binding对象并设置为页面内容*/
    private val binding: ActivityOrderDetailBinding by lazy {
        // Reflection calls the binding class's static inflate(LayoutInflater), which is why invoke
        // receives null as its receiver.
        val binding = ActivityOrderDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityOrderDetailBinding
        // Because this runs inside lazy, the content view is set on the first access to binding,
        // not when the activity is created.
        setContentView(binding.root)
        binding
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        //1.解析传递参数
        viewModel.orderId = intent.extras?.getString("orderId", "").string

        //2.初始化界面
        binding.toolBar.setLeftClickListener {
            finish()
        }
        //申请售后
        binding.btnApplyBack.clickWithTrigger{
        }
    }

    override fun initData() {
        viewModel.loadData()
    }

    override fun startObserve() {
        //业务加载结果监听
        viewModel.loadState.observeKt {
            // Success and Fail both hide the loading indicator before showing their toast; Loading
            // only shows it with the given message.
            when(it){
                is LoadState.Loading -> showLoading(it.message)
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
            }
        }

        //根据接口返回结果更新页面信息
        viewModel.orderRep.observeKt {
            //商品信息
            ImageLoaderHelper.loadImage(binding.layoutGoods.ivCover.context,it.imgUrl.string,binding.layoutGoods.ivCover)
            binding.layoutGoods.tvName.text = it.goodsName.string
            binding.layoutGoods.tvStandards.text = it.standards.string
            // The price text is the money_prefix string followed by whatever AmountUtils.changeF2Y
            // returns for goodsPrice.
            binding.layoutGoods.tvAmount.text = applicationContext.text(R.string.money_prefix) + AmountUtils.changeF2Y(it.goodsPrice)
            //订单状态和订单时间
            binding.tvOrderStatus.text = when(it.status){
                0 -> "待支付"
                1 -> "待发货"
                2 -> "待收货"
                3 -> "已完成"
                4 -> "已取消"
                else -> ""
            }
            // Status 0 has no time title, so it gets an empty string, the same as unknown codes.
            binding.tvTimeTitle.text = when(it.status){
                1 -> "订单时间"
                2 -> "发货时间"
                3 -> "完成时间"
                4 -> "取消时间"
                else -> ""
            }
            //收货地址
            when(it.telephoneBill){
                // A telephoneBill of 0 shows the address block and 1 hides it; any other value
                // leaves the current visibility unchanged.
                0 -> {
                    binding.llGetAddress.visibility = true.toVisibility()
                }
                1 -> {
                    binding.llGetAddress.visibility = false.toVisibility()
                }
            }
            // The path description is prepended with no separator, and only when it is non-null.
            binding.tvAddress.text = StringBuilder().apply {
                if (null != it.addressPathDes) {
                    append(it.addressPathDes)
                }
                append(it.detailAddress)
            }.toString()
            // A space and the name follow the mobile number only when the name is non-empty.
            binding.tvAddressUser.text = StringBuilder().apply {
                append(it.mobile)
                if (!it.name.isNullOrEmpty()) {
                    append(" ").append(it.name)
                }
            }.toString()
            //备注信息
            binding.tvRemark.text = it.remark
            //订单信息
            binding.ivCopyOrderNo.visibility = it.id.string.isNotEmpty().toVisibility()
            // The listener is reattached on every orderRep emission, so the lambda copies the id
            // from the latest order.
            binding.ivCopyOrderNo.clickWithTrigger { _ ->
                val clipboardManager = SysServiceHelper.getClipboardManager(this)
                val clip = ClipData.newPlainText("text", it.id.string)
                clipboardManager.setPrimaryClip(clip)
                ToastHelper.show("订单号已经复制")
            }
            binding.ivCopyKdNo.visibility = it.postNo.string.isNotEmpty().toVisibility()
            binding.ivCopyKdNo.clickWithTrigger { _ ->
                val clipboardManager = SysServiceHelper.getClipboardManager(this)
                val clip = ClipData.newPlainText("text", it.postNo.string)
                clipboardManager.setPrimaryClip(clip)
                ToastHelper.show("快递号已经复制")
            }

            binding.tvOrderNo.text = it.id
            // The timestamp is scaled by 1000 before formatting, for example 1700000000 becomes
            // 1700000000000; a null time is passed as 0.
            binding.tvCreateTime.text = DateUtils.timeToDate((it.createTime ?: 0L)*1000)
            //快递信息
            binding.tvKdWay.text = it.postMethodName
            binding.tvKdNo.text = it.postNo
            // The send date is taken from updateTime, not from a dedicated shipping field.
            binding.tvSendDate.text = DateUtils.timeToDate((it.updateTime ?: 0L)*1000)
            // The shipping method and number rows are shown only for status 2 or 3.
            val isSendGood = (it.status == 2 || it.status == 3).toVisibility();
            binding.llPostWay.visibility = isSendGood
            binding.llPostNo.visibility = isSendGood
        }
    }
}
