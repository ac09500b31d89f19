/*
 * Mutable holder of agent totals, each starting at zero until assigned.
 */
package com.bridalix.app.bean

class AgentInfo {
    // 当前周充值总金额
    var currentWeekTotalRechargeAmount: Long = 0L

    // 下级用户总数
    var downUserCount: Int = 0

    // 上周充值总金额
    var lastWeekTotalRechargeAmount: Long = 0
}
