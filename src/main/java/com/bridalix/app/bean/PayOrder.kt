/*
 * Mutable holder of three strings, each starting empty rather than null.
 */
package com.bridalix.app.bean

class PayOrder {
    var result = ""
    var sign = ""
    var token = ""
}
