/*
 * Shows an order confirmation page for a list of Store items passed as a JSON string in the "list"
 * intent extra, and submits that order with a remark and the selected address. initData parses the
 * list, adds one row per item to llGoods, and asks StoreGetViewModel for the default address, the
 * freight and the freight description. startObserve fills the address, freight and total fields
 * from the view model's live data, and takes address changes from the LiveDataBus keys
 * "SELECT_ADDRESS" and "REFRESH_SUCCESS_CALLBACK_ADDRESS". The submit button is enabled only while
 * the observed address has a non-empty id. A successful order posts
 * "REFRESH_SUCCESS_CALLBACK_STORE" and opens TabActivity.
 */
package com.bridalix.app.ui.activity.store

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.bean.Address
import com.bridalix.app.bean.Store
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityGetConfirmBinding
import com.bridalix.app.databinding.LayoutItemGetGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.address.AddressListActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.StringHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.ViewUtils
import java.lang.reflect.Type

class StoreGetConfirmActivity : BaseActivity() {

    /**
     * The binding is inflated lazily, and its root becomes the content view the first time any
     * member of binding is read.
     */
    private val binding by lazy { ActivityGetConfirmBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    override fun setLayoutId(): Int {
        return R.layout.activity_get_confirm
    }

    private val viewModel by viewModels<StoreGetViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        // Opens the address list with "select" set to true; a selection that reaches the
        // SELECT_ADDRESS bus key is handled in startObserve.
        binding.llAddress.clickWithTrigger {
            SkipToHelper.initialized(applicationContext)
                .skipToActivity(
                    AddressListActivity::class.java,
                    Bundle().apply { putBoolean("select", true) })
        }
        binding.btnSubmit.clickWithTrigger {
            // The "list" extra is parsed again on each click, so every screen uses the same intent
            // data.
            val list = intent.extras?.getString("list")!!
            val listType: Type = JsonHelper.ParameterizedTypeImpl(Store::class.java)
            // If parsing throws, an empty list is used, so malformed JSON leads to a submit with
            // zero items.
            val lists: List<Store> = try {
                JsonHelper.jsonG.fromJson<MutableList<Store>>(list, listType)!!
            } catch (ex: Exception) {
                mutableListOf<Store>()
            }
            viewModel.submit(lists, ViewUtils.getText(binding.etRemark))
        }
    }

    override fun initData() {
        val list = intent.extras?.getString("list")!!
        val listType: Type = JsonHelper.ParameterizedTypeImpl(Store::class.java)
        val lists: List<Store> = try {
            JsonHelper.jsonG.fromJson<MutableList<Store>>(list, listType)!!
        } catch (ex: Exception) {
            mutableListOf<Store>()
        }
        // Rows are added in JSON order, and an empty list adds none.
        lists.forEach {
            addGoodsView(it)
        }
        viewModel.getDefaultAddress()
        viewModel.getFreight(lists)
        viewModel.getFreightDes()
    }

    /**
     * 添加商品界面
     * @param goods Store
     */
    private fun addGoodsView(goods: Store) {
        val pics = goods.imgUrl
        val itemView = View.inflate(applicationContext, R.layout.layout_item_get_goods, null)
        val itemViewBinding = LayoutItemGetGoodsBinding.bind(itemView)
        ImageLoaderHelper.loadImage(applicationContext, pics, itemViewBinding.ivCover)
        itemViewBinding.tvName.text = goods.name
        // The pin and star conditions are complements, so a card value of 1 selects the star and
        // any other value, null included, selects the pin.
        itemViewBinding.ivPin.visibility = (goods.card == null || goods.card != 1).toVisibility()
        itemViewBinding.ivPin.setImageDrawable(
            if (goods.level == null) null else when (goods.level) {
                1 -> drawable(applicationContext, R.mipmap.pin10)
                2 -> drawable(applicationContext, R.mipmap.pin9)
                3 -> drawable(applicationContext, R.mipmap.pin8)
                4 -> drawable(applicationContext, R.mipmap.pin7)
                5 -> drawable(applicationContext, R.mipmap.pin6)
                else -> null
            }
        )
        itemViewBinding.ivStar.visibility =
            (goods.card != null && goods.card == 1).toVisibility()
        itemViewBinding.ivStar.setImageDrawable(
            if (goods.level == null) null else when (goods.level!!) {
                1 -> drawable(applicationContext, R.mipmap.star1)
                2 -> drawable(applicationContext, R.mipmap.star2)
                3 -> drawable(applicationContext, R.mipmap.star3)
                4 -> drawable(applicationContext, R.mipmap.star4)
                5 -> drawable(applicationContext, R.mipmap.star5)
                else -> null
            }
        )
        // The price is converted by AmountUtils.changeF2Y and shown after the money_prefix string.
        itemViewBinding.tvAmount.text = StringHelper.append(
            text(applicationContext, R.string.money_prefix),
            AmountUtils.changeF2Y(goods.price)
        )
        binding.llGoods.addView(itemView)

    }

    override fun startObserve() {
        LiveDataBus.withStickiness<Any?>("SELECT_ADDRESS").observe(this) {
            viewModel.setAddress(it as Address)
        }
        LiveDataBus.withStickiness<Any?>("REFRESH_SUCCESS_CALLBACK_ADDRESS").observe(this) {
            viewModel.getDefaultAddress()
        }

        // Handles the view model's general requests, such as the address and freight calls, and
        // shows a failure message as a toast.
        observeKt(viewModel.loadState) {
            if (it is LoadState.Loading) {
                showLoading(it.message)
            } else if (it is LoadState.Fail) {
                hideLoading()
                ToastHelper.showFail(it.message)
            } else if (it is LoadState.Success) {
                hideLoading()
            }
        }

        // Handles the state of the submit request; only on success does it notify listeners and
        // move to TabActivity.
        observeKt(viewModel.orderLoadState) {
            if (it is LoadState.Loading) {
                showLoading(it.message)
            } else if (it is LoadState.Fail) {
                hideLoading()
                ToastHelper.showFail(it.message)
            } else if (it is LoadState.Success) {
                hideLoading()
                LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
                SkipToHelper.initialized(applicationContext)
                    .skipToActivity(TabActivity::class.java)
            }
        }
        observeKt(viewModel.address) {
            // An address counts only when it is non-null and has a non-empty id; otherwise the
            // fields are cleared and submit is disabled.
            if (it != null && it.id.isNotEmpty()) {
                val list = intent.extras?.getString("list")!!
                val listType: Type = JsonHelper.ParameterizedTypeImpl(Store::class.java)
                val lists: List<Store> = try {
                    JsonHelper.jsonG.fromJson<MutableList<Store>>(list, listType)!!
                } catch (ex: Exception) {
                    mutableListOf<Store>()
                }
                binding.tvName.text = it.name
                // The mobile number is masked through StringHelper.hidden, using 4 and '*'.
                binding.tvPhone.text = StringHelper.hidden(it.mobile, 4, '*')
                binding.tvAddress.text = it.addressPathDes + it.detailAddress
                // The total is built from the freight value alone, and the item prices are not
                // added.
                binding.tvTotalPrice.text =
                    text(applicationContext, R.string.money_prefix) + AmountUtils.changeF2Y(viewModel.freight.value)
                // The count is the number of parsed entries, so three stores give "共3件商品".
                binding.tvTotalDesc.text = "共${lists.size}件商品"
                binding.btnSubmit.isEnabled = true
            } else {
                binding.tvName.text = null
                binding.tvPhone.text = null
                binding.tvAddress.text = null
                binding.btnSubmit.isEnabled = false
            }
        }

        observeKt(viewModel.freight) {
            // Both the freight line and the total are updated here, so the total is correct
            // whether the address or the freight arrives last.
            binding.tvFreight.text = "${AmountUtils.changeF2Y(it)}元"
            binding.tvTotalPrice.text =
                text(applicationContext, R.string.money_prefix) + AmountUtils.changeF2Y(viewModel.freight.value)
        }
        observeKt(viewModel.freightDes) {
            binding.tvDesc.text = it
        }
    }
}
