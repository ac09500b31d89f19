/*
 * Plain mutable holder for a goods item, built on BaseEntity, with every field defaulted so an
 * instance exists before any value is assigned. Money-like fields are Long and counts are Int. The
 * list field holds further Goods of the same shape, so an item can carry child items.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class Goods : BaseEntity() {

    /** 名称  */
    var name: String = ""

    /** 缩略图  */
    var cover: String = ""

    /** 规格  */
    var standards: String = ""

    /** 店铺  */
    var storeId: String = ""

    /** 图片  */
    var imgUrl: String = ""

    /** 图片集合  */
    var imgUrlList: List<String> = ArrayList()

    /** 详情图片集合  */
    var imgDetailUrlList: List<String> = ArrayList()

    /** 盲盒价格  */
    var price: Long = 0

    /** 倍率  */
    var multiple = 0

    /** 回收价格  */
    var recyclePrice: Long = 0

    /** 等级  */
    var level = 0

    var synthesisLevel = 0

    /** 乐币  */
    var vip1Price: Long = 0
    /**
     * vip1Price to vip10Price pair with the vipNCount of the same number. That gives ten price and
     * count pairs, each starting at zero.
     */
    var vip1Count = 0
    var vip2Price: Long = 0
    var vip2Count = 0
    var vip3Price: Long = 0
    var vip3Count = 0
    var vip4Price: Long = 0
    var vip4Count = 0
    var vip5Price: Long = 0
    var vip5Count = 0
    var vip6Price: Long = 0
    var vip6Count = 0
    var vip7Price: Long = 0
    var vip7Count = 0
    var vip8Price: Long = 0
    var vip8Count = 0
    var vip9Price: Long = 0
    var vip9Count = 0
    var vip10Price: Long = 0
    var vip10Count = 0

    /** 运费  */
    var freight: Long = 0

    /** 所需积分  */
    var needScore: Long = 0

    /** 乐币倍率  */
    var rateMultiple: String? = null

    /** 库存  */
    var count = 0

    /** 销售数量  */
    var sellNum = 0

    /** 推荐 0 两者都不是 1 热卖 2 全球购  */
    var recommend = 0

    /** "状态 -1 下架 1 上架"  */
    var status = 0

    var endFlag = false

    /**
     * 最後轉換值
     */
    var endGetGold = 0L
    /**
     * Nested Goods of the same class. It defaults to an empty list, so it is never null before
     * assignment.
     */
    var list: List<Goods> = ArrayList()
}
