/*
 * Gives the app one static entry point for image loading. Each call forwards to the current
 * BaseImageLoaderStrategy, which starts out as the Glide strategy and can be swapped with
 * setLoadImgStrategy. Every loadImage overload defaults requestOptions to a fresh empty
 * RequestOptions, which meets the Glide strategy's non-null requirement when callers leave it out.
 * The url overload adds a guard so that only strings accepted by CommonUtils.isNotEmpty reach the
 * strategy.
 */
package com.bridalix.app.imgload.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bridalix.app.utils.CommonUtils
import java.io.File

/**
 *    scene: 图片加载策略执行者
 *
 */
object ImageLoaderHelper {

    /**
     * Shared by all callers of this object. A replacement set through setLoadImgStrategy takes
     * effect for every later call.
     */
    private var mStrategy: BaseImageLoaderStrategy = GlideImageLoaderStrategy()

    /**
     * Passing null explicitly for requestOptions bypasses the default and throws in the Glide
     * strategy.
     */
    fun loadImage(
        context: Context,
        uri: Uri,
        imageView: ImageView,
        requestOptions: RequestOptions? = RequestOptions()
    ) {
        mStrategy.loadImage(context, uri, imageView, requestOptions)
    }

    /**
     * 加载图片
     */
    fun loadImage(
        context: Context,
        file: File,
        imageView: ImageView,
        requestOptions: RequestOptions? = RequestOptions()
    ) {
        mStrategy.loadImage(context, file, imageView, requestOptions)
    }

    fun loadImage(
        context: Context,
        bytes: ByteArray,
        imageView: ImageView,
        requestOptions: RequestOptions? = RequestOptions()
    ) {
        mStrategy.loadImage(context, bytes, imageView, requestOptions)
    }

    fun loadImage(
        context: Context,
        bitmap: Bitmap,
        imageView: ImageView,
        requestOptions: RequestOptions? = RequestOptions()
    ) {
        mStrategy.loadImage(context, bitmap, imageView, requestOptions)
    }

    fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        requestOptions: RequestOptions? = RequestOptions()
    ) {
        // When this check fails, no request is made, so the ImageView keeps whatever it showed
        // before.
        if (CommonUtils.isNotEmpty(url)) {
            mStrategy.loadImage(context, url, imageView, requestOptions)
        }
    }

    fun loadImage(
        context: Context,
        drawable: Drawable,
        imageView: ImageView,
        requestOptions: RequestOptions? = RequestOptions()
    ) {
        mStrategy.loadImage(context, drawable, imageView, requestOptions)
    }

    fun loadImage(
        context: Context,
        integer: Int,
        imageView: ImageView,
        requestOptions: RequestOptions? = RequestOptions()
    ) {
        mStrategy.loadImage(context, integer, imageView, requestOptions)
    }

    /**
     * Returns the strategy's RequestManager. Despite sharing Glide's class name, this is a method
     * of this object.
     */
    fun Glide(
        context: Context
    ): RequestManager {
        return mStrategy.glide(context)
    }

    fun setLoadImgStrategy(strategy: BaseImageLoaderStrategy) {
        mStrategy = strategy
    }

    fun trimMemory(context: Context?, level: Int) {
        // context is force-unwrapped, so a null context throws NullPointerException here.
        mStrategy.trimMemory(context!!, level)
    }

}
