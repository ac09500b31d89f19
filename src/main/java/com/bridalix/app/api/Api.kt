package com.bridalix.app.api

import com.bridalix.app.network.http.RetrofitHelper
import java.net.URLEncoder

/**
 * Web pages and images the screens open by URL, on the same placeholder host as the Retrofit
 * interfaces (UserRepository etc.), which the setting "bridalix.api.base" points elsewhere
 * (RetrofitHelper.target).
 */
object Api {

    private val HOST: String get() = RetrofitHelper.target("https://home.example/")

    /**
     * 用户协议
     */
    fun SERVICE_URL(): String = HOST + "h5/service.html"

    /**
     * 隐私政策
     */
    fun PRIVACY_URL(): String = HOST + "h5/privacy.html"

    /**
     * 关于我们
     */
    fun ABOUT_US(): String = HOST + "h5/about.html"

    /**
     * 平台资质图片
     */
    fun Aptitude1(): String = HOST + "static/aptitude1.png"

    fun Aptitude2(): String = HOST + "static/aptitude2.png"

    /**
     * 微信客服链接
     */
    fun CustomerService(): String = HOST + "h5/customer-service.html"

    /**
     * 分享落地页，data为openinstall数据的JSON，为null时不带参数
     */
    fun ShareService(data: String?): String =
        HOST + "h5/share.html" + if (data == null) "" else "?data=" + URLEncoder.encode(data, "UTF-8")

    /**
     * 玩法说明
     */
    fun DiyPlayIntroduce(): String = HOST + "h5/diy-introduce.html"

    fun CrownPlayIntroduce(): String = HOST + "h5/crown-introduce.html"

    fun ScorePlayIntroduce(): String = HOST + "h5/score-introduce.html"

    /**
     * 开盒流水奖励说明
     */
    fun OpenBoxAmountReward(): String = HOST + "h5/open-box-amount-reward.html"

    /**
     * 商品边框图片
     */
    fun BORDER_URL(): String = HOST + "static/border.png"

    /**
     * 盒子详情展台图片
     */
    fun ZHAN_TAI_URL(): String = HOST + "static/zhantai.png"
}
