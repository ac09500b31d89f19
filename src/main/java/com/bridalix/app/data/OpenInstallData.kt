package com.bridalix.app.data

/**
 * Every field defaults to null, so absent values stay null.
 */
data class OpenInstallData(
    var storeIds: String? = null,//店铺ID
    var upId: String? = null,//上级Id
    var agentId: String? = null,//代理人id
    var shareId: String? = null //分享值
)
