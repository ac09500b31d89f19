/*
 * Holds an energy count and its expiry time, both zero at first.
 */
package com.bridalix.app.bean

class BoxEngine {
    // 能量到期时间
    var expireTime: Long = 0

    // 能量点数
    var energy: Int = 0
}
