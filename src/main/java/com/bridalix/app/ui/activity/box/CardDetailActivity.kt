/*
 * Drives a detail screen for one box: it shows the box cover and info, and two slide-up panels,
 * one for buying or opening the box and one for the open-record list. initData puts the intent's
 * "id" into BoxDetailViewModel and starts the fetches. startObserve then copies each LiveData
 * result into the views. A new currentBox also starts the amount calculation, the red-bag lookup
 * and the record list. Checkbox choices are saved through remmenberOpenType, remmenberOpenContract
 * and BaseUserManager, and are reapplied in initBottomOpenLayout and again in every onResume. An
 * openResult closes the buy panel and moves to either the animation screen or the result screen.
 */
package com.bridalix.app.ui.activity.box

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.constant.Config
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityCardDetailBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.remmenberOpenContract
import com.bridalix.app.ext.remmenberOpenCount
import com.bridalix.app.ext.remmenberOpenType
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ext.toVisibility2
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.redpack.RedBagSelectActivity
import com.bridalix.app.ui.adapter.BoxOpenRecordAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CardDetailActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also calls setContentView with its root. So
     * whichever line touches binding first attaches the view hierarchy.
     */
    val binding: ActivityCardDetailBinding by lazy { ActivityCardDetailBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun setLayoutId(): Int = R.layout.activity_card_detail

    private val viewModel: BoxDetailViewModel by viewModels()

    override fun setStatusBar() {
        isDarkStatusBarText = false
        super.setStatusBar()
    }

    /**
     * Loaded in initView from R.anim.box_show. It is replayed on llCover in onResume and each time
     * a cover image finishes loading, and cleared from llCover in onStop.
     */
    lateinit var translateAnimation: Animation

    /**
     * Wires the panels and buttons before any data arrives. startAnim is called here, so the open
     * button's pulse is already running when onResume restarts it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        translateAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.box_show)
        binding.toolBar.setLeftClickListener { finish() }
        initOpenRecordLayout()
        initRefreshLayout()
        initBottomOpenLayout()
        initBottomRecordListView()
        // Asks for the record list before sliding the record panel up, so the request is already
        // made when the panel appears.
        binding.btnOpenRecord.clickWithTrigger {
            viewModel.getOpenRecordList()
            openRecord()
        }
        // A user who is not logged in is sent to LoginByPhoneActivity and nothing else happens.
        // Otherwise user, box and red-bag data are fetched again and the buy count is reset to the
        // remembered count before the panel opens.
        binding.btnOpen.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(applicationContext).skipToActivity(LoginByPhoneActivity::class.java)
                return@clickWithTrigger
            }
            viewModel.getUserInfo()
            viewModel.fetchBoxItem()
            viewModel.getRedBag()
            viewModel.setBuyCount(remmenberOpenCount)
            openBottom()
        }
        startAnim()
        // Both this button and btnGoTujian do nothing while currentBox is null. When a box is
        // present, it is serialized with JsonHelper and passed to the target activity under the
        // key "box".
        binding.btnGoGailv.clickWithTrigger {
            if (viewModel.currentBox.value == null) return@clickWithTrigger
            SkipToHelper.initialized(applicationContext).skipToActivity(CardGailvActivity::class.java, Bundle().apply {
                putString("box", JsonHelper.toJson(viewModel.currentBox.value!!))
            })
        }
        binding.btnGoTujian.clickWithTrigger {
            if (viewModel.currentBox.value == null) return@clickWithTrigger
            SkipToHelper.initialized(applicationContext).skipToActivity(CardTuJianActivity::class.java, Bundle().apply {
                putString("box", JsonHelper.toJson(viewModel.currentBox.value!!))
            })
        }
    }

    /**
     * Restores every saved choice into the buy panel, then attaches listeners that write changes
     * back. The initial isChecked assignments run before the listeners exist, so restoring does
     * not trigger them.
     */
    private fun initBottomOpenLayout() {
        binding.layoutBottomOpen.llBao.visibility = false.toVisibility()
        binding.layoutBottomOpen.cbAgreement.isChecked = remmenberOpenContract
        binding.layoutBottomOpen.cbAnim1.isChecked = BaseUserManager.isRemmenberCloseSound()
        binding.layoutBottomOpen.cbAnim2.isChecked = BaseUserManager.isRemmenberCloseAnim()
        binding.layoutBottomOpen.cbAnim3.isChecked = BaseUserManager.isRemmenberHidden()
        binding.layoutBottomOpen.cbDikou.isChecked = remmenberOpenType == 1
        binding.layoutBottomOpen.cbBalanceDikou.isChecked = remmenberOpenType == 0
        // cbDikou and cbBalanceDikou act as a pair. Tapping a checked cbDikou unchecks it, which
        // sets cbBalanceDikou to true; that listener stores remmenberOpenType = 0 and sets cbDikou
        // to false, which changes nothing. CompoundButton only notifies on a real state change, so
        // the chain stops after one bounce and exactly one of the two boxes stays checked.
        binding.layoutBottomOpen.cbDikou.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layoutBottomOpen.cbBalanceDikou.isChecked = !isChecked
            if (isChecked) {
                remmenberOpenType = 1
            }
        }
        binding.layoutBottomOpen.cbBalanceDikou.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layoutBottomOpen.cbDikou.isChecked = !isChecked
            if (isChecked) {
                remmenberOpenType = 0
            }
        }
        // This handler stores the agreement state whenever the checkbox changes, including when
        // the change comes from tvCheckAgreement or onResume.
        binding.layoutBottomOpen.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked -> remmenberOpenContract = isChecked }
        // Each change to the count also refetches the red bag, because the amount sent for red-bag
        // selection depends on the count.
        binding.layoutBottomOpen.ivCut.click {
            viewModel.cutBuyCount()
            viewModel.getRedBag()
        }
        binding.layoutBottomOpen.ivAdd.click {
            viewModel.addBuyCount()
            viewModel.getRedBag()
        }
        binding.layoutBottomOpen.layoutMask.click {
            closeBottom()
        }
        // Tapping the text toggles the checkbox like tapping the box itself. The explicit store
        // that follows repeats the value the checkbox listener has already saved.
        binding.layoutBottomOpen.tvCheckAgreement.click {
            binding.layoutBottomOpen.cbAgreement.isChecked = !binding.layoutBottomOpen.cbAgreement.isChecked
            remmenberOpenContract = binding.layoutBottomOpen.cbAgreement.isChecked
        }
        binding.layoutBottomOpen.tvAgreement.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java, Bundle().apply {
                putString(
                    "url", Api.SERVICE_URL()
                )
            })
        }
        // With cbAnim3 checked, tvPrice and tvTotalPrice are hidden through toVisibility2. The
        // same rule is applied again whenever llAnim3 toggles the box.
        binding.layoutBottomOpen.tvPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
        binding.layoutBottomOpen.tvTotalPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
        // The llAnim rows toggle their checkbox and save the new state immediately, so the choice
        // survives a restart. cbAnim2 is later read by the openResult observer to pick the next
        // screen.
        binding.layoutBottomOpen.llAnim1.click {
            binding.layoutBottomOpen.cbAnim1.isChecked = !binding.layoutBottomOpen.cbAnim1.isChecked
            BaseUserManager.setRemmenberCloseSound(binding.layoutBottomOpen.cbAnim1.isChecked)
        }
        binding.layoutBottomOpen.llAnim2.click {
            binding.layoutBottomOpen.cbAnim2.isChecked = !binding.layoutBottomOpen.cbAnim2.isChecked
            BaseUserManager.setRemmenberCloseAnim(binding.layoutBottomOpen.cbAnim2.isChecked)
        }
        binding.layoutBottomOpen.llAnim3.click {
            binding.layoutBottomOpen.cbAnim3.isChecked = !binding.layoutBottomOpen.cbAnim3.isChecked
            BaseUserManager.setRemmenberHidden(binding.layoutBottomOpen.cbAnim3.isChecked)
            binding.layoutBottomOpen.tvPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
            binding.layoutBottomOpen.tvTotalPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
        }
        // Passes the box id and the current total amount to RedBagSelectActivity. The selection
        // returns through the sticky "SELECT_RED_PACK" bus event observed in startObserve.
        binding.layoutBottomOpen.llRedPack.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(RedBagSelectActivity::class.java, Bundle().apply {
                putString("boxId", viewModel.boxId)
                putLong("amount", viewModel.amount.value!!)
            })
        }
        // tvChannelPlus is hidden here, although the currentBox observer still fills in its text.
        binding.layoutBottomOpen.tvChannelPlus.visibility = (false).toVisibility()
        // Buying is blocked with a toast until the agreement checkbox is checked. Only then does
        // the view model start openBoxResult, whose outcome arrives through openResult.
        binding.layoutBottomOpen.btnBuy.clickWithTrigger {
            if (!binding.layoutBottomOpen.cbAgreement.isChecked) {
                ToastHelper.show("请选仔细阅读并同意《支付服务协议》")
                return@clickWithTrigger
            }
            viewModel.openBoxResult()
        }
    }

    /**
     * Tapping the record panel's mask closes it. Each tab sets viewModel.level to the tab's
     * position, 0 for the first tab through 4 for the fifth, and then reloads the list.
     */
    private fun initOpenRecordLayout() {
        binding.layoutOpenRecord.layoutMaskRecord.clickWithTrigger {
            closeRecord()
        }
        binding.layoutOpenRecord.tabOpenRecord.apply {
            addTab(newTab().apply {
                this.text = "全部"
            })
            addTab(newTab().apply {
                this.text = "5星"
            })
            addTab(newTab().apply {
                this.text = "4星"
            })
            addTab(newTab().apply {
                this.text = "3星"
            })
            addTab(newTab().apply {
                this.text = "2星"
            })
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.level = tab.position
                    viewModel.getOpenRecordList()
                }

                // Unselect and reselect are ignored, so tapping the tab that is already selected
                // does not reload the list.
                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
        }
    }

    /**
     * The adapter must be built here before startObserve delivers recordList, because that
     * observer reads the lateinit field. type is set to 3 before the adapter is attached.
     */
    private fun initBottomRecordListView() {
        boxOpenRecordAdapter = BoxOpenRecordAdapter()
        boxOpenRecordAdapter.type = 3
        binding.layoutOpenRecord.recyclerViewRecord.apply {
            // Spacing values are given in dp and converted with DensityUtils.dp2px, for example 10
            // dp between items and 8.5 dp at the top.
            addItemDecoration(SpacesItemDecoration().apply {
                setDividing(DensityUtils.dp2px(10))
                setLeft(DensityUtils.dp2px(13))
                setRight(DensityUtils.dp2px(17))
                setTop(DensityUtils.dp2px(8.5F))
                setBottom(DensityUtils.dp2px(14))
            })
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = boxOpenRecordAdapter
        }
    }

    /**
     * Pull-down calls getOpenRecordList and load-more calls getOpenRecordListMore. Both spinners
     * stay active until refreshState reports LoadFinish or NoMore.
     */
    private fun initRefreshLayout() {
        val refreshHeader = MaterialHeader(BaseApp.context())
        refreshHeader.setColorSchemeResources(R.color.base_app_theme_color)
        val refreshFooter = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14F)
            // A finish duration of 0 makes the footer end its loading state at once, without the
            // library's finish delay.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.layoutOpenRecord.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Allows the header to be dragged up to five times its own height.
            setHeaderMaxDragRate(5f)
            setRefreshHeader(refreshHeader)
            setRefreshFooter(refreshFooter)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getOpenRecordList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getOpenRecordListMore()
                }

            })
        }
    }

    /**
     * extras can be null, so the id passes through string() before it becomes boxId. The fetches
     * that follow use that boxId.
     */
    override fun initData() {
        val id = intent.extras?.getString("id")
        viewModel.boxId = id.string()
        viewModel.getUserInfo()
        viewModel.fetchBoxItem()
        viewModel.getRedBag()
        viewModel.setBuyCount(remmenberOpenCount)
    }

    /**
     * Null until startAnim creates it. The lifecycle methods below reach it with safe calls.
     */
    private var animator: ValueAnimator? = null

    /**
     * The checkboxes are set again from saved state here, because another screen may have changed
     * these values while this activity was in the background. Setting cbDikou or cbBalanceDikou
     * fires their listeners, which keeps the pair consistent.
     */
    override fun onResume() {
        super.onResume()
        binding.layoutBottomOpen.cbAgreement.isChecked = remmenberOpenContract
        binding.layoutBottomOpen.cbAnim1.isChecked = BaseUserManager.isRemmenberCloseSound()
        binding.layoutBottomOpen.cbAnim2.isChecked = BaseUserManager.isRemmenberCloseAnim()
        binding.layoutBottomOpen.cbAnim3.isChecked = BaseUserManager.isRemmenberHidden()
        binding.layoutBottomOpen.cbDikou.isChecked = remmenberOpenType == 1
        binding.layoutBottomOpen.cbBalanceDikou.isChecked = remmenberOpenType == 0
        // start() restarts the pulse from the beginning whether it was paused in onPause or
        // cancelled in onStop. The cover slide-in animation is replayed as well.
        animator?.start()
        binding.llCover.startAnimation(translateAnimation)
    }

    /**
     * Cancels the pulse and clears the cover animation while the activity is not visible. onResume
     * starts both again.
     */
    override fun onStop() {
        super.onStop()
        animator?.cancel()
        binding.llCover.clearAnimation()
    }

    override fun onPause() {
        super.onPause()
        animator?.pause()
    }

    /**
     * lateinit; assigned in initBottomRecordListView, and filled by the recordList observer.
     */
    lateinit var boxOpenRecordAdapter: BoxOpenRecordAdapter

    override fun startObserve() {
        // Sticky observation also delivers a red packet posted before this observer was attached.
        // A null value means no packet is selected, so the default red bag is fetched again
        // instead.
        LiveDataBus.withStickiness<RedPacket>("SELECT_RED_PACK").observe(this) {
            if (it == null) {
                viewModel.getRedBag()
                return@observe
            }
            viewModel.setSelectRedPacket(it)
        }
        // Loading shows the loading dialog with the state's message. Fail and Success both hide it
        // and show a toast in the matching style.
        viewModel.loadState.observeKt {
            if (it is LoadState.Loading) {
                showLoading(it.message)
            } else if (it is LoadState.Fail) {
                hideLoading()
                ToastHelper.showFail(it.message)
            } else if (it is LoadState.Success) {
                hideLoading()
                ToastHelper.showSuccess(it.message)
            }
        }
        // LoadFinish ends both the refresh and the load-more spinner at once. NoMore ends
        // load-more and marks the list as having no more data.
        viewModel.refreshState.observeKt {
            if (it is RefreshLayoutState.LoadFinish) {
                binding.layoutOpenRecord.refreshLayout.finishRefresh()
                binding.layoutOpenRecord.refreshLayout.finishLoadMore()
            } else if (it is RefreshLayoutState.NoMore) {
                //没有更多了
                binding.layoutOpenRecord.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // gold and balance are shown as remaining amounts after formatting with
        // AmountUtils.changeF2Y.
        viewModel.user.observeKt { user ->
            binding.layoutBottomOpen.tvDikouLeft.text = "剩余" + AmountUtils.changeF2Y(user.gold)
            binding.layoutBottomOpen.tvBalanceDikouLeft.text = "剩余" + AmountUtils.changeF2Y(user.balance)
        }
        // Each new box updates the title, the cover images, the panel texts and the price. It then
        // recalculates the amount, refetches the red bag and reloads records, because each of
        // these depends on the current box.
        viewModel.currentBox.observeKt { it ->
            binding.toolBar.setTitle(it.name)
            // A CustomTarget is used so the ratio and the top and bottom decorations are applied
            // only once the drawable is ready. The slide-in animation is then replayed on the new
            // cover.
            ImageLoaderHelper.Glide(applicationContext).load(it.imageUrl.string()).into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivCover.setRatio(Config.RATIO_CARD)
                    binding.ivCover.setImageDrawable(resource)
                    binding.ivCoverTop.setImageDrawable(applicationContext.drawable(R.mipmap.bg_card_top))
                    binding.ivCoverBottom.setImageDrawable(applicationContext.drawable(R.mipmap.bg_card_bottom))
                    binding.llCover.startAnimation(translateAnimation)
                }

            })

            // The panel thumbnail is loaded separately, straight into its ImageView.
            ImageLoaderHelper.loadImage(binding.layoutBottomOpen.ivCover.context, it.imageUrl.string(), binding.layoutBottomOpen.ivCover)
            binding.layoutBottomOpen.tvBoxName.text = it.name
            binding.layoutBottomOpen.tvBoxDesc.text = it.description
            binding.layoutBottomOpen.tvPrice.text = AmountUtils.changeF2Y(it.price)
            // Builds the panel notice from the box's levelNRate and recycleNRate fields,
            // interpolated as they are, without formatting.
            binding.layoutBottomOpen.tvChannelPlus.text =
               "支付余额不可提现\n商品全场包邮\n" +
                "风险提示：商品抽奖存在概率，付款请谨慎\n" +
                "【传说概率】${it.level1Rate};【史诗概率】${it.level2Rate};\n" +
                "【稀有概率】${it.level3Rate};【尊贵概率】${it.level4Rate};\n" +
                "【传说拆解比例】${it.recycle1Rate};【史诗拆解比例】${it.recycle2Rate};\n" +
                "【稀有拆解比例】${it.recycle3Rate};【尊贵拆解比例】${it.recycle4Rate};\n"
            viewModel.calculate()
            viewModel.getRedBag()
            viewModel.getOpenRecordList()
        }
        // Amounts are passed through AmountUtils.changeF2Y before display. amount fills the total
        // price, and amountFinal fills the payable line.
        viewModel.amount.observeKt {
            binding.layoutBottomOpen.tvTotalPrice.text = "" + AmountUtils.changeF2Y(it)
        }
        viewModel.amountFinal.observeKt {
            binding.layoutBottomOpen.tvFinalPrice.text = "应付金额：" + AmountUtils.changeF2Y(it)
        }
        // A red packet with a non-empty id shows its amount as a deduction, and any other packet
        // clears the text. Both cases recalculate so amountFinal reflects the change.
        viewModel.redPacketResp.observeKt {
            if (it.id.isNotEmpty()) {
                binding.layoutBottomOpen.tvRedPacket.text = "-" + AmountUtils.changeF2Y(it.amount)
            } else {
                binding.layoutBottomOpen.tvRedPacket.text = null
            }
            viewModel.calculate()
        }
        // setList replaces the adapter's contents with the delivered list.
        viewModel.recordList.observeKt {
            boxOpenRecordAdapter.setList(it)
        }
        // With cbAnim2 unchecked the result goes to CardOpenAnimActivity; with it checked,
        // straight to CardResultActivity. Both receive the result and the current box as JSON, and
        // the buy panel then closes.
        viewModel.openResult.observeKt {
            if (!binding.layoutBottomOpen.cbAnim2.isChecked) {
                SkipToHelper.initialized(applicationContext).skipToActivity(CardOpenAnimActivity::class.java, Bundle().apply {
                    putString("openResult", JsonHelper.toJson(it))
                    putString("box", JsonHelper.toJson(viewModel.currentBox.value!!))
                })
            } else {
                SkipToHelper.initialized(applicationContext).skipToActivity(CardResultActivity::class.java, Bundle().apply {
                    putString("openResult", JsonHelper.toJson(it))
                    putString("box", JsonHelper.toJson(viewModel.currentBox.value!!))
                })
            }
            closeBottom()
        }
        viewModel.buyCount.observeKt {
            binding.layoutBottomOpen.tvNum.text = it.string()
        }
    }

    /**
     * Scales btnOpen from 1.0 to 0.9 and back to 1.0 over 3000 ms, repeating without end, so the
     * button shrinks to 90% at mid-cycle.
     */
    private fun startAnim() {
        animator = ValueAnimator.ofFloat(1.0f, 0.9f, 1.0f)
        animator?.duration = 3000L
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.btnOpen.scaleX = value
            binding.btnOpen.scaleY = value
        }
        animator?.start()
    }

    /**
     * Slides the buy panel down by its own full height over 300 ms. The mask is hidden when the
     * animation starts, and the visibility is set to GONE before the animation is attached through
     * the animation property.
     */
    private fun closeBottom() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,//fromXType和fromXValue表示动画起始位置X坐标
            Animation.RELATIVE_TO_SELF, 0.0f,//toXType和toXValue表示动画结束位置X坐标
            Animation.RELATIVE_TO_SELF, 0.0f,//fromYType和fromYValue表示动画起始位置Y坐标
            Animation.RELATIVE_TO_SELF, 1.0f,//toYType和toYValue表示动画结束位置Y坐标
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.layoutBottomOpen.layoutMask.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {


            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        animation.duration = 300L
        binding.layoutBottomOpen.parent.visibility = View.GONE
        binding.layoutBottomOpen.parent.animation = animation
    }

    /**
     * The reverse of closeBottom. The panel starts one full height below its place and slides up
     * to its resting position, with the mask shown as soon as the animation starts.
     */
    private fun openBottom() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,//fromXType和fromXValue表示动画起始位置X坐标
            Animation.RELATIVE_TO_SELF, 0.0f,//toXType和toXValue表示动画结束位置X坐标
            Animation.RELATIVE_TO_SELF, 1.0f,//fromYType和fromYValue表示动画起始位置Y坐标
            Animation.RELATIVE_TO_SELF, 0.0f,//toYType和toYValue表示动画结束位置Y坐标
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.layoutBottomOpen.layoutMask.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {


            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        animation.duration = 300L
        binding.layoutBottomOpen.parent.visibility = View.VISIBLE
        binding.layoutBottomOpen.parent.animation = animation
    }

    /**
     * Same slide-down pattern as closeBottom, applied to rlOpenMyBoxRecord and its
     * layoutMaskRecord.
     */
    private fun closeRecord() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,//fromXType和fromXValue表示动画起始位置X坐标
            Animation.RELATIVE_TO_SELF, 0.0f,//toXType和toXValue表示动画结束位置X坐标
            Animation.RELATIVE_TO_SELF, 0.0f,//fromYType和fromYValue表示动画起始位置Y坐标
            Animation.RELATIVE_TO_SELF, 1.0f,//toYType和toYValue表示动画结束位置Y坐标
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.layoutOpenRecord.layoutMaskRecord.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {


            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        animation.duration = 300L
        binding.layoutOpenRecord.rlOpenMyBoxRecord.visibility = View.GONE
        binding.layoutOpenRecord.rlOpenMyBoxRecord.animation = animation
    }

    /**
     * Same slide-up pattern as openBottom, applied to the record panel. It is called after
     * btnOpenRecord has already asked for the list.
     */
    private fun openRecord() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,//fromXType和fromXValue表示动画起始位置X坐标
            Animation.RELATIVE_TO_SELF, 0.0f,//toXType和toXValue表示动画结束位置X坐标
            Animation.RELATIVE_TO_SELF, 1.0f,//fromYType和fromYValue表示动画起始位置Y坐标
            Animation.RELATIVE_TO_SELF, 0.0f,//toYType和toYValue表示动画结束位置Y坐标
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.layoutOpenRecord.layoutMaskRecord.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {


            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        animation.duration = 300L
        binding.layoutOpenRecord.rlOpenMyBoxRecord.visibility = View.VISIBLE
        binding.layoutOpenRecord.rlOpenMyBoxRecord.animation = animation
    }

}
