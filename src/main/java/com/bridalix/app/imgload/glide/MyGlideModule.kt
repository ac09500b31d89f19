/*
 * Customizes Glide's setup by sizing the memory cache and the bitmap pool each to one eighth of
 * the max heap and the disk cache to 20 MiB of internal cache. It also routes GlideUrl loads
 * through an OkHttp client whose headers are built from the stored access token.
 */
package com.bridalix.app.imgload.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.network.http.OkHttpClientHelper
import java.io.InputStream

/**
 * Glide自定义配置
 */
@GlideModule
class MyGlideModule : AppGlideModule() {

    /**
     * For a 256 MiB max heap, 268435456 / 8 gives 32 MiB for the cache and again for the pool, a
     * quarter of the heap together.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //设置内存缓存大小
        val memoryCacheSizeBytes = Runtime.getRuntime().maxMemory().toInt() / 8
        builder.setMemoryCache(LruResourceCache(memoryCacheSizeBytes.toLong()))
        //设置bitmap池子大小
        builder.setBitmapPool(LruBitmapPool(memoryCacheSizeBytes.toLong()))
        //设置磁盘缓存大小
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 20 * 1024 * 1024))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        //使用OkHttp作为网络请求框架
        //连接单独设置 Headers
        val headers = BaseHeader().addBasicAuth(BaseUserManager.getAccessToken()).headers
        // The header map is built once here, from the token current at registration.
        registry.replace(GlideUrl::class.java, InputStream::class.java, MyOkHttpUrlLoader.Factory(OkHttpClientHelper.initialized().getOkHttpClient(headers)))
    }

    override fun isManifestParsingEnabled(): Boolean {
        //禁用掉Glide基于Manifest文件的配置
        return false
    }
}
