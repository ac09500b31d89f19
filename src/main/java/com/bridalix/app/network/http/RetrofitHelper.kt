package com.bridalix.app.network.http

import okhttp3.HttpUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap

object RetrofitHelper {

    /**
     * 构建带有指定请求头的 Retrofit 实例
     */
    fun getRetrofit(baseUrl: String, headers: HashMap<String, String>): Retrofit {
        // Builds a new Retrofit on every call. The headers go only to the OkHttpClient helper, not
        // to Retrofit itself.
        return Retrofit.Builder()
            .baseUrl(target(baseUrl))
            // 添加ResponseBody to JSON(JavaBean、JSONArray) 转化器
            .addConverterFactory(GsonConverterFactory.create())
            // 自定义的 OkHttpClient
            .callFactory(OkHttpClientHelper.initialized().getOkHttpClient(headers))
            .build()
    }

    /**
     * The setting "bridalix.api.base" (a system property such as http://127.0.0.1:8080) points
     * every base URL's scheme, host and port at another server, keeping the path; unset, the URL stays.
     */
    fun target(baseUrl: String): String {
        val to = HttpUrl.get(System.getProperty("bridalix.api.base") ?: return baseUrl)
        return HttpUrl.get(baseUrl).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString()
    }

}
