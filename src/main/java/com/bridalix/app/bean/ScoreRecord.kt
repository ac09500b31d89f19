/*
 * Mutable BaseEntity holder that pairs a score change and a score with goods id, image, name and
 * price, all starting at zero or empty.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class ScoreRecord : BaseEntity() {

    var changeScore:Long = 0
    var changeDescription:String = ""
    var userId:String = ""
    var changeCode:Int = 0
    var score:Long =0
    var goodsId:String = ""
    var goodsImg:String = ""
    var goodsName:String = ""
    var goodsPrice:Long = 0
}
