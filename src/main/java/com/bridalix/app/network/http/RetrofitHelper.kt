package com.bridalix.app.network.http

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
            .baseUrl(baseUrl)
            // 添加ResponseBody to JSON(JavaBean、JSONArray) 转化器
            .addConverterFactory(GsonConverterFactory.create())
            // 自定义的 OkHttpClient
            .callFactory(OkHttpClientHelper.initialized().getOkHttpClient(headers))
            .build()
    }

}
