/*
 * Null-safe toString helpers: every form calls string(value), which maps null to an empty string.
 */
package com.bridalix.app.ext

/**
 * 转为字符串，null时为""
 */
fun string(value: Any?): String = value?.toString() ?: ""

/**
 * Renamed on the JVM because this extension compiles to the same static string(Object) signature
 * as string(value).
 */
@JvmName("stringOf")
fun Any?.string(): String = string(this)

val Any?.string: String
    get() = string(this)

/**
 * value为null或""时返回default
 */
fun stringDefault(value: String?, default: String): String =
    if (value.isNullOrEmpty()) default else value
