/*
 * Runs the DIY screen: the user picks a base prize and a dream prize, sets a chance with a seek
 * bar, then buys an opening through a bottom sheet. Both prizes arrive as Goods on two LiveDataBus
 * keys and are stored in DiyViewModel. The open button is enabled only when both are set. Seek bar
 * moves are debounced by 300 ms before viewModel.queryInfo runs. The amount LiveData rebuilds the
 * open-type list and the sheet prices. viewModel.open drives openState, which shows a GIF dialog,
 * and openResult, which moves to DiyResultActivity with every choice serialised to JSON.
 */
package com.bridalix.app.ui.activity.diy

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.OpenType
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityDiyBinding
import com.bridalix.app.databinding.DialogDiyAnimBinding
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.remmenberOpenContract
import com.bridalix.app.ext.remmenberOpenType
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ext.toVisibility2
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.activity.goods.GoodsDiyActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.adapter.BoxOpenTypeListAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog
import com.xuexiang.xui.widget.actionbar.TitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiyActivity : BaseActivity() {
    /**
     * Lazy: the first access inflates the layout and calls setContentView, so the first binding
     * use in initView is what attaches the view tree.
     */
    private val binding by lazy { ActivityDiyBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel: DiyViewModel by viewModels()

    /**
     * Holds the most recent animation dialog so that the Fail and Success branches of openState
     * can cancel it; each Loading replaces it with a new dialog.
     */
    private var dialogAnim: CustomDialog? = null
    /**
     * Created in initOpenTypeListView, which initView calls before any listener or observer that
     * reads it, so it is set before those run.
     */
    private lateinit var boxOpenTypeListAdapter: BoxOpenTypeListAdapter

    /**
     * The pending debounced query; each new seek progress cancels it, and so does onStop.
     */
    private var queryJob: Job? = null
    /**
     * The launched blocks run on the main thread. Only queryJob is cancelled here; the scope
     * itself is never cancelled.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val delayInMillis = 300L

    override fun setLayoutId(): Int {
        return R.layout.activity_diy
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        binding.toolBar.addActions(TitleBar.ActionList().apply {
            add(object : TitleBar.TextAction("查看记录") {
                override fun performAction(view: View) {
                    SkipToHelper
                        .initialized(applicationContext)
                        .skipToActivity(DiyRecordActivity::class.java)
                }
            })
        })

        // Must run before the llAnim3 click handler and the amount observer, which both use the
        // adapter.
        initOpenTypeListView() // 初始化购买列表
        binding.layoutBottomOpen.llAnim1.visibility = false.toVisibility()
        binding.layoutBottomOpen.llRedPack.visibility = false.toVisibility()
        binding.layoutBottomOpen.llDikou.visibility = false.toVisibility()
        binding.layoutBottomOpen.layoutMask.click { closeBottom() }

        // 购买协议 remmenberOpenContract
        binding.layoutBottomOpen.cbAgreement.isChecked = remmenberOpenContract
        // Tapping the label toggles the box. The change also fires the listener at the checkCHANGE
        // below, which stores the same value again.
        binding.layoutBottomOpen.tvCheckAgreement.click {
            binding.layoutBottomOpen.cbAgreement.isChecked = !binding.layoutBottomOpen.cbAgreement.isChecked
            remmenberOpenContract = binding.layoutBottomOpen.cbAgreement.isChecked
        }
        binding.layoutBottomOpen.tvAgreement.clickWithTrigger {
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(
                    WebActivity::class.java,
                    Bundle().apply { putString("url", Api.SERVICE_URL()) })
        }
        // Keeps the persisted flag equal to the checkbox when the box itself is tapped.
        binding.layoutBottomOpen.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            remmenberOpenContract = isChecked
        }

        //动画选项
        binding.layoutBottomOpen.cbAnim2.isChecked = BaseUserManager.isRemmenberCloseAnim() //省略动画
        binding.layoutBottomOpen.cbAnim3.isChecked = BaseUserManager.isRemmenberHidden() //隐藏盲盒价格
        // Both price views hide while the hide-price option is checked and show while it is
        // unchecked.
        binding.layoutBottomOpen.tvPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
        binding.layoutBottomOpen.tvTotalPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
        binding.layoutBottomOpen.llAnim2.clickWithTrigger {
            binding.layoutBottomOpen.cbAnim2.isChecked = !binding.layoutBottomOpen.cbAnim2.isChecked
            BaseUserManager.setRemmenberCloseAnim(binding.layoutBottomOpen.cbAnim2.isChecked) //省略动画
        }
        binding.layoutBottomOpen.llAnim3.clickWithTrigger {
            binding.layoutBottomOpen.cbAnim3.isChecked = !binding.layoutBottomOpen.cbAnim3.isChecked
            BaseUserManager.setRemmenberHidden(binding.layoutBottomOpen.cbAnim3.isChecked) //隐藏盲盒价格
            binding.layoutBottomOpen.tvPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
            binding.layoutBottomOpen.tvTotalPrice.visibility = (!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2()
            // Redraws the open-type list after the hide-price setting changes.
            boxOpenTypeListAdapter.notifyDataSetChanged()
        }

        // flag 0：基础奖，1：梦想大奖
        binding.ivBaseAdd.clickWithTrigger {
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(GoodsDiyActivity::class.java, Bundle().apply { putInt("flag", 0) })
        }
        binding.ivDreamAdd.clickWithTrigger {
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(GoodsDiyActivity::class.java, Bundle().apply { putInt("flag", 1) })
        }
        binding.tvBtnBase.clickWithTrigger {
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(GoodsDiyActivity::class.java, Bundle().apply { putInt("flag", 0) })
        }
        binding.tvBtnDream.clickWithTrigger {
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(GoodsDiyActivity::class.java, Bundle().apply { putInt("flag", 1) })
        }
        binding.ivWay.clickWithTrigger {
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(
                    WebActivity::class.java,
                    Bundle().apply { putString("url", Api.DiyPlayIntroduce()) })
        }

        // Every progress change stores the percentage, relabels it with the AmountUtils.changeF2Y
        // format used for money, and restarts the debounce.
        binding.seekBar.setOnSeekBarListener { seekBar, progress ->
            viewModel.setPercentage(progress.toLong())
            binding.tvPercent.text = "可更改概率 当前${AmountUtils.changeF2Y(progress.string())}%"

            // Debounce: if progress changes to 100, 101 and 102 within 300 ms, the first two jobs
            // are cancelled during their delay, so queryInfo runs once, 300 ms after 102.
            queryJob?.cancel()
            queryJob = coroutineScope.launch {
                delay(delayInMillis)
                viewModel.queryInfo()
            }
        }
        // The default is set before the range. The range set afterwards is 1 to 8000.
        binding.seekBar.setDefaultValue(0)
        binding.seekBar.setMin(1)
        binding.seekBar.setMax(8000)

        // A purchase starts only when the agreement box is checked; otherwise a toast asks the
        // user to read and accept it.
        binding.layoutBottomOpen.btnBuy.clickWithTrigger {
            if (!binding.layoutBottomOpen.cbAgreement.isChecked) {
                ToastHelper.show("请选仔细阅读并同意《支付服务协议》")
            } else {
                viewModel.open()
            }
        }
        // A user who is not logged in goes to the phone login screen; a logged-in user sees the
        // purchase sheet slide up.
        binding.btnOpen.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper
                    .initialized(applicationContext)
                    .skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                openBottom()
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // Handles a Goods posted under the base-prize key: it stores the Goods, shows its first
        // image and swaps the add icon for the result image.
        LiveDataBus
            .withStickiness<Goods>("SELECT_DIY_BASE_GOODS")
            .observe(this) {
                viewModel.setBaseGoods(it)
                // imgUrlList[0] throws when the goods has no image URLs.
                val url = it.imgUrlList[0].string()
                ImageLoaderHelper.loadImage(applicationContext, url, binding.ivBaseResult)
                binding.ivBaseAdd.visibility = false.toVisibility()
                binding.ivBaseResult.visibility = true.toVisibility()
                binding.tvBtnBase.text = "重新选"

                // The ad line shows both prize values. A prize not yet chosen shows 0.00, so the
                // line is valid after only one pick.
                binding.tvAd.text =
                    "梦想大奖价值 ${text(applicationContext, R.string.money_prefix)}${if (viewModel.getDreamGoods() != null) AmountUtils.changeF2Y(viewModel.getDreamGoods()?.price) else "0.00"} 基础奖价值 ${
                        text(
                            applicationContext,
                            R.string.money_prefix
                        )
                    }${if (viewModel.getBaseGoods() != null) AmountUtils.changeF2Y(viewModel.getBaseGoods()?.price) else "0.00"}"
                // Open is enabled only when both prizes are set, and llContent is shown by the
                // same rule.
                binding.btnOpen.isEnabled = viewModel.getBaseGoods() != null && viewModel.getDreamGoods() != null
                binding.llContent.visibility = binding.btnOpen.isEnabled.toVisibility()

                // Once both prizes exist, the seek bar returns to the percentage stored in the
                // view model, so a re-pick keeps the chosen chance.
                if (viewModel.getBaseGoods() != null && viewModel.getDreamGoods() != null) {
                    binding.seekBar.setDefaultValue(viewModel.getPercentage().toInt())
                }
            }
        LiveDataBus
            .withStickiness<Goods>("SELECT_DIY_DREAM_GOODS")
            .observe(this) {
                // Same steps as the base-prize handler, for the dream prize and its views.
                viewModel.setDreamGoods(it)
                val url = it.imgUrlList[0].string()
                ImageLoaderHelper.loadImage(applicationContext, url, binding.ivDreamResult)
                binding.ivDreamAdd.visibility = false.toVisibility()
                binding.ivDreamResult.visibility = true.toVisibility()
                binding.tvBtnDream.text = "重新选"

                binding.tvAd.text =
                    "梦想大奖价值 ${text(applicationContext, R.string.money_prefix)}${if (viewModel.getDreamGoods() != null) AmountUtils.changeF2Y(viewModel.getDreamGoods()?.price) else "0.00"} 基础奖价值 ${
                        text(
                            applicationContext,
                            R.string.money_prefix
                        )
                    }${if (viewModel.getBaseGoods() != null) AmountUtils.changeF2Y(viewModel.getBaseGoods()?.price) else "0.00"}"
                binding.btnOpen.isEnabled = viewModel.getBaseGoods() != null && viewModel.getDreamGoods() != null
                binding.llContent.visibility = binding.btnOpen.isEnabled.toVisibility()

                if (viewModel.getBaseGoods() != null && viewModel.getDreamGoods() != null) {
                    binding.seekBar.setDefaultValue(viewModel.getPercentage().toInt())
                }
            }

        // While loading, open is disabled. Fail and Success hide the loading view and enable open
        // again by the both-prizes rule, then show the message.
        viewModel.loadState.observeKt {
            when (it) {
                is LoadState.Loading -> {
                    binding.btnOpen.isEnabled = false
                    this@DiyActivity.showLoading(it.message)
                }
                is LoadState.Fail -> {
                    this@DiyActivity.hideLoading()
                    binding.btnOpen.isEnabled = viewModel.getBaseGoods() != null && viewModel.getDreamGoods() != null
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    this@DiyActivity.hideLoading()
                    binding.btnOpen.isEnabled = viewModel.getBaseGoods() != null && viewModel.getDreamGoods() != null
                    ToastHelper.showSuccess(it.message)
                }
            }
        }
        viewModel.openState.observeKt {
            when (it) {
                is LoadState.Loading -> {
                    binding.btnOpen.isEnabled = false
                    // A new dialog is built on every Loading. Its layout shows the choujiang GIF,
                    // loaded through Glide into ivAnim.
                    dialogAnim = CustomDialog(this, R.layout.dialog_diy_anim).apply {
                        initView = object : CustomDialog.InitView {
                            override fun initView(view: View) { // gif
                                val bind_diy = DialogDiyAnimBinding.bind(view)
                                ImageLoaderHelper.Glide(applicationContext)
                                    .asGif()
                                    .load(R.mipmap.choujiang)
                                    .into(bind_diy.ivAnim)
                            }
                        }
                        show()
                    }
                }
                is LoadState.Fail -> {
                    // The dialog is only cancelled when it exists; a Fail without a prior Loading
                    // skips the cancel.
                    dialogAnim?.cancel()
                    this@DiyActivity.hideLoading()
                    binding.btnOpen.isEnabled = viewModel.getBaseGoods() != null && viewModel.getDreamGoods() != null
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    dialogAnim?.cancel()
                    this@DiyActivity.hideLoading()
                    binding.btnOpen.isEnabled = viewModel.getBaseGoods() != null && viewModel.getDreamGoods() != null
                }
            }
        }
        // Passes the amount, percentage, both goods, the result and the open-type list to the
        // result screen. The goods, result and list are passed as JSON strings.
        viewModel.openResult.observeKt { openResult->
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(
                    DiyResultActivity::class.java,
                    Bundle().apply {
                        // The !! asserts on amount, on both goods and on openResult throw if any
                        // of them is null when a result arrives.
                        putLong("amount", viewModel.amount.value!!)
                        putLong("percentage", viewModel.getPercentage())
                        putString("baseGoods", JsonHelper.toJson(viewModel.getBaseGoods()!!))
                        putString("dreamGoods", JsonHelper.toJson(viewModel.getDreamGoods()!!))
                        putString("openResult", JsonHelper.toJson(openResult!!))
                        putString("openTypeList", JsonHelper.toJson(viewModel.openTypeList))
                    })
        }
        // A new amount drives the whole purchase sheet: it sets the main price, rebuilds the open
        // types and picks the current type.
        viewModel.amount.observeKt {
            // 购买价格
            binding.tvPrice.text = text(applicationContext, R.string.money_prefix) + AmountUtils.changeF2Y(it)

            //设置可购买开箱类型
            viewModel.setOpenTypeList()
            boxOpenTypeListAdapter.setList(viewModel.openTypeList)
            // Reselects the persisted open type. The adapter's checkedType is then read back as
            // the current type.
            boxOpenTypeListAdapter.setCheckedType(remmenberOpenType) //更新选中指定购买类型

            //获取当前选中购买类型，更新购买参数显示数字、价格
            viewModel.setCurrentType(boxOpenTypeListAdapter.checkedType)
            //更新购买参数显示数字、价格
            binding.layoutBottomOpen.tvNum.text = "x" + viewModel.getCurrentType()!!.count
            ImageLoaderHelper.loadImage(
                binding.layoutBottomOpen.ivCover.context,
                viewModel.getDreamGoods()?.imgUrlList?.get(0).string(),
                binding.layoutBottomOpen.ivCover
            )
            binding.layoutBottomOpen.tvBoxName.text = "梦想DIY"
            binding.layoutBottomOpen.tvBoxDesc.text = ""
            // The sheet's tvPrice shows the unit amount; tvTotalPrice shows the price of the
            // selected open type.
            binding.layoutBottomOpen.tvPrice.text = AmountUtils.changeF2Y(viewModel.amount.value)
            binding.layoutBottomOpen.tvTotalPrice.text = AmountUtils.changeF2Y(viewModel.getCurrentType()!!.price)
        }
    }

    /**
     * Each time the screen resumes, it reloads the agreement and skip-animation flags from storage
     * and runs queryInfo again.
     */
    override fun onResume() {
        super.onResume()

        // Setting the box fires its change listener, which writes the same value back to
        // remmenberOpenContract.
        binding.layoutBottomOpen.cbAgreement.isChecked = remmenberOpenContract //服务协议

        binding.layoutBottomOpen.cbAnim2.isChecked = BaseUserManager.isRemmenberCloseAnim() //省略动画

        viewModel.queryInfo()
    }

    /**
     * Stops a debounced query that has not started, so queryInfo does not run while the screen is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        queryJob?.cancel()
    }

    /** 盲盒初始化可购买类型*/
    private fun initOpenTypeListView() {
        // Tapping a type makes it current, moves the adapter's check index to it, and refreshes
        // the count and total price. remmenberOpenType is not changed here.
        boxOpenTypeListAdapter = BoxOpenTypeListAdapter().apply {
            onTypeListener = object : BoxOpenTypeListAdapter.OnTypeListener {
                override fun onTypeClick(openType: OpenType, position: Int, view: View) {
                    viewModel.setCurrentType(openType)
                    checkIndex = position
                    //更新购买参数显示数字、价格
                    binding.layoutBottomOpen.tvNum.text = "x" + viewModel.getCurrentType()!!.count
                    binding.layoutBottomOpen.tvTotalPrice.text = AmountUtils.changeF2Y(viewModel.getCurrentType()!!.price)
                }
            }
        }
    }

    //关闭底部弹窗
    private fun closeBottom() {
        // In the Y axis it moves from 0 to 1 times the view's own height, so the sheet slides down
        // by its full height over 300 ms.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The mask becomes invisible as soon as the slide starts, not at its end.
                binding.layoutBottomOpen.layoutMask.setVisibility(View.INVISIBLE) //INVISIBLE 不见
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        translateAnimation.setDuration(300)
        // The sheet is set to GONE before the animation is attached to it.
        binding.layoutBottomOpen.parent.visibility = View.GONE
        binding.layoutBottomOpen.parent.animation = translateAnimation
    }

    //显示底部弹窗
    private fun openBottom() {
        // In the Y axis it moves from 1 times its own height to 0, so the sheet slides up from
        // below into place.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The mask shows as soon as the slide starts, so taps outside the sheet reach
                // closeBottom during the animation.
                binding.layoutBottomOpen.layoutMask.setVisibility(View.VISIBLE) //Visible 可见
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        translateAnimation.setDuration(300)
        binding.layoutBottomOpen.parent.visibility = View.VISIBLE
        binding.layoutBottomOpen.parent.animation = translateAnimation
    }
}
