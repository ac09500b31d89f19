/*
 * Shows the user's saved addresses in a list and lets them pick, edit, delete or set a default
 * address. The view model reloads the list on every resume and pushes it to the adapter through
 * the addressList observer, while loadState drives the loading indicator and toasts. When the
 * "select" extra is true, tapping an item sends it on the "SELECT_ADDRESS" bus event and closes
 * the screen. Deleting or setting a default sends "REFRESH_SUCCESS_CALLBACK_ADDRESS" so that other
 * listeners can refresh.
 */
package com.bridalix.app.ui.activity.address

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.bean.Address
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityAddressListBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.adapter.AddressAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.xuexiang.xui.widget.dialog.DialogLoader

class AddressListActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also calls setContentView, so the view is attached
     * the first time binding is read.
     */
    private val binding by lazy {
        ActivityAddressListBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }


    private val viewModel: AddressListViewModel by viewModels()

    private lateinit var mAdapter: AddressAdapter


    override fun setLayoutId(): Int = R.layout.activity_address_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            // This event is sent only when the adapter holds 0 or 1 addresses. For example, after
            // deleting down to one address, leaving sends it, but with two or more addresses
            // nothing is sent here.
            if (mAdapter.data.size < 2) {
                LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_ADDRESS")
            }
            finish()
        }
        initAdapter()
    }

    override fun initData() {
        val data = intent.extras
        // This is true only when extras exist and "select" is set to true. A missing key or
        // missing extras gives false.
        viewModel.select = data != null && data.getBoolean("select", false)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the screen returns to the foreground,
        // including after AddressUpdateActivity closes.
        viewModel.loadData()
    }


    private fun initAdapter() {

        val adapter = AddressAdapter().apply {
            val emptyView = View.inflate(applicationContext, R.layout.layout_empty, null)
            setEmptyView(emptyView)
            onClickListener = object : AddressAdapter.OnClickListener {
                override fun onItemClick(data: Address) {
                    // Outside select mode, tapping an item does nothing.
                    if (viewModel.select) {
                        LiveDataBus.send("SELECT_ADDRESS", data)
                        finish()
                    }
                }

                override fun onDeleteClick(data: Address) {
                    DialogLoader.getInstance()
                        .showConfirmDialog(this@AddressListActivity,
                            "确定要删除改地址？",
                            "确定",
                            { dialog, _ ->
                                viewModel.deleteAddress(data.id) {
                                    dialog.cancel()
                                    LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_ADDRESS")
                                }
                            },
                            "取消",
                            { dialog, _ ->
                                dialog.cancel()
                            })
                }

                override fun onEditClick(data: Address) {
                    // The editor gets the item's id as "addressId". The add button below passes no
                    // bundle.
                    SkipToHelper.initialized(this@apply.context).skipToActivity(
                        AddressUpdateActivity::class.java,
                        Bundle().apply { putString("addressId", data.id) }
                    )
                }

                override fun onDefaultClick(data: Address) {
                    viewModel.setDefault(data.id) {
                        LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_ADDRESS")
                    }
                }

            }
        }
        // Both the back listener and the addressList observer read mAdapter, so it must be
        // assigned before either runs, or the lateinit access throws.
        mAdapter = adapter
        binding.recyclerView.apply {
            addItemDecoration(
                SpacesItemDecoration().apply {
                    top = DensityUtils.dp2px(10)
                    bottom = DensityUtils.dp2px(0)
                    left = DensityUtils.dp2px(10)
                    right = DensityUtils.dp2px(10)
                    dividing = DensityUtils.dp2px(10)
                }
            )
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = mAdapter
        }

        binding.btnAdd.clickWithTrigger {
            SkipToHelper.initialized(applicationContext)
                .skipToActivity(AddressUpdateActivity::class.java)
        }
    }

    override fun startObserve() {
        // Fail and Success both hide the loading indicator before showing their toast. Loading
        // only shows the indicator.
        viewModel.loadState.observeKt {
            when (it) {
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }

                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }

                is LoadState.Loading -> showLoading(it.message)
            }
        }


        viewModel.addressList.observeKt {
            // The new list replaces the adapter's contents. An empty list shows the empty view set
            // in initAdapter.
            mAdapter.setList(it)
        }
    }


}
