/*
 * Runs a product detail screen: an auto-scrolling image banner, name, price, spec and freight, a
 * vertical list of detail images, and a purchase panel that slides up from the bottom. initView
 * sets up the toolbar, the lists and the click handlers. initData passes the fields from the
 * launching intent to GoodsDetailViewModel and asks it for full details when an id is present.
 * startObserve draws whatever the view model publishes. The quantity in buyCount is shared by the
 * panel's minus and plus buttons and by the price totals, which redraw when it changes to a
 * positive value.
 */
package com.bridalix.app.ui.activity.goods

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.GoodsStandardColor
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityGoodsDetailBinding
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.color
import com.bridalix.app.ext.string
import com.bridalix.app.ext.stringDefault
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ext.viewBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.logger.LogHelper
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.adapter.DetailBannerAdapter
import com.bridalix.app.ui.adapter.DetailImgAdapter
import com.bridalix.app.ui.adapter.StandardColorAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.StatusBarUtil
import com.bridalix.app.utils.StringHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.ToolBarHelper
import com.bridalix.app.widget.FigureIndicatorView
import com.zhpan.indicator.base.IIndicator
import kotlin.math.abs

/**
 * 商品详情
 */
class GoodsDetailActivity : BaseActivity() {

    private val binding: ActivityGoodsDetailBinding by viewBinding()

    private val viewModel by viewModels<GoodsDetailViewModel>()

    /**
     * Created in initBanner; its pages come from the goods observer through
     * bannerViewpager.refreshData.
     */
    private lateinit var detailBannerAdapter: DetailBannerAdapter

    /**
     * Created in initDetailImg and filled by the goods observer, so it must be assigned before
     * that observer first fires.
     */
    private lateinit var detailImgAdapter: DetailImgAdapter

    /**
     * Created in initView and filled by the goods observer with a single spec chip.
     */
    private lateinit var standardColorAdapter: StandardColorAdapter

    override fun setLayoutId(): Int {
        // Sets isTransparentForWindow to false as a side effect before the layout id is returned.
        isTransparentForWindow = false
        return R.layout.activity_goods_detail
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar starts transparent with no title; handleTopBarChange repaints it as the page
        // scrolls.
        ToolBarHelper.setDefault(binding.toolBarLayout.toolBar, this)
        ToolBarHelper.setLeftIcon(binding.toolBarLayout.toolBar, R.mipmap.style_arrow_back_3)
        ToolBarHelper.setBackgroundColor(binding.toolBarLayout.toolBar, Color.TRANSPARENT)
        ToolBarHelper.setTitleText(binding.toolBarLayout.toolBar, "")
        StatusBarUtil.setColor(this, applicationContext.color(R.color.white))

        initBanner()
        initDetailImg()
        handleTopBarChange()

        // Opening the panel resets the quantity to 1, so each purchase starts from a single item.
        binding.bottomLayout.btnBuy.clickWithTrigger {
            opeBottom()
        }

        // Tapping the dimmed mask behind the panel closes it.
        binding.layoutMask.click {
            closeBottom()
        }

        standardColorAdapter = StandardColorAdapter()

        // The spec chips sit in a horizontal row with 5dp between items and no outer padding.
        binding.layoutBuy.recyclerView.apply {
            layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacesItemDecoration().apply {
                top = DensityUtils.dp2px(0)
                bottom = DensityUtils.dp2px(0)
                left = DensityUtils.dp2px(0)
                right = DensityUtils.dp2px(0)
                dividing = DensityUtils.dp2px(5)
            })
            adapter = standardColorAdapter
        }

        binding.layoutBuy.ivCut.click {
            // The count never drops below 1. The text is rewritten even when the count stays at 1.
            if(viewModel.buyCount.value!! > 1) {
                viewModel.setBuyCount(viewModel.buyCount.value!! - 1)
            }
            binding.layoutBuy.tvCount.text = viewModel.buyCount.value.toString()
        }

        binding.layoutBuy.ivAdd.click {
            // The count is capped at 10. At the cap the handler returns before touching the count
            // or the text.
            if(viewModel.buyCount.value!! == 10){
                return@click
            }
            viewModel.setBuyCount(viewModel.buyCount.value!! + 1)
            binding.layoutBuy.tvCount.text = string(viewModel.buyCount.value)
        }

        binding.layoutBuy.btnBuy.clickWithTrigger {
            // A user who is not logged in is sent to LoginByPhoneActivity, and no purchase is
            // started.
            if(!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(applicationContext).skipToActivity(LoginByPhoneActivity::class.java)
                return@clickWithTrigger
            }

            viewModel.buyGoods()
        }
    }

    override fun initData() {
        // string(...) wraps the nullable extras, so id, cover and name are never null.
        val id = string(intent.extras?.getString("id"))
        val cover = string(intent.extras?.getString("cover"))
        val name = string(intent.extras?.getString("name"))
        // Price defaults to 0 when the extra is absent.
        val price = intent.extras?.getLong("price",0)
        val showBuy = intent.extras?.getBoolean("showBuy",true)
        binding.bottomLayout.root.visibility = (showBuy ?: true).toVisibility()
        // The bar shows unless the caller passes showBuy = false.
        viewModel.setGoods(id, cover, name, price!!, showBuy ?: true)

        // Without an id, no detail request is made, and the screen keeps only what setGoods
        // received.
        if (id.isNotEmpty()) {
            viewModel.fetchGoodsDetail()
        }
    }

    private fun closeBottom() {
        // The Y delta runs from 0 to the panel's own full height, which slides it down out of view
        // over 300 ms.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The mask is hidden as soon as the closing animation starts, not when it ends.
                binding.layoutMask.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        translateAnimation.duration = 300
        binding.layoutBuy.root.visibility = View.GONE
        binding.layoutBuy.root.animation = translateAnimation
    }

    private fun opeBottom() {
        // Both the stored count and the shown count restart at 1.
        viewModel.setBuyCount(1)
        binding.layoutBuy.tvCount.text = "1"

        // The Y delta runs from the panel's full height to 0, which slides it up into place.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The mask becomes visible only after the panel finishes sliding in.
                binding.layoutMask.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        translateAnimation.duration = 300
        binding.layoutBuy.root.visibility = View.VISIBLE
        binding.layoutBuy.root.animation = translateAnimation
    }

    /**
     * Draws the unit price and the total price in the panel with the same size and colour
     * settings. It runs from the buyCount observer, so it reflects the latest quantity.
     */
    private fun showPrice(){
        binding.layoutBuy.priceView.apply {
            space = DensityUtils.dp2px(2)
            prefixTextSize = DensityUtils.sp2px(8)
            priceTextSize = DensityUtils.sp2px(17)

            prefixTextColor = color(R.color.colorPrimary1)
            priceTextColor = color(R.color.colorPrimary1)
            val price = AmountUtils.changeF2Y(viewModel.goods.value?.price)
            priceText = price
            refresh()
        }

        binding.layoutBuy.priceViewTotal.apply {
            space = DensityUtils.dp2px(2)
            prefixTextSize = DensityUtils.sp2px(8)
            priceTextSize = DensityUtils.sp2px(17)

            prefixTextColor = color(R.color.colorPrimary1)
            priceTextColor = color(R.color.colorPrimary1)

            // The total is price times quantity before conversion. For example, a price of 1990
            // with a count of 3 passes 5970 to changeF2Y. A missing goods value counts as 0 and a
            // missing count as 1.
            val price = AmountUtils.changeF2Y((viewModel.goods.value?.price ?: 0L) * (viewModel.buyCount.value ?: 1).toLong())
            priceText = price
            refresh()
        }
    }

    private fun initStatusView() {

    }

    override fun startObserve() {
        // Tracks the detail request. Fail and Success both close the loading dialog and show the
        // state's message.
        viewModel.loadState.observeKt {
            when (it) {
                is LoadState.Loading -> {
                    showLoading(it.message)
                }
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

        // Tracks the purchase. On success it shows a fixed message and sends the
        // REFRESH_SUCCESS_CALLBACK_STORE key on LiveDataBus so its listeners can reload.
        viewModel.buyState.observeKt {
            when (it) {
                is LoadState.Loading -> {
                    showLoading(it.message)
                }
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess("购买成功，请在仓库查看")
                    LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
                }
            }
        }

        // Each goods update fills both the page and the purchase panel, including the banner
        // images and the detail image list.
        viewModel.goods.observeKt { goods ->
            binding.tvName.text = goods.name
            binding.tvPrice.text = "价格：${AmountUtils.changeF2Y(goods.price)}元"
            binding.tvStandards.text = stringDefault(goods.standards, "默认")
            binding.tvPostAmount.text = StringHelper.append(AmountUtils.changeF2Y(goods.freight), "元")
            binding.bannerViewpager.refreshData(goods.imgUrlList)

            //添加一条默认颜色
            val standardColorList = mutableListOf<GoodsStandardColor>()
            // The chip list always holds exactly one entry: the standards text, or "默认" when it is
            // empty.
            standardColorList.add(GoodsStandardColor(stringDefault(goods.standards,"默认")))
            standardColorAdapter.setList(standardColorList)

            detailImgAdapter.setList(goods.imgDetailUrlList)

            binding.layoutBuy.tvName.text = goods.name
            binding.layoutBuy.tvStandards.text = goods.standards

            // The panel thumbnail uses the first banner image and is left unset when there are
            // none.
            if(goods.imgUrlList.isNotEmpty()){
                ImageLoaderHelper.loadImage(this, goods.imgUrlList[0], binding.layoutBuy.ivImg)
            }
        }

        viewModel.buyCount.observeKt {
            // Only a positive count redraws the prices.
            if(it > 0) {
                showPrice()
            }
        }
    }

    private fun initBanner() {
        detailBannerAdapter = DetailBannerAdapter()
        detailBannerAdapter.onClickListener = object : DetailBannerAdapter.OnClickListener {
            override fun onItemClick(position: Int) {
            }
        }

        // Pages advance every 5000 ms. registerLifecycleObserver ties the banner to this
        // activity's lifecycle, and create() must come after the adapter and indicator are set.
        binding.bannerViewpager.apply {
            setInterval(5000)
            setIndicatorGravity(4)
            setIndicatorSlideMode(0)
            setIndicatorView(setupIndicatorView())
            setAdapter(detailBannerAdapter)
            registerLifecycleObserver(lifecycle)
            create()
        }
    }

    private fun initDetailImg() {
        // Detail images are stacked vertically with 4dp spacing set on the adapter.
        detailImgAdapter = DetailImgAdapter().apply {
            space = DensityUtils.dp2px(4f)
        }
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = detailImgAdapter
        }
    }

    //配置指示器（个性化）
    private fun setupIndicatorView(): IIndicator {
        // Supplies the custom figure indicator that the banner uses in setIndicatorView.
        val indicatorView = FigureIndicatorView(applicationContext)
        return indicatorView
    }

    /**
     * Scales only the alpha channel and keeps red, green and blue. For example, Color.WHITE with
     * fraction 0.5 gives alpha (255 * 0.5).toInt() = 127.
     */
    private fun changeAlpha(originColor: Int, fraction: Float): Int {
        LogHelper.d("fraction:$fraction")
        val red = Color.red(originColor)
        val green = Color.green(originColor)
        val blue = Color.blue(originColor)
        val alpha = Color.alpha(originColor)
        val newAlpha = (alpha * fraction).toInt()
        return Color.argb(newAlpha, red, green, blue)
    }

    /**
     * 修改返回按钮icon和标题
     */
    private fun changeBackIcon(mActivity: GoodsDetailActivity, alpha: Float) {
        // Above 60% of the fade, the back icon switches and the title "商品详情" appears. At or below
        // it, the transparent-state arrow returns and the title is cleared.
        if ((alpha > 0.6f)) {
            //变换箭头颜色
            ToolBarHelper.setBackIcon(mActivity.binding.toolBarLayout.toolBar)
            //显示标题
            ToolBarHelper.setTitleText(mActivity.binding.toolBarLayout.toolBar, "商品详情")
        } else {
            //不显示标题
            ToolBarHelper.setTitleText(mActivity.binding.toolBarLayout.toolBar, "")
            ToolBarHelper.setLeftIcon(mActivity.binding.toolBarLayout.toolBar,R.mipmap.style_arrow_back_3)
        }
    }

    private fun handleTopBarChange() {
        val mActivity = this
        // The offset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses.
        binding.topView.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            LogHelper.d("offset:$offset")
            //总的高度
            val totalScrollRange: Int =
                mActivity.binding.bannerViewpager.measuredHeight + mActivity.binding.tvName.measuredHeight

            // Past that distance no update is made, so the toolbar keeps its last colour and icon.
            // For example, with heights 600 and 60 the range is 660. An offset of -330 gives alpha
            // 0.5, a half-opaque white bar and no title. An offset of -462 gives 0.7 and shows the
            // title.
            if (abs(offset) <= totalScrollRange) {
                val alpha: Float = abs(offset * 1.0f) / totalScrollRange
                //背景修改透明度
                ToolBarHelper.setBackgroundColor(
                    mActivity.binding.toolBarLayout.toolBar, changeAlpha(Color.WHITE, alpha)
                )

                changeBackIcon(mActivity, alpha)
            }
        })
    }

}
