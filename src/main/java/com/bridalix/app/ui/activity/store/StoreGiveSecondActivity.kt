/*
 * Shows the stores passed in as a JSON string under the "list" intent extra as rows, and lets the
 * user give them all to another user chosen by user number. A dialog looks up the typed number
 * after a 300 ms pause and enables its give button only when StoreGiveViewModel.queryUserInfo
 * reports success. The give button sends the number and the parsed list to
 * StoreGiveViewModel.give. startObserve watches giveLoadState: a loading state shows the spinner,
 * a failure shows a toast, and success closes the dialog, posts a store-refresh event and opens
 * TabActivity.
 */
package com.bridalix.app.ui.activity.store

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.bean.Store
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityGiveSecondBinding
import com.bridalix.app.databinding.DialogGiveBinding
import com.bridalix.app.databinding.LayoutItemStoreBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.StringHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.ViewUtils
import com.bridalix.app.widget.CustomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoreGiveSecondActivity : BaseActivity() {

    override fun setLayoutId(): Int  = R.layout.activity_give_second

    // Inflates the binding on first use and sets it as the content view
    private val binding by lazy {
        val activityBinding = ActivityGiveSecondBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        activityBinding
    }

    /**
     * Kept in a field so the success branch in startObserve can close the dialog; each tap on
     * btnGive replaces it with a new dialog.
     */
    private var dialogGive: CustomDialog?=null

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }

        binding.btnGive.clickWithTrigger {
            dialogGive= CustomDialog(this,R.layout.dialog_give).apply {
                initView = object : CustomDialog.InitView {
                    override fun initView(view: View) {
                        val dialogBinding = DialogGiveBinding.bind(view)
                        dialogBinding.ibClose.clickWithTrigger {
                            this@apply.cancel()
                        }
                        // Debounced lookup: each edit cancels the pending job and schedules a new
                        // one, so only the text that stays unchanged for delayInMillis is queried.
                        dialogBinding.etUserNo.addTextChangedListener(object: TextWatcher {
                            private var queryJob: Job? = null
                            private val coroutineScope = CoroutineScope(Dispatchers.Main)
                            private val delayInMillis = 300L // 设置延迟时间，可根据需要调整

                            init {
                                // Cancels a still-pending lookup when the field leaves the window,
                                // such as when the dialog closes, so the delayed query does not
                                // start afterwards.
                                dialogBinding.etUserNo.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                    override fun onViewAttachedToWindow(v: View) {}
                                    override fun onViewDetachedFromWindow(v: View) {
                                        queryJob?.cancel()
                                    }
                                })
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                            }

                            // For example, typing "1" then "2" within 300 ms cancels the first job
                            // during its delay, so only "12" is queried, 300 ms after the second
                            // key.
                            override fun afterTextChanged(s: Editable?) {
                                // 取消之前的查询操作
                                queryJob?.cancel()
                                // Disabled on every edit, so the give button only stays enabled
                                // after a successful lookup of the current text.
                                dialogBinding.btnGive.isEnabled = false

                                // 创建一个新的查询任务并延迟执行
                                queryJob = coroutineScope.launch {
                                    delay(delayInMillis)

                                    viewModel.queryUserInfo(s.string(),success ={
                                        dialogBinding.llUserInfo.visibility = true.toVisibility()
                                        ImageLoaderHelper.loadImage(this@apply.context,it.headUrl.string(),dialogBinding.ivHead)
                                        dialogBinding.tvUserName.text=it.nickname
                                        dialogBinding.btnGive.isEnabled=true
                                    },cancel = {
                                        dialogBinding.llUserInfo.visibility = false.toVisibility()
                                        dialogBinding.btnGive.isEnabled=false
                                    } )
                                }
                            }
                        })
                        // Only checks that the field is not empty; the list sent is parsed again
                        // from the same intent extra that initData reads.
                        dialogBinding.btnGive.clickWithTrigger {
                            if (ViewUtils.getText(dialogBinding.etUserNo).isEmpty()){
                                ToastHelper.show("请输入用户编号")
                                return@clickWithTrigger
                            }
                            val list = intent.extras?.getString("list")!!
                            val storeList: List<Store> = try {
                                // A null result from fromJson and any parse exception both fall
                                // back to an empty list, so give can then be called with no
                                // stores.
                                JsonHelper.jsonG.fromJson(list, JsonHelper.ParameterizedTypeImpl(Store::class.java)) ?: mutableListOf()
                            }catch (e:Exception){
                                mutableListOf()
                            }
                            // Passes a mutable copy of the parsed stores; the result comes back
                            // through giveLoadState rather than a callback.
                            viewModel.give(ViewUtils.getText(dialogBinding.etUserNo),storeList.toMutableList())
                        }
                    }
                }
                show()
            }
        }
    }

    override fun initData() {
        // Builds one row per parsed store; a null parse result or a parse failure leaves llGoods
        // empty.
        val list = intent.extras?.getString("list")!!
        val storeList: List<Store> = try {
            JsonHelper.jsonG.fromJson(list, JsonHelper.ParameterizedTypeImpl(Store::class.java)) ?: mutableListOf()
        }catch (e:Exception){
            mutableListOf()
        }
        storeList.forEach {
            addGoodsView(it)
        }

    }

    /**
     * Shared by the dialog callbacks and startObserve, so the give started in the dialog is
     * answered by the observer below.
     */
    internal val viewModel : StoreGiveViewModel by viewModels()

    override fun startObserve() {
        viewModel.giveLoadState.observeKt { loadState->
            if (loadState is LoadState.Loading){
                showLoading(loadState.message)
            }else if (loadState is LoadState.Fail){
                hideLoading()
                ToastHelper.showFail(loadState.message)
            }else if (loadState is LoadState.Success){
                hideLoading()
                // Uses a safe call because dialogGive stays null until btnGive is tapped.
                dialogGive?.cancel()
                LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
                // Opens TabActivity through the application context after posting the refresh
                // event, so listeners on that key get it first.
                SkipToHelper.initialized(applicationContext).skipToActivity(TabActivity::class.java)
                ToastHelper.showSuccess("赠送成功")
            }
        }
    }

    /**
     * Inflates one row, fills it from the store and appends it to llGoods, so rows keep the list
     * order.
     */
    private fun addGoodsView(item: Store) {
        val layoutContentBinding = LayoutItemStoreBinding.bind(View.inflate(applicationContext, R.layout.layout_item_store,null))
        // createTime is multiplied by 1000 before formatting; for example 60 becomes 60000.
        layoutContentBinding.tvDate.text = DateUtils.timeToDate(item.createTime*1000)
        ImageLoaderHelper.loadImage(applicationContext, item.imgUrl, layoutContentBinding.ivCover)
        layoutContentBinding.tvName.text=item.name
        // Pin and star are mutually exclusive: the pin shows when card is null or any value other
        // than 1, and the star shows only when card equals 1.
        layoutContentBinding.ivPin.visibility = (item.card==null||item.card!=1).toVisibility()
        layoutContentBinding.ivPin.setImageDrawable(
            when(item.level){
                1->applicationContext.drawable(R.mipmap.pin10)
                2->applicationContext.drawable(R.mipmap.pin9)
                3->applicationContext.drawable(R.mipmap.pin8)
                4->applicationContext.drawable(R.mipmap.pin7)
                5->applicationContext.drawable(R.mipmap.pin6)
                else ->null
            }
        )

        layoutContentBinding.ivStar.visibility = (item.card!=null&& item.card==1).toVisibility()
        layoutContentBinding.ivStar.setImageDrawable(
            when(item.level){
                // Levels 1 to 5 pick star1 up to star5, the reverse order of the pin images; other
                // levels give no image.
                1->applicationContext.drawable(R.mipmap.star1)
                2->applicationContext.drawable(R.mipmap.star2)
                3->applicationContext.drawable(R.mipmap.star3)
                4->applicationContext.drawable(R.mipmap.star4)
                5->applicationContext.drawable(R.mipmap.star5)
                else ->null
            }
        )
        // Price text is the money_prefix string followed by the amount from AmountUtils.changeF2Y.
        layoutContentBinding.tvPrice.setText(StringHelper.append(applicationContext.text(R.string.money_prefix), AmountUtils.changeF2Y(item.price)))
        binding.llGoods.addView(layoutContentBinding.root)
    }
}
