/*
 * Persists app settings and session values as top-level properties over MMKV's default instance,
 * each bound to one string key below. Getters decode on every access and return a fixed default
 * when the key is absent. Setters encode straight away, so there is no in-memory copy to keep in
 * sync. The remove functions delete a key outright, after which its getter falls back to its
 * default again. MMKV must be initialized before any property here is touched, since each accessor
 * calls defaultMMKV(), and the JvmName makes Java callers see these as static members of
 * MmkvExtKt.
 */
@file:JvmName("MmkvExtKt")

package com.bridalix.app.ext

import com.tencent.mmkv.MMKV

/**
 * These strings are the persisted keys; changing one leaves values saved under the old string
 * unreachable.
 */
private const val PRE_DEX_LOAD = "PRE_DEX_LOAD"
private const val PRE_ACCESS_TOKEN = "PRE_ACCESS_TOKEN"
private const val PRE_REFRESH_TOKEN = "PRE_REFRESH_TOKEN"
private const val OPEN_INSTALL_DATA = "OPEN_INSTALL_DATA"
private const val PRE_APP_IS_LOGIN = "PRE_APP_IS_LOGIN"

/**
 * The REMMENBER_ spelling is part of the stored keys, so correcting it would orphan existing
 * values.
 */
private const val REMMENBER_OPEN_CONTRACT = "REMMENBER_OPEN_CONTRACT"
private const val REMMENBER_OPEN_COUNT = "REMMENBER_OPEN_COUNT"
private const val REMMENBER_OPEN_TYPE = "REMMENBER_OPEN_TYPE"
private const val REMMENBER_OPEN_HIDDEN = "REMMENBER_OPEN_HIDDEN"
private const val REMMENBER_OPEN_ANIM = "REMMENBER_OPEN_ANIM"
private const val REMMENBER_OPEN_SOUND = "REMMENBER_OPEN_SOUND"
private const val ONE_KEY_LOGIN = "ONE_KEY_LOGIN"


private const val READ_AGREEMENT = "READ_AGREEMENT"
private const val READ_PAY_AGREEMENT = "READ_PAY_AGREEMENT"

private const val PRE_APP_IS_FIRST_LAUNCH = "PRE_APP_IS_FIRST_LAUNCH"

private const val PRE_SELECT_AREA = "PRE_SELECT_AREA"

private const val PRE_USER_INFO = "PRE_USER_INFO"

private const val PRE_COMPLETE_INFORMATION = "PRE_COMPLETE_INFORMATION"

private const val PRE_CLIENT_MAIN_TAB_INDEX = "PRE_CLIENT_MAIN_TAB_INDEX"

private const val CROWN_USE_DOU = "CROWN_USE_DOU"
private const val CROWN_ANIM = "CROWN_ANIM"
private const val CROWN_USE_AUTO = "CROWN_USE_AUTO"

/**
 * dex是否加载了
 */
var dexLoad: Boolean
    get() = MMKV.defaultMMKV().decodeBool(PRE_DEX_LOAD, false)
    set(value) {
        MMKV.defaultMMKV().encode(PRE_DEX_LOAD, value)
    }



/**
 * 访问令牌
 */
var accessToken: String
    get() = MMKV.defaultMMKV().decodeString(PRE_ACCESS_TOKEN, "") ?: ""
    set(value) {
        // decodeString may return null, so the getter's elvis folds both null and a missing key
        // into an empty string.
        MMKV.defaultMMKV().encode(PRE_ACCESS_TOKEN, value)
    }

fun removeAccessToken() {
    // After removal the getter returns the empty-string default, which callers cannot tell apart
    // from a stored empty token.
    MMKV.defaultMMKV().removeValueForKey(PRE_ACCESS_TOKEN)
}

/**
 * 刷新令牌
 */
var refreshToken: String
    get() = MMKV.defaultMMKV().decodeString(PRE_REFRESH_TOKEN, "") ?: ""
    set(value) {
        MMKV.defaultMMKV().encode(PRE_REFRESH_TOKEN, value)
    }

fun removeRefreshToken() {
    MMKV.defaultMMKV().removeValueForKey(PRE_REFRESH_TOKEN)
}

/**
 * 登录状态
 */
var loginState: Boolean
    get() = MMKV.defaultMMKV().decodeBool(PRE_APP_IS_LOGIN, false)
    set(value) {
        MMKV.defaultMMKV().encode(PRE_APP_IS_LOGIN, value)
    }

/**
 * 打开时的记忆设置
 */
var remmenberOpenContract: Boolean
    get() = MMKV.defaultMMKV().decodeBool(REMMENBER_OPEN_CONTRACT, false)
    set(value) {
        MMKV.defaultMMKV().encode(REMMENBER_OPEN_CONTRACT, value)
    }

/**
 * A missing count or type reads as 1, not 0, so an untouched install starts from 1.
 */
var remmenberOpenCount: Int
    get() = MMKV.defaultMMKV().decodeInt(REMMENBER_OPEN_COUNT, 1)
    set(value) {
        MMKV.defaultMMKV().encode(REMMENBER_OPEN_COUNT, value)
    }

var remmenberOpenType: Int
    get() = MMKV.defaultMMKV().decodeInt(REMMENBER_OPEN_TYPE, 1)
    set(value) {
        MMKV.defaultMMKV().encode(REMMENBER_OPEN_TYPE, value)
    }

var remmenberHidden: Boolean
    get() = MMKV.defaultMMKV().decodeBool(REMMENBER_OPEN_HIDDEN, false)
    set(value) {
        MMKV.defaultMMKV().encode(REMMENBER_OPEN_HIDDEN, value)
    }

/**
 * This property and remmenberCloseSound are stored under the REMMENBER_OPEN_ANIM and
 * REMMENBER_OPEN_SOUND keys respectively.
 */
var remmenberCloseAnim: Boolean
    get() = MMKV.defaultMMKV().decodeBool(REMMENBER_OPEN_ANIM, false)
    set(value) {
        MMKV.defaultMMKV().encode(REMMENBER_OPEN_ANIM, value)
    }

var remmenberCloseSound: Boolean
    get() = MMKV.defaultMMKV().decodeBool(REMMENBER_OPEN_SOUND, false)
    set(value) {
        MMKV.defaultMMKV().encode(REMMENBER_OPEN_SOUND, value)
    }

/**
 * 首次启动
 */
var firstLaunch: Boolean
    get() = MMKV.defaultMMKV().decodeBool(PRE_APP_IS_FIRST_LAUNCH, true)
    set(value) {
        // Defaults to true, so a fresh install reports a first launch until something stores
        // false.
        MMKV.defaultMMKV().encode(PRE_APP_IS_FIRST_LAUNCH, value)
    }

/**
 * 选择区域
 */
var selectArea: String
    get() = MMKV.defaultMMKV().decodeString(PRE_SELECT_AREA, "") ?: ""
    set(value) {
        MMKV.defaultMMKV().encode(PRE_SELECT_AREA, value)
    }

/**
 * 用户信息
 */
var userInfo: String
    get() = MMKV.defaultMMKV().decodeString(PRE_USER_INFO, "{}") ?: "{}"
    set(value) {
        // Defaults to the string "{}" rather than empty, so a JSON parse of an unset value yields
        // an empty object.
        MMKV.defaultMMKV().encode(PRE_USER_INFO, value)
    }

/**
 * Afterwards userInfo reads back as "{}" again.
 */
fun removeUserInfo() {
    MMKV.defaultMMKV().removeValueForKey(PRE_USER_INFO)
}

/**
 * 首页tab切换
 */
var tabIndex: Int
    get() = MMKV.defaultMMKV().decodeInt(PRE_CLIENT_MAIN_TAB_INDEX, 0)
    set(value) {
        MMKV.defaultMMKV().encode(PRE_CLIENT_MAIN_TAB_INDEX, value)
    }

/**
 * openinstall数据
 */
var openInstall: String
get() = MMKV.defaultMMKV().decodeString(OPEN_INSTALL_DATA, "{}") ?: "{}"
set(value) {
    // Like userInfo, an unset value reads as "{}".
    MMKV.defaultMMKV().encode(OPEN_INSTALL_DATA, value)
}

/**
 * 是否一键登录过
 */
var isOneKey: Boolean
    get() = MMKV.defaultMMKV().decodeBool(ONE_KEY_LOGIN, false)
    set(value) {
        MMKV.defaultMMKV().encode(ONE_KEY_LOGIN, value)
    }

/**
 * 阅读之前的协议
 */
var isAgreement: Boolean
    get() = MMKV.defaultMMKV().decodeBool(READ_AGREEMENT, false)
    set(value) {
        MMKV.defaultMMKV().encode(READ_AGREEMENT, value)
    }

/**
 * 阅读付费提示协议
 */
var isPayAgreement: Boolean
    get() = MMKV.defaultMMKV().decodeBool(READ_PAY_AGREEMENT, false)
    set(value) {
        MMKV.defaultMMKV().encode(READ_PAY_AGREEMENT, value)
    }

/**
 * 是否用平羊币兑换点豆
 */
var isCrownUseDou: Boolean
    get() = MMKV.defaultMMKV().decodeBool(CROWN_USE_DOU, false)
    set(value) {
        MMKV.defaultMMKV().encode(CROWN_USE_DOU, value)
    }

/**
 * 是否自动使用
 */
var isCrownUseAuto: Boolean
    get() = MMKV.defaultMMKV().decodeBool(CROWN_USE_AUTO, false)
    set(value) {
        MMKV.defaultMMKV().encode(CROWN_USE_AUTO, value)
    }

/**
 * 跳过动画
 */
var isCrownSkipAnim: Boolean
    get() = MMKV.defaultMMKV().decodeBool(CROWN_ANIM, false)
    set(value) {
        // Stored under CROWN_ANIM, whose name differs from the property's.
        MMKV.defaultMMKV().encode(CROWN_ANIM, value)
    }
