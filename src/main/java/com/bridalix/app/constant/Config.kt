/*
 * Fixed width-to-height ratios for box images and small cards.
 */
package com.bridalix.app.constant

class Config {
    companion object {
        //Big Box图片宽高比
        const val RATIO_BOX = 1.6F

        //小卡片宽高比
        const val RATIO_CARD = 0.6F
    }
}
