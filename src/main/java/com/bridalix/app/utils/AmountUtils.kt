/*
 * Converts money between fen, used by the API, and yuan, shown in the UI, using BigDecimal so no
 * binary rounding creeps in.
 */
package com.bridalix.app.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 金额换算：接口金额以分为单位，界面以元显示
 */
object AmountUtils {

    private val HUNDRED = BigDecimal(100)

    /**
     * 分转元，保留两位小数，例如 12345 → "123.45"；null 为 "0.00"
     */
    @JvmStatic
    fun changeF2Y(amount: Long?): String =
        BigDecimal(amount ?: 0L).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString()

    /**
     * 分(文本)转元，例如 "50" → "0.50"；null、空或不是数字时为 "0.00"
     */
    @JvmStatic
    fun changeF2Y(amount: String?): String {
        // Blank or non-numeric text becomes zero; HALF_UP at two places rounds fractional fen,
        // e.g. "12.5" gives "0.13".
        val fen = amount?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return fen.divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * 元转分，例如 "12.34" → "1234"；不是数字时为 "0"
     */
    @JvmStatic
    fun changeY2F(amount: String): String {
        val yuan = amount.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
        // setScale rounds to whole fen, e.g. "0.125" becomes 12.5 and then "13".
        return yuan.multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).toPlainString()
    }
}
