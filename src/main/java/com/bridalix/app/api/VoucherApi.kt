/*
 * Retrofit endpoint that redeems a voucher code sent as a query parameter and returns a Long
 * inside BaseResp.
 */
package com.bridalix.app.api

import com.bridalix.app.data.BaseResp
import retrofit2.http.POST
import retrofit2.http.Query

interface VoucherApi {


  /**
   * 兑换优惠券
   * @param code 优惠券码
   */
  @POST("shopServer/voucher/exchange")
  suspend fun exchange(@Query("code") code: String): BaseResp<Long>
}
