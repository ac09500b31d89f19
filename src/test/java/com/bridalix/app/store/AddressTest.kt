/*
 * Tests the address list and the address form. One test adds two addresses through the form, then
 * makes the second the default, edits it and deletes the other. After each save, the list activity
 * is paused and resumed through its controller so that the list reloads. The other test presses
 * save on an empty form and fills one field at a time, checking that the toast names the next
 * missing field in a fixed order.
 */
package com.bridalix.app.store

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.AppDriver.row
import com.bridalix.app.AppDriver.rows
import com.bridalix.app.ui.activity.address.AddressUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The address list (add, default, edit, delete) and the address form's checks. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    @Test
    fun addressesAreAddedMadeDefaultEditedAndDeleted() {
        val phone = "13900040030"
        val tab = AppDriver.showTab(AppDriver.login(phone), 3)
        // Row 2 of the 我的 function list opens the address list.
        AppDriver.click(row(tab.findViewById(R.id.recycler_view_func), 2))
        // A controller is kept, not just the activity, so the list screen can be paused and
        // resumed later.
        val addresses = AppDriver.followController()
        val list = addresses.get().findViewById<RecyclerView>(R.id.recycler_view)
        for ((name, detail) in listOf("王五" to "一号院", "赵六" to "二号楼")) {
            // Lets 650 of time pass before each tap on add.
            AppDriver.waitUntil(650) { false }
            AppDriver.click(addresses.get().findViewById(R.id.btn_add))
            val form = AppDriver.follow()
            Screens.fillAddress(form, name, phone, detail)
            AppDriver.click(form.findViewById(R.id.btn_sure))
            // A successful save closes the form.
            assertTrue(AppDriver.waitUntil { form.isFinishing })
            addresses.pause().resume()
        }
        assertTrue(AppDriver.waitUntil { rows(list) == 2 })
        // The first address became the default and is listed first.
        AppDriver.click(row(list, 0).findViewById(R.id.ll_default))
        assertEquals("已经是默认地址了", Screens.toast())
        // Making the second address the default moves it to the top of the list.
        AppDriver.click(row(list, 1).findViewById(R.id.ll_default))
        assertTrue(AppDriver.waitUntil { name(list, 0) == "赵六" })
        // Editing only the detail keeps the region that was loaded.
        AppDriver.click(row(list, 0).findViewById(R.id.iv_edit))
        val form = AppDriver.follow()
        assertTrue(AppDriver.waitUntil { form.findViewById<EditText>(R.id.et_name).text.toString() == "赵六" })
        form.findViewById<EditText>(R.id.et_address).setText("三号楼")
        AppDriver.click(form.findViewById(R.id.btn_sure))
        assertTrue(AppDriver.toasted("保存成功"))
        addresses.pause().resume()
        assertTrue(AppDriver.waitUntil {
            // The address line is the region followed by the detail, so the loaded region is still
            // there after the edit.
            row(list, 0).findViewById<TextView>(R.id.tv_address).text.toString() == "北京市北京市东城区三号楼"
        })
        // Delete after the confirm.
        AppDriver.click(row(list, 1).findViewById(R.id.tv_delete))
        Screens.tapInDialog("确定")
        assertTrue(AppDriver.waitUntil { rows(list) == 1 })
        assertEquals("赵六", name(list, 0))
    }

    @Test
    fun saveChecksNamePhoneRegionAndDetailInThatOrder() {
        AppDriver.enterApp()
        val form = AppDriver.launch(AddressUpdateActivity::class.java)
        val save = {
            AppDriver.waitUntil(650) { false }
            AppDriver.click(form.findViewById(R.id.btn_sure))
            Screens.toast()
        }
        assertEquals("请填写收货人姓名", save())
        form.findViewById<EditText>(R.id.et_name).setText("王五")
        assertEquals("请填写收货人手机号", save())
        // A three-digit number gets past this step, so the phone check here only asks that the
        // field is not empty.
        form.findViewById<EditText>(R.id.et_phone).setText("139")
        assertEquals("请选择地区", save())
        Screens.pickRegion(form)
        assertEquals("北京市北京市东城区", form.findViewById<TextView>(R.id.tv_domain).text.toString())
        assertEquals("请填写详细地址", save())
    }

    private fun name(list: RecyclerView, i: Int) = row(list, i).findViewById<TextView>(R.id.tv_name).text.toString()
}
