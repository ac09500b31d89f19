/*
 * Pages goods in a ViewPager, inflating one page per item with its first picture, price and name,
 * and reporting page taps through onPageListener. Each page view is its own key: instantiateItem
 * adds and returns the view, isViewFromObject compares by identity, and destroyItem removes it.
 * ratio is read when each image finishes loading, so set it before pages are created.
 */
package com.bridalix.app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.GoodsLayoutItemPagerBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils

/**
 * 大图滑动
 */
class ManyPictureAdapter(private val context: Context, private val list: List<Goods>) : PagerAdapter() {
    /**
     * NaN until a caller sets it; the value is passed to setRatio unchanged.
     */
    var ratio: Float = Float.NaN
    var onPageListener: OnPageListener? = null
    override fun getCount() = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //view的定制
        val goods = list[position % list.size]

        val view: View = View.inflate(context, R.layout.goods_layout_item_pager, null)
        val binding = GoodsLayoutItemPagerBinding.bind(view)

        // A null or empty image list falls back to the single imgUrl; otherwise only the first
        // list entry is shown.
        if (goods.imgUrlList.isNullOrEmpty()) {
            ImageLoaderHelper.Glide(context).load(goods.imgUrl.string()).into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    binding.ivCover.setRatio(ratio)
                    binding.ivCover.setImageDrawable(resource)
                }

                // Left empty, so a cleared request keeps whatever drawable was last set.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else {
            ImageLoaderHelper.Glide(context).load(goods.imgUrlList[0]).into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    binding.ivCover.setRatio(ratio)
                    binding.ivCover.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }

        // Builds the label from a fixed prefix, the money_prefix string and the amount that
        // AmountUtils.changeF2Y returns for goods.price.
        binding.tvPrice.text = String.format("%s%s%s", "开盒价：", context.text(R.string.money_prefix), AmountUtils.changeF2Y(goods.price))

        binding.tvName.text = goods.name
        view.clickWithTrigger {
            onPageListener?.onPageClick(goods)
        }

        container.addView(view)//添加view
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        val binding = GoodsLayoutItemPagerBinding.bind(view)
        container.removeView(view) //删除切换掉的界面
    }

    interface OnPageListener {
        fun onPageClick(goods: Goods)
    }
}
