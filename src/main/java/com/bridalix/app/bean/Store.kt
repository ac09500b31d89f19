/*
 * Mutable holder extending Checkable, which is not imported and so resolves in this package; most
 * fields start empty or zero.
 */
package com.bridalix.app.bean

class Store : Checkable() {
    var goodsId:String = ""
    var boxId:String = ""
    var typeId: String = ""
    var name:String = ""
    var standards:String = ""
    var goodsImageUrl:String = ""
    var price:Long = 0
    var recyclePrice: Long = 0
    /**
     * card and level are nullable Ints that start as null, unlike the other numbers, which start
     * at zero.
     */
    var card:Int? = null
    var telephoneBill:Int = 0
    var personNum:Int = 0
    var type: Int = 0
    var level: Int? = null
    var imgUrlList: List<String> = ArrayList()
    var count: Int = 0
    var goodsName:String =""
    var imgUrl: String = ""
}
