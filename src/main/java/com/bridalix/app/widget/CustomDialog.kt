/*
 * Dialog that inflates a layout resource and passes the view to an optional InitView callback. It
 * then shows as a full-width, content-height, centered window on a transparent background.
 */
package com.bridalix.app.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bridalix.app.R

class CustomDialog(cxt: Context, private val res: Int) : Dialog(cxt) {
    private lateinit var view: View
    var initView: InitView? = null

    /**
     * Both flags are read in onCreate, which runs on the first show. They and initView must be set
     * before show().
     */
    var cancel = true
    var cancelOutside = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = getLayoutInflater().inflate(res, null)
        setContentView(view)
        initView?.initView(view)
        setStyle()

    }


    private fun setStyle() {
        setCancelable(cancel)
        setCanceledOnTouchOutside(cancelOutside)
        // Zero decor padding plus MATCH_PARENT width lets the layout span the screen edge to edge.
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(R.color.transparent)
            it.decorView.setPadding(0, 0, 0, 0)
            val dialogParams = it.attributes
            val d: Display = it.windowManager.defaultDisplay
            dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogParams.gravity = Gravity.CENTER
            it.attributes = dialogParams
        }
    }

    interface InitView {
        fun initView(view: View)
    }
}
