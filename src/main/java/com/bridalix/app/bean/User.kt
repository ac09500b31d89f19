/*
 * Open user entity that subclasses may extend, carrying tokens, profile data, commission figures,
 * per-state counts and monetary totals. Every field is mutable and starts at zero, empty or null,
 * so a fresh instance holds no data until it is filled in.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

/**
 * 用户 实体对象
 */
open class User : BaseEntity() {
    /** 渠道    **/
    var channel: Int = 0
    /** 用户编号    **/
    var userNO: String? = null
    /**
     *token
     */
    var token: String? = null
    /**
     * refreshToken
     */
    var refreshToken: String? = null
    /**
     * 昵称
     */
    var nickname: String? = null
    /**
     * 头像
     */
    var headUrl: String? = null
    /**
     * 状态值
     */
    var status: Int = 0
    /**
     * 等级经验值
     */
    var exp: Int? = null
    /**
     * 代理ID
     */
    var agentId: String? = null
    /**
     * 手机号
     */
    var phone: String? = null
    /**
     * 是否需要获取手机号
     */
    var needGetPhone: Int? = null
    /**
     * 上一次登录时间
     */
    var lastLoginTime: Int? = null
    /**
     * 总佣金
     */
    var commission: String? = null
    /**
     * 可用佣金
     */
    var availableCommission: Int? = null
    /**
     * 冻结佣金
     */
    var frozenCommission: Int? = null
    /**
     * 是否主播
     */
    var anchor: Int = 0
    /**
     * 支付宝账户
     */
    var alipayAccount: String? = null
    /**
     * 支付宝姓名
     */
    var alipayName: String? = null
    /**
     * 代理商标识
     */
    var agentFlag: String = ""
    /**
     * 上级ID
     */
    var upId: String = ""
    /**
     * These five counters, named by their fields, each start at zero.
     */
    var waitPayCount: Int = 0
    var waiAcceptCount: Int = 0
    var waiSendCount: Int = 0
    var finishCount: Int = 0
    var cancelCount: Int = 0
    /**
     * gold, balance, score and the later amount fields are Long, so large totals do not overflow
     * an Int.
     */
    var gold: Long = 0
    var balance: Long = 0
    /**
     * profit is an Int, unlike the Long amounts around it.
     */
    var profit: Int = 0
    var score: Long = 0
    var openCount: Int = 0
    var redBagTotalAmount: Long = 0
    var availableRedBagCount: Int = 0
    var giveLimit: Int = 0
    /**
     * unionId is the only nullable field in this trailing group.
     */
    var unionId: String? = null
    var rechargeAmount: Long = 0
    var vip: Int = 0
    var vipBuyLimit: Int = 0
    var vipAmount: Long = 0
    var reload: Int = 0

}
