/*
 * Mutable holder of a user's id, head URL, nickname and str, all empty by default.
 */
package com.bridalix.app.bean

class PrizeUser {
    var userId: String = ""
    var headUrl: String = ""
    var nickname: String = ""
    var str: String = ""
}
