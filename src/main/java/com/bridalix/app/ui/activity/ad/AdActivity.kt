/*
 * Shows a remote ad image with a back toolbar. initData asks AdViewModel to load the image string,
 * and startObserve watches the view model's img value. Each value goes through Glide into the ad
 * image view. The toolbar's left button finishes the activity.
 */
package com.bridalix.app.ui.activity.ad

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.databinding.ActivityAdBinding
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class AdActivity : BaseActivity() {

    /**
     * Built lazily, so inflating the layout and calling setContentView both happen on the first
     * read of binding.
     */
    private val binding:ActivityAdBinding by lazy {
        ActivityAdBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val viewModel:AdViewModel by viewModels()


    override fun setLayoutId() = R.layout.activity_ad

    override fun initData() {
        viewModel.loadData()
    }

    override fun startObserve() {
        viewModel.img.observeKt{
            // Glide delivers the loaded Drawable to onResourceReady, which places it into ivAd.
            ImageLoaderHelper.Glide(applicationContext).load(string(it)).into(object :CustomTarget<Drawable>(){
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                   binding.ivAd.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
    }
}
