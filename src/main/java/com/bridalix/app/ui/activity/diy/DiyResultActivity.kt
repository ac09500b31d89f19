/*
 * Shows the items returned by an open request and lets the user recycle them, take them to
 * storage, or open again. initView reads amount, percentage, the open result, base and dream
 * goods, and the open-type list from the intent extras into DiyResultViewModel, then wires the
 * buttons and the bottom sheet. initData picks one of three result adapters by item count and
 * computes the recycle total. startObserve reacts to the view model's LiveData: loading toasts,
 * the open animation dialog, the open-type list, and each new open result, which finishes this
 * page and relaunches it with the same extras plus the new result.
 */
package com.bridalix.app.ui.activity.diy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.bean.OpenType
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityDiyResultBinding
import com.bridalix.app.databinding.DialogDiyAnimBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.remmenberOpenContract
import com.bridalix.app.ext.remmenberOpenType
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ext.toVisibility2
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.adapter.ResultListAdapter
import com.bridalix.app.ui.adapter.ResultListElseAdapter
import com.bridalix.app.ui.adapter.ResultListThreeAdapter
import com.bridalix.app.ui.adapter.BoxOpenTypeListAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.StringHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.Type

/**
 * 合成结果页
 */
class DiyResultActivity : BaseActivity() {

    //反射调用 inflate 生成绑定，并设置为内容视图
    private val binding: ActivityDiyResultBinding by lazy {
        (ActivityDiyResultBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDiyResultBinding)
            .also { setContentView(it.root) }
    }
    /**
     * Holds the parsed intent data, the chosen open type and the running recycle total, and
     * exposes the LiveData observed in startObserve.
     */
    private val viewModel: DiyResultViewModel by viewModels()
    /**
     * Only one of these three result adapters is assigned, in initData, chosen by result size;
     * code reaches the others only after checking recyclerView.adapter or inside that adapter's
     * own callback.
     */
    private lateinit var resultListAdapter: ResultListAdapter
    private lateinit var resultListElseAdapter: ResultListElseAdapter
    private lateinit var resultListThreeAdapter: ResultListThreeAdapter
    private lateinit var boxOpenTypeListAdapter: BoxOpenTypeListAdapter

    //开启时的动画弹窗
    private var dialogAnim: CustomDialog? = null


    /**
     * Names the same layout the view binding inflates.
     */
    override fun setLayoutId() = R.layout.activity_diy_result

    override fun initView(savedInstanceState: Bundle?) {

        binding.toolBar.setLeftClickListener {
            finish()
        }
        // The extras bundle must exist or the `!!` throws; getLong yields 0 for a missing key.
        viewModel.amount = intent.extras!!.getLong("amount")
        viewModel.percentage = intent.extras!!.getLong("percentage")
        val openResultJson = intent.extras?.getString("openResult")!!
        // Malformed JSON leaves openResult null, yet the grid setup below and initData dereference
        // it with `!!`, so this extra must parse.
        viewModel.openResult = try {
            JsonHelper.jsonG.fromJson(openResultJson, OpenResult::class.java)
        } catch (e: Exception) {
            null
        }
        // baseGoods and dreamGoods may stay null here; they are force-unwrapped only when the page
        // relaunches itself after a new open.
        val baseGoodsJson = intent.extras?.getString("baseGoods")!!
        viewModel.baseGoods = try {
            JsonHelper.jsonG.fromJson(baseGoodsJson, Goods::class.java)
        } catch (e: Exception) {
            null
        }
        val dreamGoodsJson = intent.extras?.getString("dreamGoods")!!
        viewModel.dreamGoods = try {
            JsonHelper.jsonG.fromJson(dreamGoodsJson, Goods::class.java)
        } catch (e: Exception) {
            null
        }
        val openTypeListJson = intent.extras?.getString("openTypeList")!!
        // Gives Gson the runtime generic type for the list, since a plain class literal cannot
        // carry the OpenType element type.
        val type: Type = JsonHelper.ParameterizedTypeImpl(OpenType::class.java)
        // The `!!` sits inside the try, so a null parse result throws NullPointerException, is
        // caught, and falls back to an empty list just like malformed JSON.
        viewModel.setOpenTypeList(
            try {
                JsonHelper.jsonG.fromJson<List<OpenType>>(
                    openTypeListJson,
                    type
                )!!
            } catch (e: Exception) {
                mutableListOf()
            }.toMutableList()
        )
        // Must run before the openTypeList observer fires, because that observer and the
        // type-click handler both use boxOpenTypeListAdapter.
        initOpenTypeListView()

        // The adapter's runtime type says which lateinit adapter was set in initData, so only that
        // adapter's data is read and sent for recycling.
        binding.btnRecycleAll.clickWithTrigger {
            when (binding.recyclerView.adapter) {
                is ResultListAdapter -> viewModel.recycle(resultListAdapter.data)
                is ResultListThreeAdapter -> viewModel.recycle(resultListThreeAdapter.data)
                else -> viewModel.recycle(resultListElseAdapter.data)
            }
            // The success toast stays up for 500 ms before the page closes; the lifecycle scope
            // drops the pending finish if the activity is destroyed first.
            lifecycle.coroutineScope.launch {
                ToastHelper.showSuccess("已全部拆解")
                delay(500L)
                finish()
            }
        }
        // Sends a store-refresh event, then a TAB event carrying 2, then jumps to TabActivity;
        // this page itself is not finished here.
        binding.btnTake.clickWithTrigger {
            LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")//刷新仓库
            LiveDataBus.send("TAB", 2)
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(TabActivity::class.java)
        }
        // Only shows the bottom open sheet; the actual request starts from its buy button.
        binding.btnAgainOpen.clickWithTrigger {
            openBottom()
        }

        //嵌入RecyclerView
        binding.recyclerView.addItemDecoration(GridItemDecoration().apply {
            // Gap of 4 dp between grid cells.
            space = DensityUtils.dp2px(4)
            // Column count follows the item count, using the same ranges as the adapter choice in
            // initData: 1 item gives 1 column, 6 items give 3, and 12 items (or an empty list)
            // give 4.
            column = when (viewModel.openResult!!.list.size) {
                1 -> 1
                in 2..9 -> 3
                else -> 4
            }
        }.also {
            // The layout manager's span count reuses the decoration's column value, so spacing and
            // columns always agree.
            binding.recyclerView.layoutManager =
                GridLayoutManager(binding.recyclerView.context, it.column)
        })

        // These three rows of the shared bottom-sheet layout are hidden on this page.
        binding.layoutBottomOpen.llAnim1.visibility = false.toVisibility()
        binding.layoutBottomOpen.llRedPack.visibility = false.toVisibility()
        binding.layoutBottomOpen.llDikou.visibility = false.toVisibility()
        binding.layoutBottomOpen.layoutMask.click {
            closeBottom()
        }
        // The checkbox starts from the stored remmenberOpenContract; tapping the label toggles it
        // and writes the value, and the change listener below writes it again on every change.
        binding.layoutBottomOpen.cbAgreement.isChecked = remmenberOpenContract
        binding.layoutBottomOpen.tvCheckAgreement.click {
            binding.layoutBottomOpen.cbAgreement.isChecked =
                !binding.layoutBottomOpen.cbAgreement.isChecked
            remmenberOpenContract = binding.layoutBottomOpen.cbAgreement.isChecked
        }
        // Opens the service agreement page in WebActivity using the URL from Api.SERVICE_URL().
        binding.layoutBottomOpen.tvAgreement.clickWithTrigger {
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(
                    WebActivity::class.java,
                    Bundle().apply {
                        putString("url", Api.SERVICE_URL())
                    }
                )
        }
        binding.layoutBottomOpen.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            remmenberOpenContract = isChecked
        }
        // cbAnim1 is not restored from storage here; its setting is only written when its row is
        // tapped.
        binding.layoutBottomOpen.cbAnim2.isChecked = BaseUserManager.isRemmenberCloseAnim()
        binding.layoutBottomOpen.cbAnim3.isChecked = BaseUserManager.isRemmenberHidden()
        // When cbAnim3 is checked, unit and total prices are hidden via toVisibility2, and the
        // cbAnim3 row handler keeps them in sync later.
        binding.layoutBottomOpen.tvPrice.visibility =
            ((!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2())
        binding.layoutBottomOpen.tvTotalPrice.visibility =
            ((!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2())
        binding.layoutBottomOpen.llAnim1.clickWithTrigger {
            binding.layoutBottomOpen.cbAnim1.isChecked =
                !binding.layoutBottomOpen.cbAnim1.isChecked
            BaseUserManager.setRemmenberCloseSound(binding.layoutBottomOpen.cbAnim1.isChecked)
        }
        binding.layoutBottomOpen.llAnim2.clickWithTrigger {
            binding.layoutBottomOpen.cbAnim2.isChecked =
                !binding.layoutBottomOpen.cbAnim2.isChecked
            BaseUserManager.setRemmenberCloseAnim(binding.layoutBottomOpen.cbAnim2.isChecked)
        }
        binding.layoutBottomOpen.llAnim3.clickWithTrigger {
            binding.layoutBottomOpen.cbAnim3.isChecked =
                !binding.layoutBottomOpen.cbAnim3.isChecked
            BaseUserManager.setRemmenberHidden(binding.layoutBottomOpen.cbAnim3.isChecked)
            binding.layoutBottomOpen.tvPrice.visibility =
                ((!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2())
            binding.layoutBottomOpen.tvTotalPrice.visibility =
                ((!binding.layoutBottomOpen.cbAnim3.isChecked).toVisibility2())
            // Rebinds every open-type row after the cbAnim3 setting changes.
            boxOpenTypeListAdapter.notifyDataSetChanged()
        }
        //直接购买
        binding.layoutBottomOpen.btnBuy.clickWithTrigger {
            // The agreement must be checked before viewModel.open runs; progress and results come
            // back through openState and openResultM.
            if (!binding.layoutBottomOpen.cbAgreement.isChecked) {
                ToastHelper.show("请选仔细阅读并同意《支付服务协议》")
                return@clickWithTrigger
            }
            viewModel.open()
        }
    }

    override fun initData() {
        // The material line shows only when a result exists and synthesisTotal is above 0; a null
        // synthesisTotal on a non-null result makes the `!!` throw.
        binding.tvMaterial.visibility =
            ((viewModel.openResult != null && viewModel.openResult?.synthesisTotal!! > 0).toVisibility())
        binding.tvMaterial.text = StringHelper.append(
            "获得",
            viewModel.openResult?.synthesisTotal,
            "个合成材料"
        )

        // A single item uses ResultListAdapter with no per-item recycle callback; 2–9 items use
        // the three-column adapter; 10 or more items, and an empty list, fall to the else adapter.
        when (viewModel.openResult!!.list.size) {
            1 -> {
                resultListAdapter = ResultListAdapter()
                resultListAdapter.setList(viewModel.openResult!!.list)
                binding.recyclerView.adapter = resultListAdapter
            }
            in 2..9 -> {
                resultListThreeAdapter = ResultListThreeAdapter()
                resultListThreeAdapter.onBtnClickListener = object :
                    ResultListThreeAdapter.OnBtnClickListener {
                    // Recycles one item: it sends just that goods, removes it from the list, and
                    // recomputes the total from what remains. With 3 items, recycling one leaves 2
                    // and the page stays; removing the last item shows the toast and closes the
                    // page after 500 ms.
                    override fun onRecycleClick(goods: Goods, position: Int) {
                        //回收该商品
                        viewModel.recycle(mutableListOf(goods))
                        // remove(goods) drops the first equal element, while the animation uses
                        // the position reported by the adapter.
                        resultListThreeAdapter.data.remove(goods)
                        resultListThreeAdapter.notifyItemRemoved(position)
                        viewModel.computeSumPrice(resultListThreeAdapter.data)
                        if (resultListThreeAdapter.data.size > 0) return
                        lifecycle.coroutineScope.launch {
                            ToastHelper.showSuccess("已全部拆解")
                            delay(500L)
                            finish()
                        }
                    }
                }
                resultListThreeAdapter.setList(viewModel.openResult!!.list)
                binding.recyclerView.adapter = resultListThreeAdapter
            }
            else -> {
                resultListElseAdapter = ResultListElseAdapter()
                resultListElseAdapter.onBtnClickListener = object :
                    ResultListElseAdapter.OnBtnClickListener {
                    // Same single-item recycle flow as the 2–9 case, applied to the else adapter's
                    // list.
                    override fun onRecycleClick(goods: Goods, position: Int) {
                        //回收该商品
                        viewModel.recycle(mutableListOf(goods))
                        resultListElseAdapter.data.remove(goods)
                        resultListElseAdapter.notifyItemRemoved(position)
                        viewModel.computeSumPrice(resultListElseAdapter.data)
                        if (resultListElseAdapter.data.size > 0) return
                        lifecycle.coroutineScope.launch {
                            ToastHelper.showSuccess("已全部拆解")
                            delay(500L)
                            finish()
                        }
                    }
                }
                resultListElseAdapter.setList(viewModel.openResult!!.list)
                binding.recyclerView.adapter = resultListElseAdapter
            }
        }
        // The initial total covers the full result list; sumPrice then drives tvRecycleTotal
        // through the observer in startObserve.
        viewModel.computeSumPrice(viewModel.openResult!!.list)
    }

    override fun startObserve() {
        // General request state: Loading shows the shared loading view, and both Fail and Success
        // hide it and toast the message.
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
        // Each Loading emission builds and shows a new GIF animation dialog and keeps only the
        // latest reference, which Fail or Success cancels.
        viewModel.openState.observeKt {
            when (it) {
                is LoadState.Loading -> dialogAnim =
                    CustomDialog(this, R.layout.dialog_diy_anim).apply {
                        initView = object : CustomDialog.InitView {
                            override fun initView(view: View) {
                                val dialogBinding = DialogDiyAnimBinding.bind(view)
                                ImageLoaderHelper.Glide(applicationContext).asGif()
                                    .load(R.mipmap.choujiang)
                                    .into(dialogBinding.ivAnim)
                            }
                        }
                        show()
                    }
                is LoadState.Fail -> {
                    dialogAnim?.cancel()
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    dialogAnim?.cancel()
                    hideLoading()
                }
            }
        }
        viewModel.openTypeList.observeKt {
            // The stored remmenberOpenType picks the checked entry, and the adapter's checkedType
            // becomes currentType; it must be non-null here, or the `!!` below throws.
            boxOpenTypeListAdapter.setList(it)
            boxOpenTypeListAdapter.setCheckedType(remmenberOpenType)
            viewModel.currentType = boxOpenTypeListAdapter.checkedType
            binding.layoutBottomOpen.tvNum.text = "x${viewModel.currentType!!.count}"
            // The cover comes from the first dream-goods image; a non-null but empty image list
            // makes get(0) throw.
            ImageLoaderHelper.loadImage(
                binding.layoutBottomOpen.ivCover.context,
                viewModel.dreamGoods?.imgUrlList?.get(0).string(),
                binding.layoutBottomOpen.ivCover
            )
            binding.layoutBottomOpen.tvBoxName.text = "梦想DIY"
            binding.layoutBottomOpen.tvBoxDesc.text = ""
            // tvPrice shows the view model's amount, and tvTotalPrice shows the chosen type's
            // price.
            binding.layoutBottomOpen.tvPrice.text = AmountUtils.changeF2Y(viewModel.amount)
            binding.layoutBottomOpen.tvTotalPrice.text =
                AmountUtils.changeF2Y(viewModel.currentType!!.price)
        }
        viewModel.openResultM.observeKt {
            // Closes this page and starts a new DiyResultActivity carrying the same amount,
            // percentage, goods and type list plus the new result; baseGoods and dreamGoods must
            // have parsed, or the `!!` throws.
            finish()

            //打开结果页
            SkipToHelper
                .initialized(applicationContext)
                .skipToActivity(
                    DiyResultActivity::class.java,
                    Bundle().apply {
                        putLong("amount", viewModel.amount)
                        putLong("percentage", viewModel.percentage)
                        putString("dreamGoods", JsonHelper.toJson(viewModel.dreamGoods!!))
                        putString("baseGoods", JsonHelper.toJson(viewModel.baseGoods!!))
                        putString("openResult", JsonHelper.toJson(it!!))
                        putString("openTypeList", JsonHelper.toJson(viewModel.openTypeList.value!!))
                    }
                )
        }
        viewModel.sumPrice.observeKt {
            // The total is shown with a leading "+".
            binding.tvRecycleTotal.text = StringHelper.append("+", it)
        }
    }

    private fun initOpenTypeListView() {
        // A type click updates currentType, the checked index, the count label and the total
        // price; it does not write remmenberOpenType.
        boxOpenTypeListAdapter = BoxOpenTypeListAdapter().apply {
            onTypeListener = object : BoxOpenTypeListAdapter.OnTypeListener {
                override fun onTypeClick(openType: OpenType, position: Int, view: View) {
                    viewModel.currentType = openType
                    boxOpenTypeListAdapter.checkIndex = position
                    binding.layoutBottomOpen.tvNum.text = "x${viewModel.currentType!!.count}"
                    binding.layoutBottomOpen.tvTotalPrice.text =
                        AmountUtils.changeF2Y(viewModel.currentType!!.price)
                }
            }
        }
    }

    private fun closeBottom() {
        // Slides the sheet down by its own full height over 300 ms and hides the mask when the
        // animation starts.
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.layoutBottomOpen.layoutMask.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            duration = 300L
        }
        // The sheet is marked GONE before the slide animation is attached.
        binding.layoutBottomOpen.parent.visibility = View.GONE
        binding.layoutBottomOpen.parent.animation = translateAnimation
    }

    private fun openBottom() {
        // The reverse of closeBottom: it slides the sheet up from one full height below into place
        // over 300 ms and shows the mask when the animation starts.
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.layoutBottomOpen.layoutMask.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            duration = 300L
        }
        // The sheet becomes visible before the slide-in animation is attached.
        binding.layoutBottomOpen.parent.visibility = View.VISIBLE
        binding.layoutBottomOpen.parent.animation = translateAnimation
    }

}
