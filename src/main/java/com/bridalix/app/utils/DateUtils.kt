/*
 * Formats and parses dates as text, gives the current time, and shifts a date by whole years.
 * date2String and string2Date build a new SimpleDateFormat in the default locale on each call, and
 * the two current-time formatters go through date2String.
 */
package com.bridalix.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具类
 */
object DateUtils {

    private const val PATTERN_DEFAULT = "yyyy-MM-dd HH:mm:ss"
    private const val PATTERN_DAY = "yyyy-MM-dd"

    /**
     * 毫秒时间戳转文本，默认格式 yyyy-MM-dd HH:mm:ss
     */
    @JvmStatic
    @JvmOverloads
    fun timeToDate(ms: Long, pattern: String = PATTERN_DEFAULT): String =
        TimeParserHelper.convertDate(ms, pattern)

    /**
     * A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
     */
    @JvmStatic
    fun date2String(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * 文本转日期；格式不符时抛出 ParseException
     */
    @JvmStatic
    fun string2Date(s: String, pattern: String): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(s)!!

    /**
     * Each call returns a new Date at the current instant.
     */
    @JvmStatic
    fun currentDate(): Date = Date()

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    @JvmStatic
    fun currentDate2String(): String = date2String(currentDate(), PATTERN_DEFAULT)

    /**
     * 当前日期，格式 yyyy-MM-dd
     */
    @JvmStatic
    fun currentDate2StringByDay(): String = date2String(currentDate(), PATTERN_DAY)

    /**
     * 日期加减年数，years 为负时往前
     */
    @JvmStatic
    fun addYear(date: Date, years: Int): Date =
        Calendar.getInstance().apply {
            // Calendar.getInstance works in the default time zone and locale.
            time = date
            // add keeps the date valid, e.g. the 29th of February plus one year lands on the 28th.
            add(Calendar.YEAR, years)
        }.time
}
