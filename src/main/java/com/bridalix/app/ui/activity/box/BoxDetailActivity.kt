/*
 * Shows one box's detail screen: a goods pager, a level strip, a two-column goods grid, a bottom
 * purchase sheet and a sliding open-record sheet. initData reads the box id and asks the view
 * model for user, box, energy and red-packet data, and startObserve binds each LiveData to its
 * views. A new currentBox rebuilds the lists and then asks for a price calculation, red packets
 * and records. A new red packet asks for calculation again. A new openResult moves to the
 * animation or result screen and closes the sheet. Checkbox choices are stored through
 * BaseUserManager and the remmenber* properties, and are read back in initBottomOpenLayout and
 * onResume.
 */
package com.bridalix.app.ui.activity.box

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.constant.Config
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityBoxDetailBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.click
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ext.toVisibility2
import com.bridalix.app.ext.remmenberOpenCount
import com.bridalix.app.ext.remmenberOpenContract
import com.bridalix.app.ext.remmenberOpenType
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.redpack.RedBagSelectActivity
import com.bridalix.app.ui.adapter.BoxOpenRecordAdapter
import com.bridalix.app.ui.adapter.LevelAdapter
import com.bridalix.app.ui.adapter.LevelGoodsAdapter
import com.bridalix.app.ui.adapter.ManyPictureAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.CountDownUtil
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Activity for a single box. The lint suppression covers the concatenated, untranslated strings
 * written into TextViews throughout the class.
 */
@SuppressLint("SetTextI18n")
class BoxDetailActivity : BaseActivity() {

    /**
     * Inflates the layout and calls setContentView the first time it is read, so the first binding
     * access in initView is what attaches the view tree.
     */
    private val binding: ActivityBoxDetailBinding by lazy {
        ActivityBoxDetailBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * View model scoped to this activity, so its LiveData survives configuration changes and is
     * shared by every observer below.
     */
    private val viewModel: BoxDetailViewModel by viewModels()

    /**
     * The lateinit adapters are created by the init*ListView methods in initView, and they must
     * exist before currentBox or recordList emits, or those observers throw.
     */
    private lateinit var levelGoodsAdapter: LevelGoodsAdapter
    private lateinit var levelAdapter: LevelAdapter
    /**
     * Replaced with a new instance every time initViewPager runs, once per currentBox emission.
     */
    private var manyPictureAdapter: ManyPictureAdapter? = null
    private lateinit var boxOpenRecordAdapter: BoxOpenRecordAdapter

    /**
     * Created on the first restartTimer call that passes its guard, then reused. Later calls only
     * reset the duration and restart it.
     */
    private var countDownTimer: CountDownUtil? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_box_detail
    }

    /**
     * Builds each section, then wires the two main buttons. The record and refresh layouts are set
     * up before any data can arrive through the observers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        ImageLoaderHelper.Glide(applicationContext)
            .load(Api.ZHAN_TAI_URL())
            .into(binding.ivBg)
        initLevelListView()
        initGoodsLevelListView()
        initOpenRecordLayout()
        initRefreshLayout()
        initBottomOpenLayout()
        initBottomRecordListView()

        // Asks for a fresh record list before sliding the record sheet in, so the sheet does not
        // show stale rows.
        binding.btnOpenRecord.clickWithTrigger {
            viewModel.getOpenRecordList()
            openRecord()
        }

        // Guests are sent to phone login instead of the sheet. Logged-in users get the same five
        // refresh calls as initData, so the sheet shows current balances, energy and packets.
        binding.btnOpen.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(applicationContext).skipToActivity(LoginByPhoneActivity::class.java)
                return@clickWithTrigger
            }
            viewModel.getUserInfo()
            viewModel.fetchBoxItem()
            viewModel.getEnergyInfo()
            viewModel.getRedBag()
            // Restores the stored quantity, so the count the user last chose carries over between
            // openings.
            viewModel.setBuyCount(remmenberOpenCount)
            openBottom()
        }

        // 启动开箱按钮动画
        startAnim()
    }

    /**
     * Sets boxId before any fetch, because fetchBoxItem and the red-packet and record calls all
     * run for this id. The extra is read under the key "id".
     */
    override fun initData() {
        viewModel.boxId = string(intent.extras?.getString("id"))
        viewModel.getUserInfo()
        viewModel.fetchBoxItem()
        viewModel.getEnergyInfo()
        viewModel.getRedBag()
        viewModel.setBuyCount(remmenberOpenCount)
    }

    override fun startObserve() {
        // A sticky bus channel filled by the red-packet picker. A null post asks the server for a
        // packet again. Any other value is cast to RedPacket, so senders must post a RedPacket or
        // null, or the cast throws.
        LiveDataBus.withStickiness<Any?>("SELECT_RED_PACK").observe(this) {
            if (it == null) {
                viewModel.getRedBag()
                return@observe
            }
            viewModel.setSelectRedPacket(it as RedPacket)
        }
        // Loading shows the dialog with its message. Fail and Success hide it and show a matching
        // toast. Any other state is ignored.
        observeKt(viewModel.loadState) {
            if (it is LoadState.Loading) {
                showLoading(it.message)
                return@observeKt
            }
            if (it is LoadState.Fail){
                hideLoading()
                ToastHelper.showFail(it.message)
                return@observeKt
            }
            if (it is LoadState.Success){
                hideLoading()
                ToastHelper.showSuccess(it.message)
                return@observeKt
            }
        }
        // LoadFinish ends both a pull-refresh and a load-more, since either may be running. NoMore
        // makes the footer stop further paging.
        observeKt(viewModel.refreshState) {
            if (it is RefreshLayoutState.LoadFinish) {
                binding.layoutOpenRecord.refreshLayout.finishRefresh()
                binding.layoutOpenRecord.refreshLayout.finishLoadMore()
                return@observeKt
            }
            if (it is RefreshLayoutState.NoMore) {
                binding.layoutOpenRecord.refreshLayout.finishLoadMoreWithNoMoreData()
                return@observeKt
            }
        }
        // Both the gold and the balance amounts go through AmountUtils.changeF2Y before they are
        // shown after the "remaining" prefix.
        observeKt(viewModel.user) {
            binding.layoutBottomOpen.tvDikouLeft.text = "剩余" + AmountUtils.changeF2Y(it.gold)
            binding.layoutBottomOpen.tvBalanceDikouLeft.text = "剩余" + AmountUtils.changeF2Y(it.balance)
        }

        // Goods-adapter settings are assigned before setList, so the new rows bind with this box's
        // type, endNum and endLevel. The level list comes from viewModel.levelList, not from the
        // emitted box.
        observeKt(viewModel.currentBox) {
            initViewPager(it.goodsList)
            levelAdapter.setList(viewModel.levelList)
            levelGoodsAdapter.type = it.type
            levelGoodsAdapter.endNum = it.endNum
            levelGoodsAdapter.endLevel = it.endLevel
            levelGoodsAdapter.setList(it.goodsList)
            ImageLoaderHelper.loadImage(
                binding.layoutBottomOpen.ivCover.context,
                string(it.imageUrl),
                binding.layoutBottomOpen.ivCover
            )
            // The cover image is loaded into ivCover even though the view is then set with
            // false.toVisibility().
            binding.layoutBottomOpen.ivCover.visibility = false.toVisibility()
            binding.layoutBottomOpen.tvBoxName.text = it.name
            binding.layoutBottomOpen.tvBoxDesc.text = it.description
            binding.layoutBottomOpen.tvPrice.text = AmountUtils.changeF2Y(it.price)
            // Joins the four level rates and four recycle rates into one block. Each value is
            // appended as it arrives, with no formatting.
            binding.layoutBottomOpen.tvChannelPlus.text =
                "支付余额不可提现\n" +
                        "商品全场包邮\n" +
                        "风险提示：商品抽奖存在概率，付款请谨慎\n" +
                        "【传说概率】" + it.level1Rate + ";" +
                        "【史诗概率】" + it.level2Rate + ";\n" +
                        "【稀有概率】" + it.level3Rate + ";" +
                        "【尊贵概率】" + it.level4Rate + ";\n" +
                        "【传说拆解比例】" + it.recycle1Rate + ";" +
                        "【史诗拆解比例】" + it.recycle2Rate + ";\n" +
                        "【稀有拆解比例】" + it.recycle3Rate + ";" +
                        "【尊贵拆解比例】" + it.recycle4Rate + ";\n"
            // The price is only known after the box loads, so the total is recalculated here, and
            // then a red packet is requested for the new amount.
            viewModel.calculate()
            // 询价最新红包
            viewModel.getRedBag()
            // 获取开箱记录
            viewModel.getOpenRecordList()
        }

        // The fire icon and countdown show only while expireTime is above 0. For 0, restartTimer
        // gets 0 ms and returns early, so no countdown runs.
        observeKt(viewModel.engine) {
            binding.layoutBottomOpen.ivBaoFire.visibility = (it.expireTime > 0).toVisibility()
            binding.layoutBottomOpen.tvBaoTimer.visibility = (it.expireTime > 0).toVisibility()
            // The energy label uses a fixed maximum of 200. For energy 150 it reads
            // "能量条(150/200)", and the same value drives the progress bar.
            binding.layoutBottomOpen.tvBaoProgress.text = "能量条(" + it.energy + "/200)"

            // 重设定时器
            restartTimer(it.expireTime * 1000)
            binding.layoutBottomOpen.progressBar.progress = it.energy

            // Reloads the animated GIF into the fire icon on every energy emission.
            ImageLoaderHelper.Glide(applicationContext)
                .asGif()
                .load(R.mipmap.nengliang)
                .into(binding.layoutBottomOpen.ivBaoFire)
        }

        // 监听总金额变化
        observeKt(viewModel.amount) {
            // Total before discounts, shown through changeF2Y with no prefix.
            binding.layoutBottomOpen.tvTotalPrice.text = "" + AmountUtils.changeF2Y(it)
        }

        // 监听应付金额变化
        observeKt(viewModel.amountFinal) {
            // Amount to pay after the discount, shown with its label.
            binding.layoutBottomOpen.tvFinalPrice.text = "应付金额：" + AmountUtils.changeF2Y(it)
        }

        // 监听红包变化
        observeKt(viewModel.redPacketResp) {
            // An empty id means no usable packet, so the discount text is cleared. Either way the
            // amounts are recalculated so the final price matches the packet.
            if (it.id.isNotEmpty()) {
                binding.layoutBottomOpen.tvRedPacket.text = "-" + AmountUtils.changeF2Y(it.amount)
            } else {
                binding.layoutBottomOpen.tvRedPacket.text = null
            }

            // 计算总金额
            viewModel.calculate()
        }

        // 记录列表
        observeKt(viewModel.recordList) {
            // Replaces the whole record list. Paging is left to the view model, which emits the
            // full list it holds.
            boxOpenRecordAdapter.setList(it)
        }

        // 监听开箱结果
        observeKt(viewModel.openResult) {
            // When cbAnim2 (stored as the close-animation choice) is checked, the animation screen
            // is skipped. Both targets get the result and the current box as JSON, and the !!
            // requires the box to have loaded already.
            if (!binding.layoutBottomOpen.cbAnim2.isChecked){
                // 跳转至开箱动画
                SkipToHelper.initialized(applicationContext).skipToActivity(BoxOpenAnimActivity::class.java, Bundle().apply {
                    putString("openResult", JsonHelper.toJson(it!!))
                    putString("box", JsonHelper.toJson(viewModel.currentBox.value!!))
                })
            } else {
                // 跳转至开箱结果
                SkipToHelper.initialized(applicationContext).skipToActivity(BoxResultActivity::class.java, Bundle().apply {
                    putString("openResult", JsonHelper.toJson(it!!))
                    putString("box", JsonHelper.toJson(viewModel.currentBox.value!!))
                })
            }
            // The sheet is closed after navigation starts, so it is hidden when the user comes
            // back.
            closeBottom()  // 关闭底部布局弹框
        }

        observeKt(viewModel.buyCount) {
            // Shows the quantity kept in the view model, which cutBuyCount and addBuyCount change.
            binding.layoutBottomOpen.tvNum.text = string(it)
        }
    }

    /**
     * Takes milliseconds and ignores anything below 1. Any running countdown is cancelled before
     * the new duration is set. Each tick shows whole seconds: 59999 ms shows "倒计时59". On finish it
     * fetches energy again, and the engine observer restarts the timer from the new expireTime.
     */
    private fun restartTimer(millis: Long) {
        if (millis < 1) return

        countDownTimer?.cancel()

        if (countDownTimer == null) {
            countDownTimer = CountDownUtil.getCountDownTimer().apply { tickDelegate = {
                binding.layoutBottomOpen.tvBaoTimer.text = "倒计时${it / 1000}"
            }; finishDelegate = {
                viewModel.getEnergyInfo()
            } }
        }
        countDownTimer?.millisInFuture = millis
        countDownTimer?.start()
    }

    /**
     * Loads the stored choices into the checkboxes before attaching listeners, so restoring them
     * does not write the same values back.
     */
    private fun initBottomOpenLayout() {
        binding.layoutBottomOpen.cbAgreement.isChecked = remmenberOpenContract
        binding.layoutBottomOpen.cbAnim1.isChecked = BaseUserManager.isRemmenberCloseSound()
        binding.layoutBottomOpen.cbAnim2.isChecked = BaseUserManager.isRemmenberCloseAnim()
        binding.layoutBottomOpen.cbAnim3.isChecked = BaseUserManager.isRemmenberHidden()

        // The two payment checkboxes are mutually exclusive. remmenberOpenType 1 checks cbDikou
        // and 0 checks cbBalanceDikou, and any other value leaves both unchecked.
        binding.layoutBottomOpen.cbDikou.isChecked = remmenberOpenType == 1
        binding.layoutBottomOpen.cbBalanceDikou.isChecked = remmenberOpenType == 0
        // Each listener sets the other box to the opposite state. The opposite listener then sets
        // this box to the value it already has, so the change stops there. Only the side that
        // becomes checked stores the type.
        binding.layoutBottomOpen.cbDikou.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            binding.layoutBottomOpen.cbBalanceDikou.isChecked = !isChecked
            if (isChecked){
                remmenberOpenType = 1
            }
        }
        binding.layoutBottomOpen.cbBalanceDikou.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            binding.layoutBottomOpen.cbDikou.isChecked = !isChecked
            if (isChecked){
                remmenberOpenType = 0
            }
        }

        // Stores the agreement choice whenever the box changes, including changes made from code.
        binding.layoutBottomOpen.cbAgreement.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            remmenberOpenContract = isChecked
        }

        // 减少数量
        binding.layoutBottomOpen.ivCut.click {
            // After the quantity changes, a red packet is requested again so the discount follows
            // the new amount.
            viewModel.cutBuyCount()
            viewModel.getRedBag()
        }

        // 增加数量
        binding.layoutBottomOpen.ivAdd.click {
            // Same follow-up as decreasing: a red packet is requested for the new quantity.
            viewModel.addBuyCount()
            viewModel.getRedBag()
        }

        // Tapping the dim mask behind the sheet closes it.
        binding.layoutBottomOpen.layoutMask.click {
            closeBottom()
        }

        // Tapping the label toggles the agreement box and stores the new state. The box's own
        // listener would also store it.
        binding.layoutBottomOpen.tvCheckAgreement.click {
            binding.layoutBottomOpen.cbAgreement.isChecked =
                !binding.layoutBottomOpen.cbAgreement.isChecked
            remmenberOpenContract = binding.layoutBottomOpen.cbAgreement.isChecked
        }

        // Opens the service agreement page in the web screen, throttled by clickWithTrigger.
        binding.layoutBottomOpen.tvAgreement.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java, Bundle().apply {
                putString("url", Api.SERVICE_URL())
            })
        }

        // cbAnim3 hides the unit and total prices. The same rule runs again when it is toggled
        // below.
        binding.layoutBottomOpen.tvPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
        binding.layoutBottomOpen.tvTotalPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()

        // Each option row toggles its checkbox and stores the new value at once, so onResume and
        // initBottomOpenLayout read it back.
        binding.layoutBottomOpen.llAnim1.click {
            binding.layoutBottomOpen.cbAnim1.isChecked = !binding.layoutBottomOpen.cbAnim1.isChecked
            BaseUserManager.setRemmenberCloseSound(binding.layoutBottomOpen.cbAnim1.isChecked)
        }

        binding.layoutBottomOpen.llAnim2.click {
            binding.layoutBottomOpen.cbAnim2.isChecked = !binding.layoutBottomOpen.cbAnim2.isChecked
            BaseUserManager.setRemmenberCloseAnim(binding.layoutBottomOpen.cbAnim2.isChecked)
        }

        // Besides storing the choice, this row shows or hides the two price labels right away.
        binding.layoutBottomOpen.llAnim3.click {
            binding.layoutBottomOpen.cbAnim3.isChecked = !binding.layoutBottomOpen.cbAnim3.isChecked
            BaseUserManager.setRemmenberHidden(binding.layoutBottomOpen.cbAnim3.isChecked)
            binding.layoutBottomOpen.tvPrice.visibility =
                (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
            binding.layoutBottomOpen.tvTotalPrice.visibility =
                (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
        }

        // Passes the box id and the current total to the picker. The !! requires amount to have
        // been emitted. The choice comes back through the SELECT_RED_PACK bus.
        binding.layoutBottomOpen.llRedPack.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(
                RedBagSelectActivity::class.java, Bundle().apply {
                    putString("boxId", viewModel.boxId)
                    putLong("amount", viewModel.amount.value!!)
                }
            )
        }
        // The rate-and-risk text block stays hidden even though the currentBox observer fills it.
        binding.layoutBottomOpen.tvChannelPlus.visibility = false.toVisibility()

        // Buying is blocked until the agreement is checked. Otherwise the view model performs the
        // open, and the outcome arrives through openResult.
        binding.layoutBottomOpen.btnBuy.clickWithTrigger {
            if (!binding.layoutBottomOpen.cbAgreement.isChecked) {
                ToastHelper.show("请选仔细阅读并同意《支付服务协议》")
                return@clickWithTrigger
            }
            viewModel.openBoxResult()
        }
    }

    /**
     * Builds a new adapter for the given goods. Up to 5 offscreen pages are kept. Tapping a page
     * opens goods detail with buying turned off.
     */
    private fun initViewPager(list: List<Goods>) {
        binding.viewPager.apply {
            setScrollEnabled(true)
            setEnabledAnim(true)
            setOffscreenPageLimit(5)
            manyPictureAdapter = ManyPictureAdapter(context, list).apply {
                ratio = Config.RATIO_BOX
                onPageListener = object : ManyPictureAdapter.OnPageListener {
                    override fun onPageClick(goods: Goods) {
                        SkipToHelper.initialized(binding.viewPager.context).skipToActivity(GoodsDetailActivity::class.java, Bundle().apply {
                            putString("name", goods.name)
                            putString("cover", string(goods.imgUrl))
                            putLong("price", goods.price)
                            putBoolean("showBuy", false)
                        })
                    }
                }
            }
            adapter = manyPictureAdapter
        }
    }

    /**
     * Horizontal level strip with 12 dp spacing. Its data comes from the currentBox observer.
     */
    private fun initLevelListView() {
        levelAdapter = LevelAdapter()
        binding.rvLevel.apply {
            addItemDecoration(SpacesItemDecoration().apply {
                setDividing(DensityUtils.dp2px(12))
            })
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = levelAdapter
        }
    }

    /**
     * Two-column goods grid. The decoration's column count of 2 matches the GridLayoutManager
     * span, so the 16 dp gaps line up.
     */
    private fun initGoodsLevelListView() {
        levelGoodsAdapter = LevelGoodsAdapter().apply {
            onGoodsClickListener = object : LevelGoodsAdapter.OnGoodsClickListener {
                override fun onClick(goods: Goods) {
                    SkipToHelper.initialized(context).skipToActivity(GoodsDetailActivity::class.java, Bundle().apply {
                        putString("name", goods.name)
                        putString("cover", string(goods.imgUrl))
                        putLong("price", goods.price)
                        putBoolean("showBuy", false)
                    })
                }
            }
        }
        binding.rvGoodsLevel.apply {
            addItemDecoration(GridItemDecoration().apply {
                column = 2
                space = DensityUtils.dp2px(16)
            })
            layoutManager = GridLayoutManager(context, 2)
            adapter = levelGoodsAdapter
        }
    }

    /**
     * Tab positions 0 to 4 are stored as viewModel.level. Position 0 is "全部" (all), followed by
     * four grades. Selecting a tab reloads records for that level. Reselecting does nothing.
     */
    private fun initOpenRecordLayout() {
        binding.layoutOpenRecord.layoutMaskRecord.clickWithTrigger { closeRecord() }
        binding.layoutOpenRecord.tabOpenRecord.apply {
            addTab(newTab().apply { text = "全部" })
            addTab(newTab().apply { text = "大宗师" })
            addTab(newTab().apply { text = "9品" })
            addTab(newTab().apply { text = "8品" })
            addTab(newTab().apply { text = "7品" })

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.level = tab.position
                    viewModel.getOpenRecordList()
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Vertical record list with fixed dp insets on each side and between items.
     */
    private fun initBottomRecordListView() {
        boxOpenRecordAdapter = BoxOpenRecordAdapter()
        binding.layoutOpenRecord.recyclerViewRecord.apply {
            addItemDecoration(SpacesItemDecoration().apply {
                setDividing(DensityUtils.dp2px(10))
                setLeft(DensityUtils.dp2px(13))
                setRight(DensityUtils.dp2px(17))
                setTop(DensityUtils.dp2px(8.5f))
                setBottom(DensityUtils.dp2px(14))
            })
            layoutManager = LinearLayoutManager(context)
            adapter = boxOpenRecordAdapter
        }
    }

    // 初始化下拉、分页
    private fun initRefreshLayout() {
        // The header and footer are built with the application context. A footer finish duration
        // of 0 removes the pause after paging ends. Refresh reloads from the start, and load-more
        // asks for the next page.
        val header = MaterialHeader(BaseApp.context())
        header.setColorSchemeResources(R.color.base_app_theme_color)
        val footer = ClassicsFooter(BaseApp.context())
        footer.setTextSizeTitle(14f)
        footer.setFinishDuration(0)
        footer.setBackgroundColor(Color.TRANSPARENT)
        binding.layoutOpenRecord.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setHeaderMaxDragRate(5f)
            setRefreshHeader(header)
            setRefreshFooter(footer)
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
     * Reads every stored choice again, because other screens may have changed them. Restarting the
     * animator begins the pulse again from scale 1.
     */
    override fun onResume() {
        super.onResume()
        binding.layoutBottomOpen.cbAgreement.isChecked = remmenberOpenContract
        binding.layoutBottomOpen.cbAnim1.isChecked = BaseUserManager.isRemmenberCloseSound()
        binding.layoutBottomOpen.cbAnim2.isChecked = BaseUserManager.isRemmenberCloseAnim()
        binding.layoutBottomOpen.cbAnim3.isChecked = BaseUserManager.isRemmenberHidden()
        binding.layoutBottomOpen.cbDikou.isChecked = remmenberOpenType == 1
        binding.layoutBottomOpen.cbBalanceDikou.isChecked = remmenberOpenType == 0
        animator?.start()
    }

    /**
     * Stops the pager's auto switching and cancels the pulse animation. onResume starts them
     * again.
     */
    override fun onStop() {
        super.onStop()
        binding.viewPager.stopAutoSwitch()
        animator?.cancel()
    }

    /**
     * Pauses the pulse animation rather than cancelling it, and stops pager auto switching while
     * the screen is covered.
     */
    override fun onPause() {
        super.onPause()
        binding.viewPager.stopAutoSwitch()
        animator?.pause()
    }

    /**
     * Cancels the countdown so its delegates no longer run on destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    // 开箱按钮缩放动画
    private fun startAnim() {
        // Pulses the open button from scale 1 down to 0.9 and back over 3000 ms, repeating without
        // end. Both axes get the same value, so the button keeps its shape.
        animator = ValueAnimator.ofFloat(1f, 0.9f, 1f)
        animator?.duration = 3000
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.addUpdateListener { valueAnimator: ValueAnimator ->
            val value = valueAnimator.animatedValue as Float

            binding.btnOpen.scaleX = value
            binding.btnOpen.scaleY = value
        }
        animator?.start()
    }
    /**
     * Set by startAnim and used by the lifecycle callbacks. It stays null until initView runs.
     */
    private var animator: ValueAnimator? = null

    /**
     * Slides the purchase sheet down by its own height over 300 ms. The mask becomes invisible as
     * soon as the animation starts, so taps go through during the slide.
     */
    private fun closeBottom() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f,Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            1.0f
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.layoutBottomOpen.layoutMask.visibility = View.INVISIBLE
            }
            override fun onAnimationEnd(animation: Animation) {
            }
            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        animation.setDuration(300)
        binding.layoutBottomOpen.parent.visibility = View.GONE
        binding.layoutBottomOpen.parent.animation = animation
    }

    /**
     * The reverse of closeBottom: the sheet starts one full height below its position and slides
     * up. The mask becomes visible when the animation starts.
     */
    private fun openBottom() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            1.0f, Animation.RELATIVE_TO_SELF,
            0.0f
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.layoutBottomOpen.layoutMask.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation) {
            }
            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        animation.setDuration(300)
        binding.layoutBottomOpen.parent.visibility = View.VISIBLE
        binding.layoutBottomOpen.parent.animation = animation
    }

    /**
     * Slides the record sheet down out of view over 300 ms and hides its mask when the animation
     * starts.
     */
    private fun closeRecord() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            1.0f
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.layoutOpenRecord.layoutMaskRecord.visibility = View.INVISIBLE
            }
            override fun onAnimationEnd(animation: Animation) {
            }
            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        animation.setDuration(300)
        binding.layoutOpenRecord.rlOpenMyBoxRecord.visibility = View.GONE
        binding.layoutOpenRecord.rlOpenMyBoxRecord.animation = animation
    }

    /**
     * Slides the record sheet up from one full height below and shows its mask when the animation
     * starts.
     */
    private fun openRecord() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            1.0f, Animation.RELATIVE_TO_SELF,
            0.0f
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.layoutOpenRecord.layoutMaskRecord.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation) {
            }
            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        animation.setDuration(300)
        binding.layoutOpenRecord.rlOpenMyBoxRecord.visibility = View.VISIBLE
        binding.layoutOpenRecord.rlOpenMyBoxRecord.animation = animation
    }
}
