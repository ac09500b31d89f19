/*
 * Shows one prize draw, lets the user join it, and shows the winners and the join result in
 * slide-up panels. initData puts the intent's prizeId on the view model and asks for the detail.
 * The observers in startObserve show loading and toast feedback, and redraw the whole screen each
 * time the prize LiveData emits. A successful join reloads the detail and opens the result panel
 * with the returned message. At most one countdown timer is tracked in runningTimer, and it is
 * cancelled on every new prize emission and in onDestroy.
 */
package com.bridalix.app.ui.activity.prize

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityPrizeDetailBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.ui.adapter.PrizeRecordAdapter
import com.bridalix.app.ui.adapter.PrizeTicketAdapter
import com.bridalix.app.utils.CountDownUtil
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.TimeParserHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog
import kotlin.math.abs

class PrizeDetailActivity : BaseActivity() {
    /**
     * Inflation and setContentView happen together on first access, so the content view is set the
     * first time any method touches binding, which is the first line of initView.
     */
    private val binding: ActivityPrizeDetailBinding by lazy {
        ActivityPrizeDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel by viewModels<PrizeViewModel>()

    private lateinit var prizeTicketAdapter: PrizeTicketAdapter
    private lateinit var prizeRecordAdapter: PrizeRecordAdapter
    /**
     * Holds the timer started by the status 1 branch so it can be cancelled later; without it an
     * old timer would keep writing to tvTime and calling getDetail.
     */
    private var runningTimer: CountDownUtil? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_prize_detail;
    }

    /**
     * Cancelled before super so no tick or finish callback touches the binding after teardown.
     */
    override fun onDestroy() {
        runningTimer?.cancel()
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        // The outcome of join arrives through joinLoadState, not here.
        binding.btnJoin.clickWithTrigger { viewModel.join() }
        binding.btnView.clickWithTrigger { openRecord() }
        binding.layoutOpenRecord.layoutMaskRecord.clickWithTrigger { closeRecord() }
        binding.tvDetailRule.clickWithTrigger { CustomDialog(this, R.layout.dialog_rule).show() }
        // Passes the prize's goods id, name and first image to the goods screen, with showBuy
        // false; prize is null until the first detail load succeeds.
        binding.ivCover.clickWithTrigger {
            val prize = viewModel.prize.value
            SkipToHelper.initialized(applicationContext).skipToActivity(GoodsDetailActivity::class.java, Bundle().apply {
                putString("id", prize?.goodsId)
                putString("name", prize?.name)
                putString("cover", string(prize?.imgUrlList?.get(0)))
                putBoolean("showBuy", false)
            })
        }
        binding.layoutJoinResult.layoutMaskResult.clickWithTrigger { closeResult() }

        initListView()
        initBottomRecordListView()
    }

    override fun initData() {
        // Without extras the view model keeps whatever prizeId it already had; with extras but no
        // key it gets an empty string, and getDetail is called in every case.
        if (intent.extras != null) {
            viewModel.prizeId = intent.extras!!.getString("prizeId", "")
        }
        viewModel.getDetail()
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
        // Join feedback is kept apart from loadState so only a successful join opens the result
        // panel.
        viewModel.joinLoadState.observeKt {
            when (it) {
                is LoadState.Loading -> showLoading(it.message)
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    // Reloaded first so isJoin, the voucher list and the counts reflect the new
                    // entry, then the success message is shown as the ticket number.
                    viewModel.getDetail()
                    openResult(string(it.message))
                }
            }
        }
        viewModel.prize.observeKt {
            // Stops both the tracked timer and any timer attached to this prize, and clears the
            // latter so the status 1 branch builds a fresh one; otherwise two timers could both
            // write tvTime.
            runningTimer?.cancel()
            it.countDownTimer?.cancel()
            it.countDownTimer = null
            ImageLoaderHelper.loadImage(applicationContext, string(it.imgUrlList[0]), binding.ivCover)
            binding.tvName.text = it.name
            binding.tvNum.text = "中奖名额" + it.getCount + "个"
            binding.tvPerson.text = "已有" + it.totalJoinCount + "人参与"
            // A null voucher list shows "0" rather than an empty count.
            binding.tvMyNum.text = if (it.voucherArr != null) string(it.voucherArr?.size) else "0"
            prizeTicketAdapter.setList(it.voucherArr)
            // Null and empty winner lists both give a count of 0.
            binding.layoutOpenRecord.tvTotal.text = "中奖名单（" + (if (!it.userArr.isNullOrEmpty()) it.userArr!!.size else 0) + "人）"
            prizeRecordAdapter.setList(it.userArr)
            when (it.status) {
                0 -> { // 等待开始
                    // Before the draw starts the text is a fixed span, not a live countdown:
                    // beginTime and endTime are treated as seconds, so beginTime 1000 and endTime
                    // 91000 give abs(91,000,000 − 1,000,000) = 90,000,000 ms.
                    TimeParserHelper.getTimeStep(it.times, abs(it.endTime.times(1000L) - it.beginTime.times(1000L)))
                    binding.tvTime.text = "距离开奖：" + it.times[0] + "天 " + it.times[1] + "时 " + it.times[2] + "分 " + it.times[3] + "秒 "
                    binding.btnJoin.visibility = true.toVisibility()
                    binding.btnView.visibility = false.toVisibility()
                    // The join button is disabled in both cases; only its text differs.
                    if (it.isJoin) {
                        binding.btnJoin.text = "您已经参与了抽奖"
                        binding.btnJoin.isEnabled = false
                    } else {
                        binding.btnJoin.text = "活动未开始"
                        binding.btnJoin.isEnabled = false
                    }
                }
                1 -> { // 开始
                    // The remaining time is endTime in milliseconds minus the current time, made
                    // positive by abs. For example, endTime 5000 and a current time of 4,400,000
                    // ms give 600,000 ms, which is ten minutes.
                    if (it.countDownTimer == null) {
                        it.countDownTimer = CountDownUtil.getCountDownTimer().also { it2 ->
                            it2?.millisInFuture = abs(it.endTime.times(1000L) - DateUtils.currentTimeMillis())
                        }
                        // 每次计时回调时刷新剩余时间
                        it.countDownTimer?.tickDelegate = { millis ->
                            TimeParserHelper.getTimeStep(it.times, millis)
                            binding.tvTime.text = "距离开奖：" + it.times[0] + "天 " + it.times[1] + "时 " + it.times[2] + "分 " + it.times[3] + "秒 "
                        }
                        // When the countdown reaches zero, the detail is fetched again so the
                        // screen takes on whatever status the server now reports.
                        it.countDownTimer?.finishDelegate = {
                            viewModel.getDetail()
                        }
                        it.countDownTimer?.start()
                        // Recorded so the next emission or onDestroy can cancel this timer.
                        runningTimer = it.countDownTimer
                    }
                    binding.btnJoin.visibility = true.toVisibility()
                    binding.btnView.visibility = false.toVisibility()
                    if (it.isJoin) {
                        binding.btnJoin.text = "您已经参与了"
                        binding.btnJoin.isEnabled = false
                    } else {
                        binding.btnJoin.text = "立即参与"
                        binding.btnJoin.isEnabled = true
                    }
                }
                // Only this branch swaps the join button for the winners button; a status outside
                // 0–2 leaves the buttons as the previous emission set them.
                2 -> { // 结束
                    binding.tvTime.text = "活动已结束"
                    binding.btnJoin.text = "活动已结束"
                    binding.btnJoin.isEnabled = false
                    binding.btnJoin.visibility = false.toVisibility()
                    binding.btnView.visibility = true.toVisibility()
                }
            }
        }
    }


    /**
     * 抽奖券号码列表
     */
    private fun initListView() {
        // Horizontal row of ticket numbers with 11.5dp between items.
        prizeTicketAdapter = PrizeTicketAdapter()
        binding.recyclerViewNum.apply {
            addItemDecoration(SpacesItemDecoration().apply {
                dividing = DensityUtils.dp2px(11.5f)
            })
            layoutManager =
                LinearLayoutManager(binding.recyclerViewNum.context, OrientationHelper.HORIZONTAL, false)
            adapter = prizeTicketAdapter
        }
    }

    /**
     * 底部弹框列表。
     */
    private fun initBottomRecordListView() {
        // Vertical winners list inside the bottom panel, with its own edge padding and 10dp
        // between rows.
        prizeRecordAdapter = PrizeRecordAdapter()
        binding.layoutOpenRecord.recyclerViewRecord.apply {
            addItemDecoration(SpacesItemDecoration().apply {
                this.dividing = DensityUtils.dp2px(10)
                this.left = DensityUtils.dp2px(13)
                this.right = DensityUtils.dp2px(17)
                this.top = DensityUtils.dp2px(8.5f)
                this.bottom = DensityUtils.dp2px(14)
            })
            layoutManager =
                LinearLayoutManager(binding.layoutOpenRecord.recyclerViewRecord.context, OrientationHelper.VERTICAL, false)
            adapter = prizeRecordAdapter
        }
    }

    private fun openRecord() {
        // Moves the panel from one full height below its place (Y fraction 1) to its place (0), so
        // it slides up.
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
            override fun onAnimationStart(p0: Animation?) {
                // The mask appears as the slide starts; tapping it calls closeRecord.
                binding.layoutOpenRecord.layoutMaskRecord.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        translateAnimation.duration = 300
        binding.layoutOpenRecord.rlOpenMyBoxRecord.visibility = View.VISIBLE
        // Setting the animation without starting it lets it run when the view is next drawn, so
        // visibility must be set first.
        binding.layoutOpenRecord.rlOpenMyBoxRecord.animation = translateAnimation
    }

    private fun closeRecord() {
        // The reverse slide, from the panel's place down by one full height.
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
            override fun onAnimationStart(p0: Animation?) {
                // The mask is hidden as the slide starts, so taps reach the screen beneath at
                // once.
                binding.layoutOpenRecord.layoutMaskRecord.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
        translateAnimation.duration = 300
        // The panel is marked GONE before the animation is attached, so it stops taking layout
        // space right away.
        binding.layoutOpenRecord.rlOpenMyBoxRecord.visibility = View.GONE
        binding.layoutOpenRecord.rlOpenMyBoxRecord.animation = translateAnimation
    }

    private fun closeResult() {
        // Same downward slide as closeRecord, applied to the join result panel.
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
            override fun onAnimationStart(p0: Animation?) {
                // Hiding the mask at the start means a second tap cannot close the panel again.
                binding.layoutJoinResult.layoutMaskResult.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
        translateAnimation.duration = 300
        binding.layoutJoinResult.rlOpenResult.visibility = View.GONE
        binding.layoutJoinResult.rlOpenResult.animation = translateAnimation
    }

    private fun openResult(num: String) {
        // Same upward slide as openRecord, applied to the join result panel.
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
            override fun onAnimationStart(p0: Animation?) {
                // The mask becomes visible as the slide starts; tapping it calls closeResult.
                binding.layoutJoinResult.layoutMaskResult.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        translateAnimation.duration = 300
        binding.layoutJoinResult.rlOpenResult.visibility = View.VISIBLE
        binding.layoutJoinResult.rlOpenResult.animation = translateAnimation
        // num is the join success message, shown as the ticket number the user drew.
        binding.layoutJoinResult.llTicket.tvNum.text = num
    }
}
