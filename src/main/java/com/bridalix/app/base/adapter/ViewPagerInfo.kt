/*
 * One pager tab: its title, tag, fragment class and optional arguments.
 */
package com.bridalix.app.base.adapter

import android.os.Bundle

class ViewPagerInfo(
    val title: String,
    val tag: String,
    val clss: Class<*>,
    val args: Bundle?
)
