/*
 * Shows the goods won by one box open in a three-column grid and plays a sound picked by the
 * lowest level among them. It also offers a slide-up sheet for opening the same box again.
 * initData rebuilds the result and box from JSON extras and asks the view model for user, box,
 * energy and red-packet data. The observers in startObserve turn those values into labels, price
 * recalculation and the reopen button state. A buy runs through btnBuy to viewModel.openBoxResult;
 * a fresh result that arrives while a current box is known relaunches a screen with it and
 * finishes this one.
 */
package com.bridalix.app.ui.activity.box

import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityBoxResultBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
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
import com.bridalix.app.ui.adapter.ResultCardListAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Open so that another result screen can reuse the whole flow; the no-animation path relaunches
 * through javaClass, so a subclass restarts itself rather than this class.
 */
open class CardResultActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_box_result

    /**
     * The first access inflates the layout and installs it as the content view, so whichever code
     * touches binding first decides when the views exist.
     */
    private val binding by lazy {
        ActivityBoxResultBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val viewModel: CardResultViewModel by viewModels()

    /**
     * Assigned in initResultListView from newResultListAdapter; it must be set before the
     * openResult observer fires, or that observer throws on the uninitialized property.
     */
    lateinit var resultListAdapter: BaseQuickAdapter<Goods, BaseViewHolder>

    /**
     * Holds only the player created for the latest result sound; it is stopped on pause and
     * released on destroy.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * The sheet listeners are wired before the list so that the reopen button can drive btnBuy
     * through performClick.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        //底部弹窗布局
        initBottomOpenLayout()
        //结果列表
        initResultListView()

        // Refreshes user, box, energy and red-packet data so the sheet shows current balances and
        // prices, resets the count to the remembered one, then slides the sheet up.
        binding.btnAgainOpen.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(applicationContext)
                    .skipToActivity(LoginByPhoneActivity::class.java)
                return@clickWithTrigger
            }
            viewModel.reload = false // a 重抽 that stopped short must not turn this open into a redraw
            viewModel.getUserInfo()
            viewModel.fetchBoxItem()
            viewModel.getEnergyInfo()
            viewModel.getRedBag()
            viewModel.setBuyCount(remmenberOpenCount)
            openBottom()
        }
        // Skips the sheet and goes through btnBuy, so the agreement check still applies; reload is
        // set first so that openBoxResult runs with it on.
        binding.btnReopen.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(applicationContext)
                    .skipToActivity(LoginByPhoneActivity::class.java)
                return@clickWithTrigger
            }
            viewModel.setBuyCount(remmenberOpenCount)
            viewModel.reload = true
            //直接触发购买
            binding.layoutBottomOpen.btnBuy.performClick()
        }
    }

    override fun initData() {
        // A missing extra fails at the first !!, and unparsable JSON becomes null and then fails
        // at the second !!, so a bad launch crashes here with a null-pointer error rather than a
        // parse error.
        val openResult = intent.extras?.getString("openResult")!!
        val result = try {
            JsonHelper.jsonG.fromJson(openResult, OpenResult::class.java)
        } catch (e: Exception) {
            null
        }
        viewModel.setOpenResult(result!!)
        val box = intent.extras?.getString("box")!!
        val boxItem = try {
            JsonHelper.jsonG.fromJson(box, Box::class.java)
        } catch (e: Exception) {
            null
        }
        viewModel.setBox(boxItem!!)
        // The same refresh sequence as the again-open button, so a freshly launched screen and a
        // reopened sheet start from the same data.
        viewModel.getUserInfo()
        viewModel.fetchBoxItem()
        viewModel.getEnergyInfo()
        viewModel.getRedBag()
        viewModel.setBuyCount(remmenberOpenCount)
    }

    override fun startObserve() {
        // The sticky channel carries the red-packet selection screen's choice back here. A null
        // value means nothing was chosen, so the list is fetched again instead of setting a
        // selection.
        LiveDataBus.withStickiness<RedPacket>("SELECT_RED_PACK").observe(this) {
            if (null == it) {
                viewModel.getRedBag()
                return@observe
            }
            viewModel.setSelectRedPacket(it)
        }

        observeKt(viewModel.loadState) {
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
        // The reopen label and state come from user.reload. For example, reload 2 gives an enabled
        // "重抽(2)", while reload 0 gives a disabled plain "重抽".
        observeKt(viewModel.user) {
            binding.layoutBottomOpen.tvDikouLeft.text = "剩余${AmountUtils.changeF2Y(it.gold)}"
            binding.layoutBottomOpen.tvBalanceDikouLeft.text = "剩余${AmountUtils.changeF2Y(it.balance)}"
            binding.btnReopen.isEnabled = it.reload > 0
            binding.btnReopen.text = buildString {
                append("重抽")
                if (it.reload > 0) {
                    append("(")
                    append(it.reload)
                    append(")")
                }
            }
        }
        // A new box changes the unit price, so the total is recalculated and the red packets,
        // which are fetched for this box, are requested again.
        observeKt(viewModel.currentBox) {
            ImageLoaderHelper.loadImage(
                binding.layoutBottomOpen.ivCover.context,
                string(it.imageUrl),
                binding.layoutBottomOpen.ivCover
            )
            binding.layoutBottomOpen.tvBoxName.text = it.name
            binding.layoutBottomOpen.tvBoxDesc.text = it.description
            binding.layoutBottomOpen.tvPrice.text = AmountUtils.changeF2Y(it.price)
            binding.layoutBottomOpen.tvChannelPlus.text =
                "支付余额不可提现\n商品全场包邮\n风险提示：商品抽奖存在概率，付款请谨慎\n" +
                        "【传说概率】" + it.level1Rate + ";【史诗概率】" + it.level2Rate + ";\n" +
                        "【稀有概率】" + it.level3Rate + ";【尊贵概率】" + it.level4Rate + ";\n" +
                        "【传说拆解比例】" + it.recycle1Rate + ";【史诗拆解比例】" + it.recycle2Rate + ";\n" +
                        "【稀有拆解比例】" + it.recycle3Rate + ";【尊贵拆解比例】" + it.recycle4Rate + ";\n"
            //计算金额
            viewModel.calculate()
            //获取红包列表
            viewModel.getRedBag()
        }
        observeKt(viewModel.amount) {
            binding.layoutBottomOpen.tvTotalPrice.text = "" + AmountUtils.changeF2Y(it)
        }
        observeKt(viewModel.amountFinal) {
            binding.layoutBottomOpen.tvFinalPrice.text = "应付金额：" + AmountUtils.changeF2Y(it)
        }
        // An empty id stands for no packet, which clears the discount label; the total is
        // recalculated either way so that the final price follows the choice.
        observeKt(viewModel.redPacketResp) {
            if (it.id.isNotEmpty()) {
                binding.layoutBottomOpen.tvRedPacket.text = "-" + AmountUtils.changeF2Y(it.amount)
            } else {
                binding.layoutBottomOpen.tvRedPacket.text = null
            }
            //计算金额
            viewModel.calculate()
        }
        // The case is chosen by whether currentBox has a value yet. While it is null the result is
        // shown in the list here; once a box is known, the result counts as a new open and this
        // screen hands it on.
        observeKt(viewModel.openResult) {
            if (viewModel.currentBox.value == null) {
                resultListAdapter.setList(it.list)
                if (!BaseUserManager.isRemmenberCloseSound()) {
                    // 按抽中物品的最小等级播放音效
                    val level = it.list.minOf { item ->
                        item.level
                    }
                    mediaPlayer = MediaPlayer.create(
                        applicationContext, when (level) {
                            1 -> R.raw.level1
                            2 -> R.raw.level2
                            else -> R.raw.level5
                        }
                    )
                    // MediaPlayer.create returns null when it cannot build a player, which the
                    // safe call absorbs.
                    mediaPlayer?.start()
                }
                return@observeKt
            }

            // cbAnim2 checked means the animation is turned off: the result goes straight to a new
            // instance of this same class, otherwise to openAnimActivity(). Both receive the same
            // two JSON extras that initData reads.
            if (!binding.layoutBottomOpen.cbAnim2.isChecked) {
                SkipToHelper.initialized(applicationContext)
                    .skipToActivity(
                        openAnimActivity(),
                        Bundle().apply {
                            putString("openResult", JsonHelper.toJson(it))
                            putString("box", JsonHelper.toJson(viewModel.currentBox.value!!))
                        })
            } else { //不看动画
                SkipToHelper.initialized(applicationContext)
                    .skipToActivity(
                        javaClass,
                        Bundle().apply {
                            putString("openResult", JsonHelper.toJson(it))
                            putString("box", JsonHelper.toJson(viewModel.currentBox.value!!))
                        })
            }
            // Finishing leaves only the relaunched screen, which rebuilds its state from the
            // extras.
            finish()
        }
        observeKt(viewModel.buyCount) {
            binding.layoutBottomOpen.tvNum.text = string(it)
        }
    }

    /**
     * The sound is not resumed when the screen returns.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        mediaPlayer?.release()
    }

    private fun initBottomOpenLayout() {
        binding.layoutBottomOpen.llBao.visibility = false.toVisibility()
        binding.layoutBottomOpen.cbAgreement.isChecked = remmenberOpenContract
        binding.layoutBottomOpen.cbAnim1.isChecked = BaseUserManager.isRemmenberCloseSound()
        binding.layoutBottomOpen.cbAnim2.isChecked = BaseUserManager.isRemmenberCloseAnim()
        binding.layoutBottomOpen.cbAnim3.isChecked = BaseUserManager.isRemmenberHidden()
        // remmenberOpenType 1 selects cbDikou and 0 selects cbBalanceDikou; any other value leaves
        // both unchecked.
        binding.layoutBottomOpen.cbDikou.isChecked =
            kotlin.run {
                1 == remmenberOpenType
            }

        binding.layoutBottomOpen.cbBalanceDikou.isChecked =
            kotlin.run {
                0 == remmenberOpenType
            }

        // Each listener sets the other box to the opposite state. A checked box only calls back on
        // a real change, so the pair settles after one bounce. For example, checking cbDikou
        // unchecks cbBalanceDikou, whose callback sets cbDikou true (no change) and leaves the
        // type at 1.
        binding.layoutBottomOpen.cbDikou.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutBottomOpen.cbBalanceDikou.isChecked = !isChecked
            if (isChecked) {
                remmenberOpenType = 1
            }
        }

        binding.layoutBottomOpen.cbBalanceDikou.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutBottomOpen.cbDikou.isChecked = !isChecked
            if (isChecked) {
                remmenberOpenType = 0
            }
        }
        binding.layoutBottomOpen.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            remmenberOpenContract = isChecked
        }

        // The red packets are fetched again after every change in count, because the count changes
        // the amount they apply to.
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
        binding.layoutBottomOpen.tvCheckAgreement.click {
            binding.layoutBottomOpen.cbAgreement.isChecked =
                !binding.layoutBottomOpen.cbAgreement.isChecked
            remmenberOpenContract = binding.layoutBottomOpen.cbAgreement.isChecked
        }
        binding.layoutBottomOpen.tvAgreement.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(
                WebActivity::class.java, Bundle().apply {
                    putString("url", Api.SERVICE_URL())
                }
            )
        }
        // cbAnim3 hides the unit and total prices; this sets the starting state, and llAnim3
        // repeats it on each toggle.
        binding.layoutBottomOpen.tvPrice.visibility =
            binding.layoutBottomOpen.cbAnim3.isChecked.not().toVisibility2()
        binding.layoutBottomOpen.tvTotalPrice.visibility =
            binding.layoutBottomOpen.cbAnim3.isChecked.not().toVisibility2()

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
            binding.layoutBottomOpen.tvPrice.visibility =
                binding.layoutBottomOpen.cbAnim3.isChecked.not().toVisibility2()
            binding.layoutBottomOpen.tvTotalPrice.visibility =
                binding.layoutBottomOpen.cbAnim3.isChecked.not().toVisibility2()
        }
        // The selection screen gets the box id, which may be null, and the current total;
        // amount.value!! throws if no total has been calculated yet.
        binding.layoutBottomOpen.llRedPack.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(
                RedBagSelectActivity::class.java, Bundle().apply {
                    putString("boxId", viewModel.currentBox.value?.id)
                    putLong("amount", viewModel.amount.value!!)
                }
            )
        }

        binding.layoutBottomOpen.tvChannelPlus.visibility = false.toVisibility()

        // The agreement must be checked before any open, including the one that the reopen button
        // triggers.
        binding.layoutBottomOpen.btnBuy.clickWithTrigger {
            if (!binding.layoutBottomOpen.cbAgreement.isChecked) {
                ToastHelper.show("请选仔细阅读并同意《支付服务协议》")
                return@clickWithTrigger
            }

            viewModel.openBoxResult()
        }
    }

    /** The animation screen a new open goes to, and the result list: the box result screen shows its own. */
    protected open fun openAnimActivity(): Class<out Activity> = CardOpenAnimActivity::class.java

    protected open fun newResultListAdapter(): BaseQuickAdapter<Goods, BaseViewHolder> = ResultCardListAdapter()

    /**
     * The grid columns and the decoration column count are both 3 and must stay equal for the
     * spacing to match the layout.
     */
    private fun initResultListView() {
        resultListAdapter = newResultListAdapter()
        binding.recyclerView.addItemDecoration(
            GridItemDecoration().apply {
                column = 3
                space = DensityUtils.dp2px(8)
            }
        )
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 3)
        binding.recyclerView.adapter = resultListAdapter
    }

    /**
     * Slides the sheet down by its own height over 300 ms. The container is set GONE before the
     * animation is attached, and the mask hides as the animation starts.
     */
    private fun closeBottom() {
        val mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        ) //参数（参照物1X 起始位置，参照物1X 相对移动后的位置，参照物1Y 起始位置，参照物1Y 相对移动后的位置）
        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.layoutBottomOpen.layoutMask.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        mHiddenAction.duration = 300
        binding.layoutBottomOpen.parent.visibility = View.GONE
        binding.layoutBottomOpen.parent.animation = mHiddenAction
    }

    /**
     * The mirror of closeBottom: the sheet starts one own-height below and slides up to its place,
     * with the container shown and the mask made visible at the start.
     */
    private fun openBottom() {
        val mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        ) //参数（参照物1X 起始位置，参照物1X 相对移动后的位置，参照物1Y 起始位置，参照物1Y 相对移动后的位置）
        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.layoutBottomOpen.layoutMask.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        mHiddenAction.duration = 300
        binding.layoutBottomOpen.parent.visibility = View.VISIBLE
        binding.layoutBottomOpen.parent.animation = mHiddenAction
    }
}
