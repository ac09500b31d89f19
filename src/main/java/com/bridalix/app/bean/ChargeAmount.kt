package com.bridalix.app.bean

/**
 * A charge tier: dou is the number of beans, amount the price in fen. Both are Long so that
 * amount = 100 * dou fits the Long amount LiveData.
 */
class ChargeAmount {
    var dou: Long = 0
    var amount: Long = 0
}
