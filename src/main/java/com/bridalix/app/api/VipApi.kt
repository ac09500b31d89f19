/*
 * Retrofit endpoint that fetches the VIP configuration list wrapped in BaseResp.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.VipConfig
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET

/**
 * VIP相关接口
 */
interface VipApi {

  @GET("shopServer/vip/getVipConfigList")
  suspend fun getVipConfigList(): BaseResp<List<VipConfig>>
}
