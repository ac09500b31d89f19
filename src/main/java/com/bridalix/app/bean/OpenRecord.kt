/*
 * Mutable record built on BaseEntity with every field defaulted, holding names, images, prices,
 * counts, a Goods list and user details. Absent values read as empty strings, zero or an empty
 * list rather than null.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class OpenRecord : BaseEntity() {

    /** 描述  */
    var description: String = ""

    /** 盲盒名称  */
    var name: String = ""

    /** 图片  */
    var imageUrl: String = ""

    /** 价格  */
    var price: Long = 0

    //闯关
    /** 剩余数量  */
    var count = 0

    /** 获得数量  */
    var num = 0

    /**
     * Defaults to an empty string like the other id fields.
     */
    var boxId = ""

    /** 礼品列表  */
    var goodsList: List<Goods> = emptyList()

    /** 商品详情id，作为唯一标识判断商品是否相同  */
    var goodsId: String = ""

    /** 商品名称  */
    var goodsName: String = ""

    /** 头像  */
    var headUrl: String = ""

    /** 抽盒类型名称  */
    var openTypeName: String = ""

    /** 等级  */
    var level = 0

    var nickname: String = ""

    /** 商品图片  */
    var goodsImageUrl: String = ""

    // 合成才有的字段
    var percentage: Long = 0
    var price1: Long = 0
    var price2: Long = 0
    var img: String = ""
    var img1: String = ""
    var img2: String = ""
    var goodsId1: String = ""
    var goodsId2: String = ""
    var goodsName1: String = ""
    var goodsName2: String = ""
    /**
     * This is an Int, while price, price1 and price2 are Long. Values moving between them need a
     * conversion.
     */
    var goodsPrice: Int = 0
    var userId: String = ""
    var userImg: String = ""
}
