/*
 * Plugs OkHttp into Glide as the network loader for GlideUrl models. The Factory gives every
 * loader the same Call.Factory, and buildLoadData wraps each request in a new Fetcher that runs
 * one asynchronous call. Glide calls loadData, later cleanup, and may call cancel in between. The
 * fetcher's fields carry the callback, call, body and stream from loadData through the OkHttp
 * callback to cleanup, so one Fetcher serves exactly one load.
 */
package com.bridalix.app.imgload.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.ContentLengthInputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

/**
 * Glide 通过 OkHttp 加载网络图片(GlideUrl → InputStream)
 */
class MyOkHttpUrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    /**
     * The model doubles as the source key, and width, height and options play no part in the
     * request.
     */
    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> = ModelLoader.LoadData(model, Fetcher(client, model))

    /**
     * Claims every GlideUrl, whatever its scheme or host.
     */
    override fun handles(model: GlideUrl): Boolean = true

    /**
     * 注册到 Glide Registry 用的工厂，所有 loader 共用同一个 client
     */
    class Factory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            MyOkHttpUrlLoader(client)

        /**
         * Nothing to release, since the client is passed in rather than created here.
         */
        override fun teardown() {}
    }

    /**
     * 一次图片请求：异步执行，成功时把响应体作为流交给 Glide，cleanup 时关闭
     */
    private class Fetcher(
        private val client: Call.Factory,
        private val url: GlideUrl
    ) : DataFetcher<InputStream>, Callback {

        private var callback: DataFetcher.DataCallback<in InputStream>? = null
        private var call: Call? = null
        private var body: ResponseBody? = null
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // Headers carried by the GlideUrl are copied onto the request, so per-image headers
            // reach the server.
            val builder = Request.Builder().url(url.toStringUrl())
            for ((name, value) in url.headers) {
                builder.addHeader(name, value)
            }
            // The callback is stored before enqueue because the response can arrive on an OkHttp
            // thread before loadData returns.
            this.callback = callback
            // The call is kept so cancel can abort it; enqueue returns at once and the outcome
            // arrives through onFailure or onResponse.
            call = client.newCall(builder.build()).also { it.enqueue(this) }
        }

        override fun onFailure(call: Call, e: IOException) {
            // The callback is null after cleanup, so a failure that arrives late is dropped
            // instead of reported.
            callback?.onLoadFailed(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val responseBody = response.body()
            // Kept even for an error status, so cleanup closes it either way.
            body = responseBody
            if (response.isSuccessful && responseBody != null) {
                // Wraps the body stream together with the length the response declares.
                val input = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength())
                stream = input
                callback?.onDataReady(input)
            } else {
                // A status outside 2xx, or a missing body, becomes an HttpException with the
                // status message and code, e.g. 404.
                callback?.onLoadFailed(HttpException(response.message(), response.code()))
            }
        }

        override fun cleanup() {
            try {
                // The stream is closed before the body, and a close that throws is swallowed so
                // the body still gets closed.
                stream?.close()
            } catch (e: IOException) {
                // Already closed or broken; nothing left to release.
            }
            body?.close()
            // Clearing the callback stops any later OkHttp callback from reaching Glide.
            callback = null
        }

        override fun cancel() {
            // A cancelled OkHttp call reports onFailure, which reaches Glide only while the
            // callback is still set.
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * REMOTE tells Glide the bytes came over the network, which its caching choices take into
         * account.
         */
        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
