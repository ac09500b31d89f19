package com.bridalix.app.constant

/**
 *  loadState 类型
 */
enum class LoadStateType {
    SUCCESS,         // 网络请求成功
    ERROR,           // 网络请求失败
    EMPTY,           // 网络请求成功但无数据返回
    NETWORK_ERROR,   // 网络请求出错
    DATA_PARSE_ERROR,// 数据解析出错
    PERMISSION_DENIED,// 权限被拒绝
    AUTH_DENIED,     // 暂无验权限
    OTHER_ERROR,     // 其他错误
    /**
     * The LoadState subclasses use only SUCCESS, ERROR and LOADING from this list.
     */
    LOADING,         // 加载中
    LOADED           // 加载完成
}
