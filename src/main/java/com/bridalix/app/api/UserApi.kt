/*
 * Retrofit declarations for the user-account endpoints: SMS or one-click login, logout,
 * verification codes, WeChat lookup, profile read and update, account deletion, and two image
 * URLs. Each suspend method must be called from a coroutine and returns the server's BaseResp
 * wrapper. refreshToken is the one exception and returns a Call instead.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.JwtToken
import com.bridalix.app.bean.User
import com.bridalix.app.data.BaseResp
import com.bridalix.app.data.EmptyResult
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Query parameters left null, such as the default upId or agentId, are dropped from the URL by
 * Retrofit; channel is sent as 1 unless the caller overrides it.
 */
interface UserApi {

  /**
   * 登录
   */
  @POST("shopServer/user/loginOrRegister")
  suspend fun login(
      @Query("code") code: String,
      @Query("phone") phone: String,
      @Query("channel") channel: Int? = 1,
      @Query("upId") upId: String? = null
  ): BaseResp<JwtToken>

  @POST("shopServer/user/loginOut")
  suspend fun logout(): BaseResp<EmptyResult>

  /**
   * 一键登录
   */
  @POST("shopServer/user/oneClickLogin")
  suspend fun oneKeyLogin(
      @Query("accessToken") accessToken: String,
      @Query("token") token: String,
      @Query("agentId") agentId: String? = null,
      @Query("channel") channel: Int? = 1,
  ): BaseResp<JwtToken>

  /**
   * The phone number is placed in the URL path rather than the query string.
   */
  @GET("shopServer/user/getCode/{phone}")
  suspend fun getCode(@Path("phone") phone: String): BaseResp<EmptyResult>

  @GET("shopServer/user/getWechatInfo")
  suspend fun getWechatInfo(@Query("code") code: String): BaseResp<User>

  /**
   * 更新用户信息
   * @param params 用户信息
   */
  @POST("system/user/updateUserInfo")
  suspend fun updateUser(@Body params: HashMap<String, Any>): BaseResp<User>

  @GET("shopServer/user/getUserInfo")
  suspend fun getUser(): BaseResp<User>

  /**
   * Returning Call lets this request be run synchronously with execute() outside a coroutine.
   */
  @POST("system/auth/refreshToken")
  fun refreshToken(@Query("token") token: String): Call<BaseResp<String>>

  /**
   * 注销账号
   */
  @POST("shopServer/user/deleteUser")
  suspend fun unregister(): BaseResp<Void>

  @GET("shopServer/wechatGroup/getWechatGroupImg")
  suspend fun getWechatGroupImg(): BaseResp<String>

  @GET("shopServer/wechatGroup/getActivityImg")
  suspend fun getActivityImg(): BaseResp<String>

}
