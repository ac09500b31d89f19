/*
 * Declares what an image-loading backend must provide. Each loadImage overload takes one kind of
 * source (Uri, File, bytes, Bitmap, url string, Drawable or Int) and draws it into an ImageView
 * with optional RequestOptions. The interface also gives access to the backing RequestManager and
 * lets callers trim memory and pause or resume requests. ImageLoaderHelper holds one
 * implementation and forwards every call to it, so a new backend only has to implement this
 * interface.
 */
package com.bridalix.app.imgload.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 *            图片加载的策略封装
 */
interface BaseImageLoaderStrategy {

    /**
     * 加载图片
     */
    fun loadImage(context: Context, uri: Uri, imageView: ImageView, requestOptions: RequestOptions?)

    fun loadImage(context: Context, file: File, imageView: ImageView, requestOptions: RequestOptions?)

    fun loadImage(
        context: Context,
        bytes: ByteArray,
        imageView: ImageView,
        requestOptions: RequestOptions?
    )

    fun loadImage(
        context: Context,
        bitmap: Bitmap,
        imageView: ImageView,
        requestOptions: RequestOptions?
    )

    fun loadImage(context: Context, url: String, imageView: ImageView, requestOptions: RequestOptions?)

    fun loadImage(
        context: Context,
        drawable: Drawable,
        imageView: ImageView,
        requestOptions: RequestOptions?
    )

    fun loadImage(
        context: Context,
        integer: Int,
        imageView: ImageView,
        requestOptions: RequestOptions?
    )

    /**
     * Returns the backend's request manager so callers can build requests that these overloads
     * don't cover.
     */
    fun glide(context: Context): RequestManager

    fun trimMemory(context: Context, level: Int)

    fun resumeRequests(context: Context)

    /**
     * 停止加载操作
     */
    fun pauseRequests(context: Context)

}
