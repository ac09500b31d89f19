/*
 * Shows the user's crowns and materials in one paged list and runs the gift and upgrade flows for
 * a crown through dialogs. Taps, tab changes, pull gestures and a bus event call into
 * CrownViewModel. The view model's LiveData streams (refresh state, load state, list, totals, gift
 * state and upgrade state) are observed in startObserve and mapped onto the refresh layout, the
 * loading overlay, toasts and dialogs. The upgrade flow spreads one sequence over several
 * updateState emissions and shares the mediaPlayer and dialog fields across them: Loading opens an
 * animation and starts a sound, then Fail or Success closes it, releases that player and shows a
 * result dialog with a new sound. Upgrade options are read from and written back to the isCrown*
 * properties imported from the ext package, so they persist between dialogs.
 */
package com.bridalix.app.ui.activity.synthesis

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bean.Synthesis
import com.bridalix.app.bean.SynthesisLevelUp
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityCrownBinding
import com.bridalix.app.databinding.DialogAnimBinding
import com.bridalix.app.databinding.DialogGiveBinding
import com.bridalix.app.databinding.DialogLevelUpCrownTipBinding
import com.bridalix.app.databinding.DialogLevelUpResultBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.color
import com.bridalix.app.ext.isCrownSkipAnim
import com.bridalix.app.ext.isCrownUseAuto
import com.bridalix.app.ext.isCrownUseDou
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.activity.goods.GoodsCrownActivity
import com.bridalix.app.ui.adapter.CrownAdapter
import com.bridalix.app.ui.adapter.MaterialAdapter
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.ViewUtils
import com.bridalix.app.widget.CustomDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.actionbar.TitleBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CrownActivity : BaseActivity() {

    /**
     * Inflation and setContentView both run on the first access, so whichever member first touches
     * binding is what attaches the view hierarchy to the activity.
     */
    private val binding by lazy { ActivityCrownBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * The view model's type field is shared state: the tab listener writes it, and the list
     * observer reads it to pick an adapter.
     */
    internal val viewModel: CrownViewModel by viewModels()

    /**
     * Each field holds the most recent dialog of its kind so an observer can close it later.
     * dialogGive is cancelled on a successful gift, dialogAnim when an upgrade result arrives, and
     * dialogTip when a load or upgrade starts.
     */
    private var dialogGive: CustomDialog? = null
    private var dialogResult: CustomDialog? = null
    private var dialogAnim: CustomDialog? = null
    private var dialogTip: CustomDialog? = null

    /**
     * Holds at most one player, for the current upgrade sound. The upgrade observer replaces it on
     * each state, and onDestroy releases it.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Both adapters are assigned in initListView. The list observer uses them, so that setup must
     * run before the view model emits a list.
     */
    private lateinit var crownAdapter: CrownAdapter
    private lateinit var materialAdapter: MaterialAdapter

    override fun setLayoutId(): Int  = R.layout.activity_crown

    /**
     * Tabs, refresh layout and list are set up after the click wiring. initListView creates the
     * adapters that the observers later swap into the RecyclerView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }

        binding.toolBar.addActions(object : TitleBar.ActionList() {
            init {
                add(
                        object : TitleBar.TextAction("兑换商城") {
                            override fun performAction(view: View) {
                                // The single toolbar text action opens GoodsCrownActivity.
                                SkipToHelper.initialized(applicationContext).skipToActivity(GoodsCrownActivity::class.java)
                            }
                        }
                )
            }
        })

        binding.btnPlayIntro.clickWithTrigger {
            // WebActivity receives the introduction address under the "url" key.
            val bundle = Bundle()
            bundle.putString("url", Api.CrownPlayIntroduce())
            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java, bundle)
        }
        binding.btnGet.clickWithTrigger {
            viewModel.get()
        }
        binding.btnLevelUpRecord.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(CrownRecordActivity::class.java)
        }

        initTabLayout()
        initRefreshLayout()
        initListView()
    }

    /**
     * Loads the counts and the first page for the current type. The tab setup does not trigger
     * this first load, because its listener is added after the first tab is selected.
     */
    override fun initData() {
        viewModel.getSynthesisCount()
        viewModel.getList()
    }

    override fun startObserve() {
        //观察事件
        LiveDataBus.withStickiness<Boolean>("REFRESH_SUCCESS_CALLBACK_CROWN")
            .observe(this) {
                viewModel.getSynthesisCount()
                viewModel.getList()
            }
        observeKt(viewModel.refreshState) {
            // LoadFinish stops both the header and the footer because either a refresh or a
            // load-more may be in progress. NoMore switches the footer to its no-more-data state
            // instead.
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        observeKt(viewModel.loadState) {
            when (it) {
                is LoadState.Loading -> {
                    // Closes the upgrade tip dialog before the loading overlay appears, so the
                    // overlay is not left behind it.
                    dialogTip?.cancel()
                    showLoading(it.message)
                }
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showInfo(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }
            }
        }
        observeKt(viewModel.list) {
            // The adapter is chosen from type at the moment the list arrives and reassigned on
            // every emission. For example, tapping the material tab sets type 0, getList runs, and
            // the next list attaches materialAdapter. Any other type leaves the RecyclerView
            // unchanged.
            when (viewModel.type) {
                1 -> {
                    binding.recyclerView.adapter = crownAdapter
                    crownAdapter.setList(it)
                }
                0 -> {
                    binding.recyclerView.adapter = materialAdapter
                    materialAdapter.setList(it)
                }
            }
        }
        observeKt(viewModel.total) {
            // count1 feeds the crown label and count2 feeds the material label.
            binding.tvCrown.text = "皇冠x" + it.count1
            binding.tvMaterial.text = "材料x" + it.count2
        }

        observeKt(viewModel.giveState) {
            when (it) {
                is LoadState.Loading -> showLoading(it.message)
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    // Only a successful gift closes the gift dialog, so after a failure the user
                    // can correct the number and retry.
                    dialogGive?.cancel()
                    ToastHelper.showSuccess("赠送成功")
                }
            }
        }
        observeKt(viewModel.updateState) {
            // An upgrade emits Loading first and then either Fail or Success. Each branch closes
            // what the earlier one opened and starts its own sound.
            when (it) {
                is LoadState.Loading -> {
                    dialogTip?.cancel()
                    // With skip-animation off, a dialog plays the level-up GIF until Fail or
                    // Success cancels dialogAnim.
                    if (!isCrownSkipAnim) {
                        val dialog = CustomDialog(this, R.layout.dialog_anim)
                        dialog.initView = object : CustomDialog.InitView { override fun initView(view: View) {
                            val binding = DialogAnimBinding.bind(view)
                            ImageLoaderHelper
                                .Glide(applicationContext)
                                .asGif()
                                .load(R.mipmap.anim_level_up)
                                .into(binding.ivAnim)
                        } }
                        dialog.show()
                        dialogAnim = dialog
                    }
                    // Each state creates a new player. The previous one is released before this
                    // reference is replaced.
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer.create(applicationContext, R.raw.level_uping)
                    mediaPlayer?.start()
                }
                is LoadState.Fail -> {
                    hideLoading()
                    dialogAnim?.cancel()
                    mediaPlayer?.release()
                    // Fail also carries the destroyed-crown outcome. The message "destroy" opens
                    // the result dialog in its destroy form with its own sound, and any other
                    // message is only shown as a toast.
                    if (it.message == "destroy") {//已销毁皇冠
                        val dialog = CustomDialog(this, R.layout.dialog_level_up_result)
                        dialog.initView = object : CustomDialog.InitView { override fun initView(view: View) {
                            val binding = DialogLevelUpResultBinding.bind(view)
                            binding.btnOk.clickWithTrigger {
                                dialog.cancel()
                            }
                            // The result layout is shared with the success and failure dialogs.
                            // Those show llResult, and only this case shows llDestroy.
                            binding.llDestroy.visibility = true.toVisibility()
                            binding.ivTop.setImageResource(R.mipmap.bg_dialog_level_up_destroy)
                        } }
                        dialog.show()
                        dialogResult = dialog
                        // The previous player was released just above, so a fresh one is created
                        // for this sound and started right away.
                        mediaPlayer = MediaPlayer.create(applicationContext, R.raw.miss)
                        mediaPlayer?.start()
                    } else {
                        ToastHelper.showInfo(it.message)
                    }
                }
                is LoadState.Success -> {
                    hideLoading()
                    dialogAnim?.cancel()
                    mediaPlayer?.release()
                    val result = it.message
                    // The Success message carries a JSON SynthesisLevelUp. A parse failure yields
                    // null rather than throwing here.
                    val bean = try {
                        JsonHelper.jsonG.fromJson(result!!, SynthesisLevelUp::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    // Status 0 builds the success dialog and 1 the failure dialog. Each creates
                    // its player, and one start call after the when plays whichever was created.
                    when (bean!!.status) {
                        0 -> {//成功
                            val dialog = CustomDialog(this, R.layout.dialog_level_up_result)
                            dialog.initView = object : CustomDialog.InitView { override fun initView(view: View) {
                                val binding = DialogLevelUpResultBinding.bind(view)
                                binding.btnOk.clickWithTrigger {
                                    dialog.cancel()
                                }
                                binding.llResult.visibility = true.toVisibility()
                                binding.ivTop.setImageResource(R.mipmap.bg_dialog_level_up_success)
                                binding.ivTo.setImageResource(R.mipmap.icon_to_success)
                                // lastLevel is the level before the attempt and synthesis.level
                                // the level after. For example, lastLevel 5 and level 6 show
                                // "Lv.5" and "Lv.6".
                                binding.tvOld.text = "Lv." + bean.lastLevel
                                binding.tvNew.text = "Lv." + bean.synthesis!!.level
                                // Only the success dialog recolours the new level with the primary
                                // colour. The failure dialog keeps the layout's default colour.
                                binding.tvNew.setTextColor(dialog.context.color(R.color.colorPrimary))
                                // The material line is hidden when useCount is 0 and shown for any
                                // positive count.
                                binding.tvMaterial.visibility = (bean.useCount > 0).toVisibility()
                                binding.tvMaterial.text = "已消耗材料" + bean.useCount + "个"
                            } }
                            dialog.show()
                            dialogResult = dialog
                            mediaPlayer = MediaPlayer.create(applicationContext, R.raw.success)
                        }
                        1 -> {//失败
                            val dialog = CustomDialog(this, R.layout.dialog_level_up_result)
                            dialog.initView = object : CustomDialog.InitView { override fun initView(view: View) {
                                val binding = DialogLevelUpResultBinding.bind(view)
                                binding.btnOk.clickWithTrigger {
                                    dialog.cancel()
                                }
                                binding.llResult.visibility = true.toVisibility()
                                binding.ivTop.setImageResource(R.mipmap.bg_dialog_level_up_fail)
                                binding.ivTo.setImageResource(R.mipmap.icon_to_fail)
                                binding.tvOld.text = "Lv." + bean.lastLevel
                                binding.tvNew.text = "Lv." + bean.synthesis!!.level
                                binding.tvMaterial.visibility = (bean.useCount > 0).toVisibility()
                                binding.tvMaterial.text = "已消耗材料" + bean.useCount + "个"
                            } }
                            dialog.show()
                            dialogResult = dialog
                            mediaPlayer = MediaPlayer.create(applicationContext, R.raw.fail)
                        }
                    }
                    // Plays the sound created in whichever status branch ran.
                    mediaPlayer?.start()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current player so a sound still playing does not outlive the activity.
        mediaPlayer?.release()
    }

    /**
     * Each tab stores its type as an Int tag: 1 for crowns and 0 for materials. Selecting a tab
     * copies the tag into the view model and reloads the list. The first tab added becomes
     * selected before the listener exists, so that selection does not call getList.
     */
    private fun initTabLayout() {
        binding.tabLayout.apply {
            newTab().apply {
                text = "皇冠"
                tag = 1
            }.also { addTab(it) }
            newTab().apply {
                text = "材料"
                tag = 0
            }.also { addTab(it) }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The cast holds because both tabs above were given Int tags.
                    viewModel.type = tab.tag as Int
                    viewModel.getList()
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    private fun initRefreshLayout() {
        // A finish duration of 0 lets the header and footer drop their finished state immediately
        // instead of lingering.
        val headerView = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val footerView = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // With auto load-more on, reaching the end of the list fires onLoadMore without a
            // pull. Refresh reloads the list through getList, and load-more appends through
            // getListMore.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setHeaderMaxDragRate(5f)
            setRefreshHeader(headerView)
            setRefreshFooter(footerView)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getList()
                }
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }
            })
        }
    }

    private fun initListView() {
        crownAdapter = CrownAdapter().apply {
            // Each adapter gets its own empty view, because one view cannot be attached to two
            // parents.
            View.inflate(applicationContext, R.layout.layout_empty, null).let { setEmptyView(it) }
            onBtnClickListener = object : CrownAdapter.OnBtnClickListener {
                override fun onGiveClick(synthesis: Synthesis) {
                    // Gift dialog: the user enters a user number, sees the matching user and then
                    // confirms.
                    val dialog = CustomDialog(this@CrownActivity, R.layout.dialog_give)
                    dialog.initView = object : CustomDialog.InitView { override fun initView(view: View) {
                        val binding = DialogGiveBinding.bind(view)
                        binding.ibClose.clickWithTrigger {
                            dialog.cancel()
                        }
                        binding.etUserNo.addTextChangedListener(object : TextWatcher {
                            // Debounce: each edit cancels the pending query and disables the give
                            // button. Only text left unchanged for 300 ms is queried, so typing
                            // "12" quickly queries just "12". A found user is shown and enables
                            // the button. Otherwise the user info is hidden and the button stays
                            // disabled.
                            private val delayInMillis = 300L
                            // The Main dispatcher lets the query callbacks update the dialog's
                            // views directly.
                            private val coroutineScope = CoroutineScope(Dispatchers.Main)
                            private var queryJob: Job? = null
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                            override fun afterTextChanged(s: Editable) {
                                queryJob?.cancel()
                                binding.btnGive.isEnabled = false
                                queryJob = coroutineScope.launch {
                                    delay(delayInMillis)
                                    viewModel.queryUserInfo(s.string(), { user ->
                                        binding.llUserInfo.visibility = true.toVisibility()
                                        ImageLoaderHelper.loadImage(dialog.context, user.headUrl.string(), binding.ivHead)
                                        binding.tvUserName.text = user.nickname
                                        binding.btnGive.isEnabled = true
                                    }, {
                                        binding.llUserInfo.visibility = false.toVisibility()
                                        binding.btnGive.isEnabled = false
                                    })
                                }
                            }
                        })
                        binding.btnGive.clickWithTrigger {
                            // An empty user number is refused with a toast before any gift request
                            // is sent.
                            if (ViewUtils.getText(binding.etUserNo).isEmpty()) {
                                ToastHelper.show("请输入用户编号")
                                return@clickWithTrigger
                            }
                            viewModel.giveSynthesisByUserNO(synthesis.id, ViewUtils.getText(binding.etUserNo))
                        }
                    } }
                    dialog.show()
                    dialogGive = dialog
                }

                override fun onLevelUpClick(synthesis: Synthesis) {
                    val dialog = CustomDialog(this@CrownActivity, R.layout.dialog_level_up_crown_tip)
                    dialog.initView = object : CustomDialog.InitView { override fun initView(view: View) {
                        val binding = DialogLevelUpCrownTipBinding.bind(view)
                        // The checkboxes start from the stored options, not from defaults.
                        binding.cbAuto.isChecked = isCrownUseAuto
                        binding.cbMoney.isChecked = isCrownUseDou
                        binding.cbAnim.isChecked = isCrownSkipAnim
                        // Picks the success-rate text by level: 1 to 3, 4 to 9, and then 10, 11
                        // and 12 each have their own line. For example, level 7 gets the 50% text.
                        binding.tvDesc.text = StringBuilder("该等级强化成功概率是").run {
                            when (synthesis.level) {
                                in 1..3 -> append("100%，失败不损毁")
                                in 4..9 -> append("50%，失败不损毁")
                                10 -> append("40%，失败损毁")
                                11 -> append("30%，失败损毁")
                                12 -> append("20%，失败损毁")
                                else -> 0
                            }
                            toString()
                        }
                        // Shows option rows by level: 0 to 3 shows only the auto row, 4 to 9 shows
                        // the auto and bean rows, and higher levels show neither. Hidden options
                        // keep their stored values.
                        when (synthesis.level) {
                            in 0..3 -> {
                                binding.llCheckAuto.visibility = true.toVisibility()
                                binding.llCheck.visibility = false.toVisibility()
                            }
                            in 4..9 -> {
                                binding.llCheckAuto.visibility = true.toVisibility()
                                binding.llCheck.visibility = true.toVisibility()
                            }
                            else -> {
                                binding.llCheckAuto.visibility = false.toVisibility()
                                binding.llCheck.visibility = false.toVisibility()
                            }
                        }
                        binding.btnCancel.clickWithTrigger {
                            dialog.cancel()
                        }
                        // Toggling auto always clears the bean option and stores both values, so
                        // the two are never left enabled together.
                        binding.llCheckAuto.clickWithTrigger {
                            binding.cbAuto.isChecked = !binding.cbAuto.isChecked
                            isCrownUseAuto = binding.cbAuto.isChecked
                            binding.cbMoney.isChecked = false
                            isCrownUseDou = binding.cbMoney.isChecked
                        }
                        binding.llCheck.clickWithTrigger {
                            // The bean option cannot be turned on while auto is enabled. The auto
                            // row must be switched off first.
                            if (isCrownUseAuto) { //开启连续升级不能使用幸运
                                ToastHelper.show("自动升级不能使用幸运豆")
                                return@clickWithTrigger
                            }
                            binding.cbMoney.isChecked = !binding.cbMoney.isChecked
                            isCrownUseDou = binding.cbMoney.isChecked
                        }
                        binding.llCheckAnim.clickWithTrigger {
                            binding.cbAnim.isChecked = !binding.cbAnim.isChecked
                            // The stored value is read when the next upgrade starts, to decide
                            // whether to show the GIF dialog.
                            isCrownSkipAnim = binding.cbAnim.isChecked
                        }
                        binding.btnLevelUp.clickWithTrigger {
                            // The result arrives through updateState, whose Loading branch also
                            // closes this tip dialog.
                            viewModel.updateSynthesis(synthesis.id, synthesis.level)
                        }
                    } }
                    dialog.show()
                    // Kept so the Loading branches of loadState and updateState can close it.
                    dialogTip = dialog
                }

            }
        }

        // The material list gets an empty view but no button callbacks.
        materialAdapter = MaterialAdapter().apply {
            View.inflate(applicationContext, R.layout.layout_empty, null).let { setEmptyView(it) }
        }
        binding.recyclerView.apply {
            // Items are separated by a 1 dp gap. crownAdapter is attached first, to match the
            // crown tab, which is selected first.
            addItemDecoration(SpacesItemDecoration().apply { setDividing(DensityUtils.dp2px(1)) })
            layoutManager = LinearLayoutManager(context)
            adapter = crownAdapter
        }
    }
}
