package com.bridalix.app.bean

import android.os.Bundle

/**
 * 首页选项卡 数据类，工具类
 */
data class Tools(
    var id:Int? = null,
    var src: Int? = null,
    var title: String? = null,
    var target: Any? = null,
    var args: Bundle? = null,
    var needLogin: Boolean = true,
    var badgeText: String? = null
)
