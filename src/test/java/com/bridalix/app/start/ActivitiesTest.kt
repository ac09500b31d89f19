/*
 * Opens every activity the manifest declares, one after another, after logging in. Activities that
 * need extras to start are given them from a map keyed by simple class name. Those extras are
 * built from backend box data and from a warehouse item granted beforehand. Each launch that
 * throws, including work run during the short wait after setup, is collected as a "name: error"
 * line. This gives one assertion that lists every failure, while the count check guards against
 * the manifest scan matching too few or too many entries.
 */
package com.bridalix.app.start

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.bridalix.app.AppDriver
import com.bridalix.stub.backend.StubBackend
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

/** Every activity the manifest declares opens once, after the app has started. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {

    @Test
    fun everyDeclaredActivityOpens() {
        AppDriver.login("13800020001")
        // b1 supplies the box detail extras and b4 the card detail extras. The first goods of b1
        // also serves as every open result.
        val box = data("box/getBoxDetail/b1")
        val card = data("box/getBoxDetail/b4")
        val goods = box.getAsJsonArray("goodsList")
        val opened = "{\"list\":[${goods[0]}]}"
        // Granting a goods gives the account a warehouse item, so the store screens have a real
        // list to open with.
        StubBackend.grant("13800020001", goods[0].asJsonObject["id"].asString)
        val stored = Gson().toJson(StubBackend.storeItems("13800020001"))
        val extras = mapOf(
            "BoxDetailActivity" to bundleOf("id" to "b1"),
            "CardDetailActivity" to bundleOf("id" to "b4"),
            "BoxOpenAnimActivity" to bundleOf("box" to "$box", "openResult" to opened),
            "BoxResultActivity" to bundleOf("box" to "$box", "openResult" to opened),
            "CardOpenAnimActivity" to bundleOf("box" to "$card", "openResult" to opened),
            "CardResultActivity" to bundleOf("box" to "$card", "openResult" to opened),
            "BankListActivity" to bundleOf("amount" to 1000L),
            "DiyResultActivity" to bundleOf("amount" to 1000L, "percentage" to 50L, "openResult" to opened,
                "baseGoods" to "${goods[0]}", "dreamGoods" to "${goods[1]}", "openTypeList" to
                listOf(1, 3, 5, 10).joinToString(",", "[", "]") { "{\"count\":$it,\"price\":${it * 1000}}" }),
            "GoodsDetailActivity" to bundleOf("id" to goods[0].asJsonObject["id"].asString),
            "StoreGetConfirmActivity" to bundleOf("list" to stored),
            "StoreGiveSecondActivity" to bundleOf("list" to stored),
            "CrownGetConfirmActivity" to bundleOf("list" to "[${goods[0]}]"),
        )
        // Reads the manifest source file relative to the working directory. Each name is appended
        // to the package prefix, so the manifest's names must start with a dot.
        val names = Regex("<activity[^>]*android:name=\"([^\"]+)\"")
            .findAll(File("src/main/AndroidManifest.xml").readText()).map { it.groupValues[1] }.toList()
        val failed = names.mapNotNull { name ->
            val cls = Class.forName("com.bridalix.app$name").asSubclass(Activity::class.java)
            val intent = Intent(RuntimeEnvironment.getApplication(), cls)
            // Activities missing from the extras map start with a bare intent.
            extras[cls.simpleName]?.let { intent.putExtras(it) }
            try {
                Robolectric.buildActivity(cls, intent).setup()
                // The condition never holds, so the call just lets time pass. This lets queued
                // work from the launch run while the activity is still inside this try.
                AppDriver.waitUntil(200) { false }
                null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        // The declared count is fixed at 65, so a change to the manifest or to the regex shows up
        // here.
        assertEquals(65, names.size)
        assertEquals(emptyList<String>(), failed)
    }

    /** The data of a stand-in answer, as the app would receive it. */
    private fun data(path: String): JsonObject =
        JsonParser.parseString(URL(StubBackend.baseUrl() + "shopServer/" + path).readText()).asJsonObject["data"].asJsonObject
}
