/*
 * Plays a spinning highlight over a grid of box goods, stops on each won item in turn, then opens
 * the result screen. initData decodes the box and open result from the intent into the view model,
 * which supplies the source goods and the target positions. runNextAnimation chains one
 * ValueAnimator per target. Each one ends by storing its landing cell in the view model, pushing
 * the won goods onto the front of the horizontal strip and scheduling the next run one second
 * later. Both Skip and the last step open BoxResultActivity and finish, and the back key is
 * swallowed.
 */
package com.bridalix.app.ui.activity.box

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.view.KeyEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.databinding.ActivityOpenBoxAnimBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.adapter.AnimBoxAdapter
import com.bridalix.app.ui.adapter.AnimGoodsShowAdapter
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.widget.RectangularLayoutManager

class BoxOpenAnimActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also calls setContentView, so whichever code
     * touches binding first installs the content view.
     */
    private val binding by lazy { ActivityOpenBoxAnimBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel: BoxOpenAnimViewModel by viewModels()
    private lateinit var animBoxAdapter: AnimBoxAdapter
    private lateinit var animGoodsShowAdapter: AnimGoodsShowAdapter
    private var mediaPlayer: MediaPlayer? = null

    override fun setLayoutId() = R.layout.activity_open_box_anim

    override fun initView(savedInstanceState: Bundle?) {
        // 保持屏幕常亮
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initAnimGoodsShowListView()
        binding.btnSkip.clickWithTrigger {
            goToResultActivity()
            finish()
        }
    }

    override fun initData() {
        // The `!!` throws if the extra is absent, while a JSON parse failure is caught and only
        // leaves the box null.
        val boxStr = intent.extras?.getString("box")!!
        val box = try {
            JsonHelper.jsonG.fromJson(boxStr, Box::class.java)
        } catch (e: Exception) {
            null
        }
        viewModel.box = box
        val openResultStr = intent.extras?.getString("openResult")!!
        val openResult = try {
            JsonHelper.jsonG.fromJson(openResultStr, OpenResult::class.java)
        } catch (e: Exception) {
            null
        }
        // The goods list is assigned before fetchBoxItem runs, and the target positions are read
        // only after both steps.
        viewModel.goodsList = openResult?.list!!.toMutableList()
        viewModel.fetchBoxItem()
        val targetPositionArray = viewModel.getTargetPositionArray()
        // Falls back to type 1 when the extras carry no "type" entry.
        val type = intent.extras?.getInt("type", 1)!!
        initAnimListView(targetPositionArray, type)
        // mediaplayer播放音频
        if (!BaseUserManager.isRemmenberCloseSound()) {
            // Sound is created and started only when the user has not chosen to keep sound closed,
            // so mediaPlayer may stay null, which the safe calls in onPause and onDestroy
            // tolerate.
            mediaPlayer = MediaPlayer.create(applicationContext, R.raw.zhuan)
            mediaPlayer?.start()
        }
        // 依次完成所有动画，然后跳转结果页
        startAnimationsInOrder(targetPositionArray)
    }

    override fun startObserve() {
        observeKt(viewModel.baoGoods) { baoGoods ->
            binding.layoutBao.root.visibility = baoGoods.id.isNotEmpty().toVisibility()
            binding.tvBaoText.visibility = baoGoods.id.isNotEmpty().toVisibility()
            if (baoGoods.id.isEmpty()) return@observeKt
            binding.tvBaoText.text = "暴走状态，此商品概率翻倍：" + baoGoods.rateMultiple + "倍"
            ImageLoaderHelper.Glide(applicationContext).load(Api.BORDER_URL()).into(binding.layoutBao.ivBorder)
            // Levels 1 to 5 each map to their own background, and any other level gets the
            // placeholder; the icon below follows the same level mapping.
            binding.layoutBao.root.setBackgroundResource(
                when (baoGoods.level) {
                    1 -> R.mipmap.bg_dzs
                    2 -> R.mipmap.bg_9p
                    3 -> R.mipmap.bg_8p
                    4 -> R.mipmap.bg_7p
                    5 -> R.mipmap.bg_6p
                    else -> R.mipmap.bg_img_placeholder
                }
            )
            // The multiplier label is shown only above 1 and is cleared otherwise, so an earlier
            // value never lingers.
            if (baoGoods.multiple > 1) {
                binding.layoutBao.tvMultiple.text = "x" + baoGoods.multiple
            } else {
                binding.layoutBao.tvMultiple.text = null
            }
            binding.layoutBao.ivLevel.setImageResource(
                when (baoGoods.level) {
                    1 -> R.mipmap.ico_dzs
                    2 -> R.mipmap.ico_9p
                    3 -> R.mipmap.ico_8p
                    4 -> R.mipmap.ico_7p
                    5 -> R.mipmap.ico_6p
                    else -> R.mipmap.bg_img_placeholder
                }
            )
            binding.layoutBao.tvName.text = baoGoods.name
            ImageLoaderHelper.loadImage(applicationContext, baoGoods.imgUrl.string(), binding.layoutBao.ivImg)
        }
    }

    /**
     * 拦截返回键，禁止通过返回键退出该页面
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Returning true consumes the back press, so leaving is possible only through Skip or
            // the end of the sequence.
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        // Release happens here only, after the stop, so the player's resources are freed when the
        // screen is destroyed.
        mediaPlayer?.release()
    }

    /**
     * 初始化动画列表
     */
    private fun initAnimListView(targetPositionList: List<Int>, typeBox: Int) {
        animBoxAdapter = AnimBoxAdapter().apply {
            type = typeBox
        }
        binding.recyclerViewAnim.apply {
            // Disabling the item animator lets the many rapid selection updates redraw cells
            // without change animations.
            itemAnimator = null
            layoutManager = RectangularLayoutManager()
            adapter = animBoxAdapter
        }
        // 商品列表和目标位置都不为空时才设置到适配器
        if (viewModel.sourceGoodsList.isNotEmpty() && targetPositionList.isNotEmpty()) {
            animBoxAdapter.setList(viewModel.sourceGoodsList)
        }
    }

    /**
     * 初始化动画列表商品
     */
    private fun initAnimGoodsShowListView() {
        animGoodsShowAdapter = AnimGoodsShowAdapter()
            .apply {
                onItemListener = object : AnimGoodsShowAdapter.OnItemListener {
                    override fun onItemClick(goods: Goods) {}
                }
            }
        binding.recyclerViewGoods.apply {
            addItemDecoration(SpacesItemDecoration().also { it.dividing = DensityUtils.dp2px(4) })
            layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = animGoodsShowAdapter
        }
    }

    private fun startAnimationsInOrder(targetPositionList: List<Int>) {
        runNextAnimation(targetPositionList)
    }

    private fun runNextAnimation(targetPositionList: List<Int>) {
        // Skip finishes the activity, so a delayed callback arriving afterwards stops here instead
        // of opening the result a second time.
        if (isFinishing) return // Skip has already opened the result
        // 检查是否还有需要处理的目标
        if (viewModel.currentIndex >= targetPositionList.size) {
            // 所有动画完成，跳转结果页
            goToResultActivity()
            finish()
            return
        }
        // 计算动画参数
        val targetPosition = targetPositionList[viewModel.currentIndex]
        val itemCount = viewModel.sourceGoodsList.size
        // Steps forward, wrapping around, from the last landing cell to the target. For example,
        // with 12 cells, last 10 and target 3, the offset is (3 - 10 + 12) % 12 = 5.
        val offsetToTarget = (targetPosition - viewModel.lastSelectedPosition + itemCount) % itemCount
        val startValue = 0
        // Adds three full laps, so the example runs 0..41, and the final cell is (10 + 41) % 12 =
        // 3, the target.
        val endValue = offsetToTarget + (3 * itemCount)
        // 创建并启动动画
        val animator = ValueAnimator.ofInt(startValue, endValue).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                // Each frame maps the animated step count onto a cell index relative to where the
                // previous spin stopped.
                val currentPosition = (viewModel.lastSelectedPosition + animatedValue) % itemCount
                animBoxAdapter.setSelectedPosition(currentPosition)
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Storing the landing cell makes the next spin's offset start from here,
                        // and advancing the index selects the next target.
                        viewModel.lastSelectedPosition = targetPosition
                        viewModel.currentIndex++
                        animGoodsShowAdapter.addData(0, viewModel.sourceGoodsList[targetPosition])
                        binding.recyclerViewGoods.scrollToPosition(0)
                        // 动画结束后，延时一段时间再执行下一个动画
                        binding.recyclerViewAnim.postDelayed({
                            runNextAnimation(targetPositionList)
                        }, 1000)
                    }
                }
            )
        }
        animator.start()
    }

    /**
     * 前往开箱结果界面
     */
    private fun goToResultActivity() {
        // The result screen receives the original openResult string unchanged and the box
        // re-serialized from the view model.
        SkipToHelper.initialized(applicationContext)
            .skipToActivity(
                BoxResultActivity::class.java, Bundle().apply {
                    putString("openResult", intent.extras?.getString("openResult")!!)
                    putString("box", JsonHelper.toJson(viewModel.box!!))
                }
            )
    }
}
