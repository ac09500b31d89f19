package com.bridalix.app.constant

/**
 * 网络类型，名称与 NetWorkHelper.getNetWorkType 返回的字符串一致
 */
enum class NetWorkType {
    NETWORK_WIFI,    // WiFi
    NETWORK_2G,      // 2G
    NETWORK_3G,      // 3G
    NETWORK_4G,      // 4G
    NETWORK_5G,      // 5G
    NETWORK_NONE,    // 无网络
    NETWORK_UNKNOWN  // 未知网络
}
