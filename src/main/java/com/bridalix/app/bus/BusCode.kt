/*
 * Holds the string codes that tag message-bus events: tab switches, choosing an address, DIY goods
 * or a red pack, and refresh-success notices for address, crown and store.
 */
package com.bridalix.app.bus

/**
 * 消息分发code定义
 */
interface BusCode {

    /**
     * Receivers compare these string values, not the constant names; OPEN_INSTALL_WAKE_UP, for
     * example, carries the value OPEN_INSTALL_DATA.
     */
    companion object {
        /**
         * tab切换
         */
        const val TAB = "TAB"
        /**
         *  选择地址
         */
        const val SELECT_ADDRESS = "SELECT_ADDRESS"
        /**
         *  选择diy基础商品
         */
        const val SELECT_DIY_BASE_GOODS = "SELECT_DIY_BASE_GOODS"
        /**
         *  选择diy愿望商品
         */
        const val SELECT_DIY_DREAM_GOODS = "SELECT_DIY_DREAM_GOODS"
        /**
         * 选择红包成功返回的code
         */
        const val SELECT_RED_PACK = "SELECT_RED_PACK"

        /**
         * 刷新地址成功通知
         */
        const val REFRESH_SUCCESS_CALLBACK_ADDRESS = "REFRESH_SUCCESS_CALLBACK_ADDRESS"

        /**
         * 刷新皇冠成功通知
         */
        const val REFRESH_SUCCESS_CALLBACK_CROWN = "REFRESH_SUCCESS_CALLBACK_CROWN"
        /**
         * 刷新门店信息成功通知
         */
        const val REFRESH_SUCCESS_CALLBACK_STORE = "REFRESH_SUCCESS_CALLBACK_STORE"

        /**
         * 唤醒数据
         */
        const val OPEN_INSTALL_WAKE_UP = "OPEN_INSTALL_DATA"

    }
}
