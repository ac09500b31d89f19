/*
 * Merges attribution data delivered when the app is woken up into the stored OpenInstall record,
 * then posts "OPEN_INSTALL_DATA" on LiveDataBus. The incoming "data" JSON and the stored JSON are
 * each parsed into OpenInstallData, falling back to an empty one on failure. Only non-empty
 * incoming fields replace stored ones. The notice is sent only after setOpenInstall has saved the
 * merged record.
 */
package com.bridalix.app.openinstall

import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.constant.ChannelConstant
import com.bridalix.app.data.OpenInstallData
import com.bridalix.app.ext.string
import com.bridalix.app.logger.LogHelper
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.ToastHelper
import org.json.JSONObject

class MkWakeUpAdapter : AppWakeUpAdapter() {

    override fun onWakeUp(appData: AppData) {
        try {
            val data = appData.data
            // A missing "data" key throws here, so neither the save nor the LiveDataBus notice
            // happens; the catch only logs.
            val string = JSONObject(data).getString("data")
            val openInstall = BaseUserManager.getOpenInstall()
            val openInstallData = try {
                JsonHelper.jsonG.fromJson(string.string(), OpenInstallData::class.java)
            } catch (e: Exception) {
                null
            } ?: OpenInstallData()
            val storedData = if (openInstall.isNullOrEmpty()) OpenInstallData() else (try {
                JsonHelper.jsonG.fromJson(openInstall, OpenInstallData::class.java)
            } catch (e: Exception) {
                null
            } ?: OpenInstallData())
            // E.g. stored upId "a" with incoming upId "" keeps "a"; incoming "b" replaces it.
            if (!openInstallData.storeIds.isNullOrEmpty()) {
                storedData.storeIds = openInstallData.storeIds
            }
            if (!openInstallData.upId.isNullOrEmpty()) {
                storedData.upId = openInstallData.upId
            }
            if (!openInstallData.agentId.isNullOrEmpty()) {
                storedData.agentId = openInstallData.agentId
            }
            if (!openInstallData.shareId.isNullOrEmpty()) {
                storedData.shareId = openInstallData.shareId
            }
            if (ChannelConstant.isDebug) {
                // 仅测试用
                ToastHelper.show(JsonHelper.toJson(storedData))
            }
            BaseUserManager.setOpenInstall(JsonHelper.toJson(storedData))
            // 发送openInstall消息
            LiveDataBus.send("OPEN_INSTALL_DATA")
        } catch (e: Exception) {
            LogHelper.e("TAG", "onWakeUp: ${e.localizedMessage}")
        }
    }
}
