package com.bridalix.app.ui.activity.box

import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.Goods

/**
 * Holds the parsed box and its sorted goods for the card-opening screen.
 */
class CardOpenAnimViewModel : BaseViewModel() {
    var goodsList = mutableListOf<Goods>()
    var box: Box ?= null
}
