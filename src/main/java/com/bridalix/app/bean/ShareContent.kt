/*
 * Mutable holder of an optional Bitmap plus id, title and content strings.
 */
package com.bridalix.app.bean

import android.graphics.Bitmap

class ShareContent{
    var bitmap: Bitmap? = null
    var shareId:String = ""
    var title:String = ""
    var content:String = ""
}
