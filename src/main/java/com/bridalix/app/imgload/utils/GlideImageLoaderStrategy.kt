/*
 * Implements the loading contract on Glide. Each loadImage overload builds a request for the given
 * context with GlideApp, applies the caller's RequestOptions and targets the ImageView. Glide then
 * loads and binds the image asynchronously. The memory and request-control methods go to the Glide
 * singleton and to the per-context RequestManager instead. Callers reach this class through
 * ImageLoaderHelper, which installs it as the default strategy.
 */
package com.bridalix.app.imgload.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bridalix.app.imgload.glide.GlideApp

import java.io.File

/**
 *        glide的策略实现
 */
class GlideImageLoaderStrategy : BaseImageLoaderStrategy {


    /**
     * requestOptions must be non-null, because the !! operator throws NullPointerException before
     * any request starts. The same holds for every overload below.
     */
    override fun loadImage(
        context: Context,
        uri: Uri,
        imageView: ImageView,
        requestOptions: RequestOptions?
    ) {
        GlideApp.with(context).load(uri).apply(requestOptions!!).into(imageView)
    }

    /**
     * 加载图片
     */
    override fun loadImage(
        context: Context,
        file: File,
        imageView: ImageView,
        requestOptions: RequestOptions?
    ) {
        GlideApp.with(context).load(file).apply(requestOptions!!).into(imageView)
    }

    override fun loadImage(
        context: Context,
        bytes: ByteArray,
        imageView: ImageView,
        requestOptions: RequestOptions?
    ) {
        GlideApp.with(context).load(bytes).apply(requestOptions!!).into(imageView)
    }

    override fun loadImage(
        context: Context,
        bitmap: Bitmap,
        imageView: ImageView,
        requestOptions: RequestOptions?
    ) {
        GlideApp.with(context).load(bitmap).apply(requestOptions!!).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        requestOptions: RequestOptions?
    ) {
        GlideApp.with(context).load(url).apply(requestOptions!!).into(imageView)
    }

    override fun loadImage(
        context: Context,
        drawable: Drawable,
        imageView: ImageView,
        requestOptions: RequestOptions?
    ) {
        GlideApp.with(context).load(drawable).apply(requestOptions!!).into(imageView)
    }

    override fun loadImage(
        context: Context,
        integer: Int,
        imageView: ImageView,
        requestOptions: RequestOptions?
    ) {
        // integer goes to Glide's load(Int) overload, which treats it as a resource id.
        GlideApp.with(context).load(integer).apply(requestOptions!!).into(imageView)
    }

    override fun glide(context: Context): RequestManager {
        // Returns the RequestManager bound to this context.
        return GlideApp.with(context)
    }

    /**
     * 释放缓存
     */
    override fun trimMemory(context: Context, level: Int) {
        // Forwards the system trim level to Glide, which releases cached memory according to that
        // level.
        Glide.get(context).trimMemory(level)
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    /**
     * 停止加载操作
     */
    override fun pauseRequests(context: Context) {
        // Pauses the queued and running requests of this context's RequestManager. Calling
        // resumeRequests with the same context restarts them.
        Glide.with(context).pauseRequests()
    }


}
