/*
 * Shows the user's red packets as a pickable list and reports the choice on the SELECT_RED_PACK
 * channel of LiveDataBus. initView copies the boxId and amount extras into RedBagViewModel, and
 * initData asks it for the list. Updates to selectList refill the adapter, and loadState drives
 * the loading dialog and the toasts. Tapping an item sets hasSelect, sends that packet and closes
 * the screen. onDestroy sends the event without a packet when nothing was picked, so a listener
 * hears back either way.
 */
package com.bridalix.app.ui.activity.redpack

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityRedPackSelectBinding
import com.bridalix.app.ui.adapter.RedBagAdapter
import com.bridalix.app.utils.ToastHelper

class RedBagSelectActivity : BaseActivity() {

    /**
     * The first access inflates the layout and makes its root the content view.
     */
    private val binding by lazy {
        ActivityRedPackSelectBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val viewModel: RedBagViewModel by viewModels()
    private lateinit var redBagAdapter: RedBagAdapter

    override fun setLayoutId() = R.layout.activity_red_pack_select

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }

        initListView()

        // Missing keys give an empty boxId and an amount of 0. With no extras at all, the view
        // model keeps its own values.
        if (intent.extras != null) {
            viewModel.boxId = intent.extras!!.getString("boxId", "")
            viewModel.amount = intent.extras!!.getLong("amount", 0L)
        }
    }

    override fun initData() {
        viewModel.getRedBagList()
    }

    override fun startObserve() {
        // Any state other than Loading, Fail or Success is ignored here.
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
        viewModel.selectList.observeKt {
            redBagAdapter.setList(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving without a choice still notifies listeners, with no red packet
        if (!viewModel.hasSelect) {
            LiveDataBus.send("SELECT_RED_PACK")
        }
    }

    private fun initListView() {
        redBagAdapter =
            RedBagAdapter().apply {
                isSelect = true
                setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
                onClickListener = object : RedBagAdapter.OnClickListener {
                    override fun onItemClick(redPacket: RedPacket) {
                        // This is set before finish so that onDestroy does not send a second,
                        // empty event.
                        viewModel.hasSelect = true
                        LiveDataBus.send("SELECT_RED_PACK", redPacket)
                        finish()
                    }

                    override fun onBtnGiveClick(redPacket: RedPacket) {
                    }
                }
            }
        binding.recyclerview.apply {
            addItemDecoration(SpacesItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = redBagAdapter
        }
    }

}
