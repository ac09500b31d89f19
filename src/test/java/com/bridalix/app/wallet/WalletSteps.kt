package com.bridalix.app.wallet

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.AppDriver.text
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.ui.activity.tab.TabActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast

// Steps shared by the wallet tests.

/** Logs [phone] in and shows the My tab. */
internal fun myTab(phone: String): TabActivity = AppDriver.showTab(AppDriver.login(phone), 3)

/** Taps [id] on [from] and launches the screen it starts. */
internal fun open(from: Activity, id: Int): Activity {
    AppDriver.click(from.findViewById(id))
    return AppDriver.awaitNext()
}

/** The rows of [list] once at least [n] are shown. */
internal fun rows(list: RecyclerView, n: Int = 1): List<View> {
    assertTrue("fewer than $n rows", AppDriver.waitUntil { list.childCount >= n })
    return (0 until list.childCount).map { list.getChildAt(it) }
}

internal fun <T> awaitEquals(expected: T, actual: () -> T) {
    AppDriver.waitUntil { actual() == expected }
    assertEquals(expected, actual())
}

internal fun awaitToast(text: String) = awaitEquals(text) { ShadowToast.getTextOfLatestToast() }

internal fun awaitText(activity: Activity, id: Int, expected: String) = awaitEquals(expected) { text(activity, id) }

/** The texts of view [id] in the rows [list] shows, in any order. */
internal fun assertRows(list: RecyclerView, id: Int, vararg expected: String) = awaitEquals(expected.sorted()) {
    (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }.sorted()
}

/** Calls the stand-in (AppDriver.call), by default with the app's own session. */
internal fun call(path: String, token: String = BaseUserManager.getAccessToken()): JsonObject = AppDriver.call(path, token)
