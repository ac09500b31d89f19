/*
 * Shows the five per-level rates of a box, parsed from a JSON string passed in the launch intent
 * under the "box" key. The toolbar's left button closes the screen.
 */
package com.bridalix.app.ui.activity.box

import android.os.Bundle

import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.bean.Box
import com.bridalix.app.databinding.ActivityCardGailvBinding
import com.bridalix.app.ext.string
import com.bridalix.app.utils.JsonHelper

class CardGailvActivity: BaseActivity() {

    /**
     * Inflating also sets the content view, so the first access in initView attaches the layout.
     */
    private val binding: ActivityCardGailvBinding by lazy {
        ActivityCardGailvBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun setLayoutId() = R.layout.activity_card_gailv

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
    }

    override fun startObserve() {

    }

    override fun initData() {
        val box = intent.extras?.getString("box")
        // Without the extra, no rate view is filled in.
        box?.let {
            // Malformed JSON gives null instead of a crash, so each rate reaches string as null.
            val mBox = try {
                JsonHelper.jsonG.fromJson(it, Box::class.java)
            } catch (e: Exception) {
                null
            }
            binding.tvLevel1Rate.text = string(mBox?.level1Rate)
            binding.tvLevel2Rate.text = string(mBox?.level2Rate)
            binding.tvLevel3Rate.text = string(mBox?.level3Rate)
            binding.tvLevel4Rate.text = string(mBox?.level4Rate)
            binding.tvLevel5Rate.text = string(mBox?.level5Rate)
        }
    }
}
