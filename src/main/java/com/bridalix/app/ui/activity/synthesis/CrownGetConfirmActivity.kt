/*
 * Shows a confirmation screen for exchanging goods for a crown and submits that exchange. The
 * goods arrive as a JSON string in the "list" intent extra, which is parsed again wherever it is
 * needed instead of being stored. A delivery address comes either from the view model's
 * default-address request or from the address list screen through LiveDataBus. The view model's
 * address LiveData drives the address fields and whether submit is enabled. A successful exchange
 * broadcasts a refresh event and closes the screen.
 */
package com.bridalix.app.ui.activity.synthesis

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.bean.Address
import com.bridalix.app.bean.Goods
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityCrownGetConfirmBinding
import com.bridalix.app.databinding.LayoutItemGetGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.ext.viewBinding
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.address.AddressListActivity
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.StringHelper
import com.bridalix.app.utils.ToastHelper
import java.lang.reflect.Type

/**
 * Description:皇冠兑换确认
 */
class CrownGetConfirmActivity : BaseActivity() {

    private val binding: ActivityCrownGetConfirmBinding by viewBinding()
    private val viewModel: CrownGetViewModel by viewModels()

    override fun setLayoutId(): Int = R.layout.activity_crown_get_confirm

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        // Opens the address list in select mode; the chosen address returns through the
        // "SELECT_ADDRESS" bus event observed in startObserve.
        binding.llAddress.clickWithTrigger {
            SkipToHelper.initialized(applicationContext)
                .skipToActivity(AddressListActivity::class.java, Bundle().apply {
                    putBoolean("select", true)
                })
        }
        // The list is parsed from the extras again at click time, and the button is enabled only
        // by the address observer below.
        binding.btnSubmit.clickWithTrigger {
            // The launching screen must supply the "list" extra; if it is absent, the !! throws.
            val json = intent.extras?.getString("list")!!
            val type: Type = JsonHelper.ParameterizedTypeImpl(Goods::class.java)
            // A malformed string, or a null result caught through the !!, falls back to an empty
            // list instead of crashing here.
            val list = try {
                JsonHelper.jsonG.fromJson<List<Goods>>(json, type)!!
            } catch (e: Exception) {
                arrayListOf<Goods>()
            }
            viewModel.submit(list)
        }
    }

    override fun initData() {
        val json = intent.extras?.getString("list")!!
        val type: Type = JsonHelper.ParameterizedTypeImpl(Goods::class.java)
        val list = try {
            JsonHelper.jsonG.fromJson<List<Goods>>(json, type)!!
        } catch (e: Exception) {
            arrayListOf<Goods>()
        }
        // Each goods item becomes one row appended to llGoods, in list order.
        for (goods in list) {
            addGoodsView(goods)
        }
        // The result arrives through viewModel.address, not as a return value.
        viewModel.getDefaultAddress()

        /**
         * 更新总价格
         */
        binding.tvTotalPrice.text = "${list[0].synthesisLevel}级皇冠x1"
    }

    override fun startObserve() {
        LiveDataBus
            .withStickiness<Any?>("SELECT_ADDRESS")
            .observe(this) {
                // The payload is cast to Address, so any other type posted on this key throws
                // ClassCastException.
                viewModel.setAddress(it as Address)
            }

        LiveDataBus
            .withStickiness<Any?>("REFRESH_SUCCESS_CALLBACK_ADDRESS")
            .observe(this) {
                // When addresses are changed elsewhere, the default address is reloaded and the
                // address observer runs again.
                viewModel.getDefaultAddress()
            }

        // Reports the state of the view model's other requests, such as the address lookup; a
        // failure only shows a toast.
        viewModel.loadState.observeKt { state ->
            when (state) {
                is LoadState.Loading -> showLoading(state.message)
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(state.message)
                }

                is LoadState.Success -> hideLoading()
            }
        }

        viewModel.exchangeLoadState.observeKt { state ->
            when (state) {
                is LoadState.Loading -> showLoading(state.message)
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(state.message)
                }

                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess("兑换成功，请到订单查看")
                    LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_CROWN")
                    finish()
                }
            }
        }

        viewModel.address.observeKt {
            // An address is usable only if it is non-null and has a non-empty id; otherwise the
            // fields are cleared and submit is disabled.
            if (it != null && it.id.isNotEmpty()) {
                val json = intent.extras?.getString("list")!!
                val type: Type = JsonHelper.ParameterizedTypeImpl(Goods::class.java)

                val list = try {
                    JsonHelper.jsonG.fromJson<List<Goods>>(json, type)!!
                } catch (e: Exception) {
                    arrayListOf<Goods>()
                }

                binding.tvName.text = it.name
                binding.tvPhone.text = StringHelper.hidden(it.mobile, 4, '*')
                // The path description and the detail address are joined with no separator.
                binding.tvAddress.text = "${it.addressPathDes}${it.detailAddress}"

                /**
                 * 更新总价格
                 */
                binding.tvTotalPrice.text = "${list[0].synthesisLevel}级皇冠x1"

                binding.btnSubmit.isEnabled = true
            } else {
                binding.tvName.text = null
                binding.tvPhone.text = null
                binding.tvAddress.text = null
                binding.btnSubmit.isEnabled = false
            }
        }
    }

    /**
     * 添加商品
     */
    private fun addGoodsView(item: Goods) {
        // The row is inflated without a parent, so it takes its layout params when addView
        // attaches it. Its price text is the money_prefix string followed by
        // AmountUtils.changeF2Y(item.price).
        val itemView = View.inflate(applicationContext, R.layout.layout_item_get_goods, null)
        val itemBinding = LayoutItemGetGoodsBinding.bind(itemView)

        /**
         * 商品封面
         */
        ImageLoaderHelper.loadImage(
            applicationContext,
            item.imgUrlList[0].string(),
            itemBinding.ivCover,
        )

        /**
         * 商品名称
         */
        itemBinding.tvName.text = item.name

        /**
         * 商品标准
         */
        itemBinding.tvStandards.text = item.standards

        /**
         * 商品数量
         */
        itemBinding.tvNum.text = StringHelper.append("x", item.count)

        /**
         * 商品价格
         */
        itemBinding.tvAmount.text = StringHelper.append(
            applicationContext.text(R.string.money_prefix),
            AmountUtils.changeF2Y(item.price)
        )
        binding.llGoods.addView(itemView)
    }

}
