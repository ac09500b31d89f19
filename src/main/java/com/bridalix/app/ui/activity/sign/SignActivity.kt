/*
 * Runs the sign-in screen. SignViewModel supplies the sign entries, shown in a four-column grid;
 * tapping an unsigned entry calls viewModel.sign(). The screen observes four view-model values:
 * load state drives the loading view and toasts, signInfo fills the adapter, and a positive
 * signPrice opens a red-pack dialog and plays a sound. signAdapter is lateinit and assigned in
 * initListView, so the list must be set up before signInfo delivers a value.
 */
package com.bridalix.app.ui.activity.sign

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.bean.Sign
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivitySignBinding
import com.bridalix.app.databinding.DialogSignRedpackBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.adapter.SignAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog

class SignActivity : BaseActivity() {
    // Inflates the binding on first access and sets it as the content view
    private val binding: ActivitySignBinding by lazy {
        // The generated binding's static inflate(LayoutInflater) is looked up by reflection and
        // invoked with a null receiver; the first access, in initView, also sets the content view.
        val inflate = ActivitySignBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        val viewBinding = inflate.invoke(null, layoutInflater) as ActivitySignBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    private val viewModel: SignViewModel by viewModels()
    private lateinit var signAdapter: SignAdapter
    private var mediaPlayer: MediaPlayer? = null
    override fun setLayoutId(): Int = R.layout.activity_sign

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        initListView()
    }

    override fun initData() {
        viewModel.getSignInfo()
    }

    override fun startObserve() {
        viewModel.loadState.observeKt {
            when (it) {
                is LoadState.Loading -> {
                    showLoading(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showInfo(it.message)
                }
            }
        }

        viewModel.signInfo.observeKt {
            signAdapter.setList(it)
        }

        viewModel.signPrice.observeKt {
            // Only a positive price opens the dialog; zero, including the reset written below,
            // does nothing.
            if (it!! > 0) {
                val dialog = CustomDialog(this@SignActivity, R.layout.dialog_sign_redpack)
                dialog.initView = object : CustomDialog.InitView {
                    override fun initView(view: View) {
                        val bind = DialogSignRedpackBinding.bind(view)
                        // The price is formatted by AmountUtils.changeF2Y before display.
                        bind.tvPrice.text = AmountUtils.changeF2Y(it)
                        bind.ivBg.clickWithTrigger {
                            dialog.cancel()
                            // Tapping the background closes the dialog, posts 0 on the "TAB" bus
                            // channel, then opens TabActivity.
                            LiveDataBus.send("TAB", 0)
                            //跳转到首页
                            SkipToHelper.initialized(dialog.context).skipToActivity(TabActivity::class.java)
                        }
                        bind.ibClose.clickWithTrigger {
                            dialog.cancel()
                        }
                    }
                }
                dialog.show()

                //播放音频
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.hbll)
                mediaPlayer?.start()
                // Shown once: the retained price would show again on a recreated screen.
                viewModel.signPrice.value = 0
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's native resources when the screen ends, even if the sound is still
        // playing.
        mediaPlayer?.release()
    }

    /**
     *  签到列表
     */
    private fun initListView() {
        binding.recyclerView.run {
            addItemDecoration(GridItemDecoration().apply {
                // The decoration's column count must match the span count of 4 set below, or the
                // spacing misaligns.
                column = 4
                space = DensityUtils.dp2px(4)
            })
            layoutManager = GridLayoutManager(this@SignActivity.applicationContext, 4)
            signAdapter = SignAdapter().also {
                it.onLayoutClickListener = object : SignAdapter.OnLayoutClickListener {
                    override fun onItemClick(sign: Sign) {
                        // Entries with a positive signed value are ignored; sign() takes no
                        // argument, so the tapped entry is not passed on.
                        if (sign.signed > 0) return
                        viewModel.sign()
                    }
                }
            }
            adapter = signAdapter

        }
    }
}
