/*
 * Merges attribution data delivered on install into the record stored by BaseUserManager.
 * onInstall parses the AppData's "data" string and the stored JSON into OpenInstallData. Each
 * parse falls back to an empty instance when it fails. Only incoming fields that are non-empty are
 * copied over, and the merged JSON is saved. Exceptions outside the two parses are caught and
 * logged.
 */
package com.bridalix.app.openinstall

import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.constant.ChannelConstant
import com.bridalix.app.data.OpenInstallData
import com.bridalix.app.ext.string
import com.bridalix.app.logger.LogHelper
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.ToastHelper
import org.json.JSONObject

class MkInstallAdapter : AppInstallAdapter() {

    override fun onInstall(appData: AppData) {
        try {
            val data = appData.data
            // Throws if appData.data is not a JSON object or lacks a "data" key, so nothing is
            // saved.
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
            // Null or empty incoming fields keep the stored value, e.g. a stored shareId "s1"
            // survives an event without shareId.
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
        } catch (e: Exception) {
            LogHelper.e("TAG", "onInstall: ${e.localizedMessage}")
        }
    }
}
