/*
 * Retrofit endpoints for the platform's version info, with the platform in the URL path and
 * defaulting to "android", and for share content.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.ShareContent
import com.bridalix.app.bean.Version
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.Path

interface VersionApi {

  /**
   * 获取指定平台版本信息
   * @param platform 平台，默认 android
   */
  @GET("shopServer/version/getVersionInfoByPlatform/{platform}")
  suspend fun getVersionInfoByPlatform(@Path("platform") platform: String = "android"): BaseResp<Version>

  /**
   * 获取分享内容
   */
  @GET("shopServer/version/getShareContent")
  suspend fun getShareContent(): BaseResp<ShareContent>
}
