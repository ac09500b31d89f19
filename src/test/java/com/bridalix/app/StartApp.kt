package com.bridalix.app

import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.ui.activity.tab.MySplashActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): Robolectric, the host here, builds MxApp from the manifest and
 * launches MySplashActivity against the stand-in backend; this goes through what a user sees first
 * (the agreement dialog, 同意, then each of the four tabs) and writes a screenshot of each to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: Robolectric's default (320x470dp) leaves no room below the home header
class StartApp {
    @Test
    fun start() {
        AppDriver.startBackend()
        val splash = AppDriver.launch(MySplashActivity::class.java)
        val dialog = AppDriver.dialog()!!
        AppDriver.screenshot(dialog.window!!.decorView, "0-splash")
        AppDriver.click(dialog.findViewById(R.id.btn_agree))
        val tab = AppDriver.follow() as TabActivity
        for (i in 0..3) {
            LiveDataBus.send("TAB", i)
            AppDriver.waitUntil(1500) { false }
            // until the home list shows a box below its header row and the shop list a goods row
            val list = tab.supportFragmentManager.fragments.single { it.isVisible }.view?.findViewById<RecyclerView>(R.id.recyclerview)
            AppDriver.waitUntil { (list?.childCount ?: 0) >= listOf(2, 1, 0, 0)[i] }
            AppDriver.screenshot(tab.window.decorView, "${i + 1}-tab")
        }
    }
}
