/*
 * Receives callbacks from the WeChat SDK and passes their results to WechatManager. Both onCreate
 * and onNewIntent hand the incoming intent to the SDK's handleIntent with this activity as the
 * handler, and the SDK then calls onReq or onResp. onResp sends share results to the share handler
 * and login results to the auth handler. Both callbacks close the activity afterwards.
 */
package com.bridalix.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridalix.app.logger.LogHelper
import com.bridalix.app.wechat.WechatManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A failure here is only printed, so no callback runs for this intent.
            WechatManager.getInstance().getWxApi().handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that later getIntent calls return this delivery rather than the
        // first one.
        setIntent(intent)
        WechatManager.getInstance().getWxApi().handleIntent(intent, this)
    }

    public override fun onReq(req: BaseReq) {
        when (req.getType()) {
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> LogHelper.d("share")
            ConstantsAPI.COMMAND_SENDAUTH -> LogHelper.d("sendAuth")
            else -> {}
        }
        // Requests are only logged, whatever their type.
        finish()
    }

    public override fun onResp(resp: BaseResp) {
        var openId = ""
        // A share result and an auth result are told apart by type, matching the casts.
        when (resp.getType()) {
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                var errCode: Int = (resp as SendMessageToWX.Resp).errCode
                openId = resp.openId
                WechatManager.getInstance().getWxShare().handleWxResp(errCode, openId);
            }
            ConstantsAPI.COMMAND_SENDAUTH -> {
                val authResp: SendAuth.Resp = resp as SendAuth.Resp
                // Code and state are nullable and are passed on to the auth handler unchecked.
                val code: String? = authResp.code
                val state: String? = authResp.state
                val errCode: Int = resp.errCode
                WechatManager.getInstance().getWxAuth().handleWxResp(code, state, errCode);
            }
            else -> {}
        }
        // Finishes for every response type, including unmatched ones.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
