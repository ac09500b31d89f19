package com.bridalix.app.base.entity

/**
 * 下拉刷新/上拉加载的结束状态
 */
sealed class RefreshLayoutState {
    /**
     * 结束刷新和加载
     */
    object LoadFinish : RefreshLayoutState()

    /**
     * 没有更多数据
     */
    object NoMore : RefreshLayoutState()
}
