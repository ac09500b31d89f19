/*
 * Request body that pairs one goods id with a mutable list of store ids.
 */
package com.bridalix.app.req

class DisplaceGoodsReq {

    var goodsId = ""
    var storeIdArr = mutableListOf<String>()
}
