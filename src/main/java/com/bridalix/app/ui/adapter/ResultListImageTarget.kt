package com.bridalix.app.ui.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bridalix.app.constant.Config
import com.bridalix.app.databinding.ItemResultBinding

class ResultListImageTarget(private val binding: ItemResultBinding) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The 1.6 ratio is reapplied on every ready image, just before the drawable is set.
        binding.ivImg.setRatio(Config.RATIO_BOX)
        binding.ivImg.setImageDrawable(resource)
    }
    override fun onLoadCleared(placeholder: Drawable?) {
        // Glide may reuse a cleared drawable's bitmap, so ivImg stops showing it.
        binding.ivImg.setImageDrawable(placeholder)
    }
}
