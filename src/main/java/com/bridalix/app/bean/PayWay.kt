/*
 * Mutable holder whose strings default to empty and integers to zero, never null.
 */
package com.bridalix.app.bean

class PayWay {
    var name:String=""
    var desc:String=""
    var iconRes:Int=0
    var status:Int=0
    var selected:Int=0
    var payType:Int=0
}
