package com.bridalix.app.ui.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bridalix.app.databinding.ItemResultCardBinding

/**
 * Puts the loaded drawable into ivImg. onLoadCleared empties ivImg, as Glide may reuse a cleared
 * drawable's bitmap.
 */
class ResultCardImageTarget(private val binding: ItemResultCardBinding) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        binding.ivImg.setImageDrawable(resource)
    }
    override fun onLoadCleared(placeholder: Drawable?) {
        binding.ivImg.setImageDrawable(placeholder)
    }
}
