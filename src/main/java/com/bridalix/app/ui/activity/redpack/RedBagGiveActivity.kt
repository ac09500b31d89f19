/*
 * Shows the user's red packets as a checkable list and lets them give the checked ones away,
 * either by WeChat share or to another user found by number. initData asks RedBagViewModel for the
 * list, and startObserve reacts to its giveList, shareContent, loadState and giveLoadState
 * streams. Both give paths end by requesting the list again. The adapter's checkedList is the
 * shared state: the select-all row, item clicks, both give paths and the footer count all read it.
 * The user-number dialog is kept in dialogGive so that a successful give can close it.
 */
package com.bridalix.app.ui.activity.redpack

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.data.LoadState
import com.bridalix.app.data.OpenInstallData
import com.bridalix.app.databinding.ActivityRedPackGiveBinding
import com.bridalix.app.databinding.DialogGiveBinding
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.adapter.RedBagGiveAdapter
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.ViewUtils
import com.bridalix.app.wechat.WechatManager
import com.bridalix.app.wechat.WxShare
import com.bridalix.app.widget.CustomDialog
import com.xuexiang.xui.widget.dialog.DialogLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RedBagGiveActivity : BaseActivity() {

    /**
     * Set by showGiveDialog each time it opens a dialog, and only the most recent dialog is
     * cancelled when giveLoadState reports success.
     */
    private var dialogGive: CustomDialog? = null
    /**
     * First access inflates the layout and also sets it as the content view, so the first use of
     * binding is what attaches the layout.
     */
    private val binding: ActivityRedPackGiveBinding by lazy { ActivityRedPackGiveBinding.inflate(layoutInflater).apply { setContentView(this.root) } }

    private val viewModel: RedBagViewModel by viewModels()

    /**
     * Assigned in initListView; any read before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var redBagAdapter: RedBagGiveAdapter
    override fun setLayoutId() = R.layout.activity_red_pack_give
    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolBar.setLeftClickListener { finish() }
            initListView()
            // The whole row toggles the checkbox itself, then pushes the new state to every
            // adapter item.
            llCbAll.click {
                cbAll.isChecked = !cbAll.isChecked
                if (cbAll.isChecked) {
                    redBagAdapter.checkAllOrNot(true)
                } else {
                    redBagAdapter.checkAllOrNot(false)
                }
                // The button and the count are recomputed from checkedList rather than assumed
                // from the checkbox, so select-all on an empty list still leaves the button
                // disabled. With three items checked, the text reads "共3个红包" and the button is
                // enabled.
                btnGive.isEnabled = !redBagAdapter.checkedList.isEmpty()
                tvTotalDesc.text = "共${redBagAdapter.checkedList.size}个红包"
            }

            btnGive.clickWithTrigger {
                showSelectDialog()
            }
        }
    }


    override fun initData() {
        viewModel.getRedBagGiveList()
    }

    override fun startObserve() {
        viewModel.run {
            observeKt(loadState) {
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

            // A fresh list replaces the old items, so the select-all box, the count and the button
            // are reset to match an empty selection.
            observeKt(giveList) {
                redBagAdapter.setList(it)
                binding.cbAll.isChecked = false
                binding.tvTotalDesc.text = "共0个红包"
                binding.btnGive.isEnabled = false
            }

            // Sends the prepared title, content and bitmap as a WeChat session web share, then
            // reloads the list.
            observeKt(shareContent) {
                // Missing open-install data, a parse failure or a logged-out user leaves
                // shareService null, and the share still goes out without a shareId.
                val json = BaseUserManager.getOpenInstall()
                var shareService: String? = null
                // Any exception from parsing the stored JSON is caught and turned into null, so
                // the share still goes ahead.
                val data = try {
                    JsonHelper.jsonG.fromJson(json, OpenInstallData::class.java)
                } catch (e: Exception) {
                    null
                }
                if (BaseUserManager.isLogin() && data != null) {
                    data.shareId = it.shareId
                    shareService = JsonHelper.toJson(data)
                }
                WechatManager.getInstance().wxShare.shareWebSite(
                    WxShare.SESSION,
                    it.bitmap,
                    Api.ShareService(shareService),
                    it.title,
                    it.content
                )
                // The reload is requested right after shareWebSite returns, without waiting for
                // any result from WeChat.
                viewModel.getRedBagGiveList()

            }


            // This is kept apart from loadState so that only a give-to-user success closes the
            // dialog and refreshes the list. A failure leaves the dialog open for another try.
            observeKt(giveLoadState) {
                when (it) {
                    is LoadState.Loading -> showLoading(it.message)
                    is LoadState.Fail -> {
                        hideLoading()
                        ToastHelper.showFail(it.message)
                    }
                    is LoadState.Success -> {
                        hideLoading()
                        dialogGive?.cancel()
                        ToastHelper.showSuccess("赠送成功")
                        viewModel.getRedBagGiveList()
                    }
                }
            }
        }
    }

    private fun initListView() {
        redBagAdapter = RedBagGiveAdapter()
        redBagAdapter.setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
        // Item clicks only refresh the footer, because the checked state itself is kept inside the
        // adapter.
        redBagAdapter.onClickListener = object : RedBagGiveAdapter.OnClickListener {
            override fun onItemClick(redPacket: RedPacket) {
                binding.btnGive.isEnabled = !redBagAdapter.checkedList.isEmpty()
                binding.tvTotalDesc.text = "共${redBagAdapter.checkedList.size}个红包"
            }

        }
        binding.recyclerview.apply {
            addItemDecoration(SpacesItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = redBagAdapter
        }
    }

    private fun showSelectDialog() {
        // The lambda gets "which", the index into the two options: 0 is the WeChat share, which
        // asks for confirmation first, and 1 opens the user-number dialog. The menu dialog is
        // cancelled after either branch runs.
        DialogLoader.getInstance().showContextMenuDialog(
            this,
            "选择赠送方式",
            arrayOf("微信分享赠送", "用户编号赠送")
        ) { dialog, which ->
            when (which) {
                0 -> {
                    // Confirming passes the current checkedList to getShareContent, and its result
                    // arrives through the shareContent observer.
                    DialogLoader.getInstance()
                        .showConfirmDialog(this, "确定要以分享方式赠送吗？", "确定",
                            { dialog, _ ->
                                viewModel.getShareContent(redBagAdapter.checkedList)
                                dialog.cancel()
                            }, "取消", { dialog, _ -> dialog.cancel() })
                }
                1 -> {
                    showGiveDialog()
                }
            }
            dialog.cancel()
        }
    }

    private fun showGiveDialog() {
        // A new dialog is built on every call, and its views exist only once CustomDialog invokes
        // initView, so all listeners are attached there.
        val dialog = CustomDialog(this, R.layout.dialog_give)
        dialog.initView = object : CustomDialog.InitView {
            override fun initView(v: View) {
                val binding = DialogGiveBinding.bind(v)
                binding.run {

                    ibClose.clickWithTrigger {
                        dialog.cancel()
                    }

                    etUserNo.addTextChangedListener(object : TextWatcher {
                        private var queryJob: Job? = null
                        // The scope runs on the main dispatcher so the query callbacks can update
                        // views directly, and a new one is created with each watcher, so each
                        // dialog gets its own.
                        private val coroutineScope = CoroutineScope(Dispatchers.Main)
                        private val delayInMillis = 300L // 延迟时长，单位毫秒

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        // Each edit cancels the pending job and starts a new one that waits
                        // delayInMillis before querying. Typing "1234" quickly therefore sends one
                        // query, for "1234", instead of four.
                        override fun afterTextChanged(s: Editable?) {
                            // 在开始新的延迟任务之前，取消之前的任务
                            queryJob?.cancel()
                            // The button stays disabled until a query for the latest text
                            // succeeds, so a user found for earlier text cannot be given to after
                            // the field has been edited.
                            btnGive.isEnabled = false
                            queryJob = coroutineScope.launch {
                                // 使用协程的 delay 函数实现延迟
                                delay(delayInMillis)
                                // On success the found user's avatar and nickname are shown and
                                // giving is enabled. On cancel the user row is hidden and the
                                // button stays disabled.
                                viewModel.queryUserInfo(s.string(), success = {
                                    llUserInfo.visibility = true.toVisibility()
                                    ImageLoaderHelper.loadImage(dialog.context,it.headUrl.string(),  ivHead)
                                    tvUserName.text = it.nickname
                                    btnGive.isEnabled = true
                                }, cancel = {
                                    llUserInfo.visibility = false.toVisibility()
                                    btnGive.isEnabled = false
                                })
                            }
                        }
                    })

                    btnGive.clickWithTrigger {
                        // The field is checked again here before giving.
                        if (ViewUtils.getText(etUserNo).isEmpty()){
                            ToastHelper.show("请输入用户编号")
                            return@clickWithTrigger
                        }
                        // The outcome is reported through giveLoadState, whose success branch
                        // closes this dialog and reloads the list.
                        viewModel.giveByUser(redBagAdapter.checkedList, ViewUtils.getText(etUserNo))
                    }
                }
            }
        }
        dialog.show()
        dialogGive = dialog
    }
}
