/*
 * Plays a stacked card animation for the goods won from an opened box, then moves on to the result
 * screen. initData parses the "box" and "openResult" JSON extras into the view model, sorts the
 * goods by level and only then builds the stack list, so the list is filled before the adapter
 * gets it. The result screen is reached either through the skip button or when the stack reaches
 * its last card. Both paths pass the same extras forward and finish this screen.
 */
package com.bridalix.app.ui.activity.box

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.databinding.ActivityOpenCardAnimBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.adapter.AnimCardAdapter
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.widget.stack.StackLayoutManager

class CardOpenAnimActivity : BaseActivity() {

    // Inflated on first access, which also sets it as the content view
    private val binding: ActivityOpenCardAnimBinding by lazy {
        ActivityOpenCardAnimBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: CardOpenAnimViewModel by viewModels()
    private lateinit var animCardAdapter: AnimCardAdapter
    override fun setLayoutId(): Int {
        return R.layout.activity_open_card_anim
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the display awake while the animation plays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.btnSkip.clickWithTrigger {
            goToResultActivity()
        }
    }

    override fun initData() {
        viewModel.apply {
            // A box that fails to parse is stored as null instead of stopping the screen.
            box = try {
                JsonHelper.jsonG.fromJson(intent.extras?.getString("box")!!, Box::class.java)
            } catch (e: Exception) {
                null
            }
            // A missing "openResult" extra throws here.
            val openResultJson = intent.extras?.getString("openResult")!!
            // The open result must parse and carry a non-null list, or the assertion throws;
            // toMutableList gives a separate list that can be sorted in place.
            goodsList = (try {
                JsonHelper.jsonG.fromJson(openResultJson, OpenResult::class.java)
            } catch (e: Exception) {
                null
            })?.list!!.toMutableList()
            if (goodsList.size > 1) {
                // Sorts ascending by level, so the lowest-level goods are stacked first.
                goodsList.sortBy { it.level }
            }
        }
        initAnimListView()
    }

    override fun startObserve() {
        viewModel.apply {
        }
    }

    // The back key is ignored while the cards are being opened
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initAnimListView() {

        animCardAdapter = AnimCardAdapter()
        binding.recyclerViewAnim.apply {
            itemAnimator = null
            val layoutManager =
                StackLayoutManager(StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT, 3)
            layoutManager.setAllowedScrollOrientation(StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT)
            layoutManager.setItemChangedListener(object : StackLayoutManager.ItemChangedListener {
                override fun onItemChanged(position: Int) {
                    // Shows the cards left: with 5 goods at position 2 the text reads "3/5张".
                    binding.tvTotal.text =
                        "${viewModel.goodsList.size - position}/${viewModel.goodsList.size}张"
                    // Leaves automatically once one card remains, e.g. 5 goods at position 4.
                    if (viewModel.goodsList.size - position == 1) {
                        goToResultActivity()
                    }
                }
            })
            this.layoutManager = layoutManager
            adapter = animCardAdapter
        }
        // An empty list is never handed to the adapter.
        if (viewModel.goodsList.isNotEmpty()) {
            animCardAdapter.setList(viewModel.goodsList)
        }
        // Starts the counter at the full count, e.g. "5/5张", or "0/0张" when empty.
        binding.tvTotal.text =
            "${animCardAdapter.itemCount}/${viewModel.goodsList.size}张"
    }

    private fun goToResultActivity() {
        val skipToHelper = SkipToHelper.initialized(applicationContext)
        val bundle = Bundle()
        // The original result string is forwarded unchanged, while the box is re-serialized from
        // the view model.
        bundle.putString("openResult", intent.extras?.getString("openResult")!!)
        bundle.putString("box", JsonHelper.toJson(viewModel.box!!))
        skipToHelper.skipToActivity(
            CardResultActivity::class.java,
            bundle
        )
        // Finishing removes this screen, so going back does not replay the animation.
        finish()
    }
}
