/*
 * Delivers WeChat SDK responses to WXEntryActivity the way the WeChat app does. deliver() packs a
 * BaseResp into an Intent together with the extras that the SDK's handleIntent checks. Among them
 * is a checksum made by the SDK's own routine (imported as checksum) over the content, the SDK
 * version and the package. Robolectric then launches the activity with that intent. Each test
 * checks that the activity finishes and that the expected toast appears, showing that the response
 * reached the auth or share handling.
 */
package com.bridalix.app.account

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.a.b as checksum
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WeChat results reach WxAuth/WxShare through WXEntryActivity, as the WeChat app delivers them. */
@RunWith(RobolectricTestRunner::class)
class WechatTest {

    /** Starts WXEntryActivity with [resp] and the extras the SDK's handleIntent checks. */
    private fun deliver(resp: BaseResp): WXEntryActivity {
        // The checksum below is computed over this same content string, so the two must stay
        // identical.
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", checksum.a(content, Build.SDK_INT, "com.tencent.mm"))
        // setup() runs create, start and resume, so the intent has been handled by the time the
        // activity is returned.
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    @Test
    fun theAvatarSyncHandsTheWechatCodeToTheMyPage() {
        val tab = AppDriver.showTab(AppDriver.login("13900010031"), 3)
        // Installs a package named com.tencent.mm whose metadata carries an open SDK version,
        // before the avatar tap.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 671090490) }
            }
        })
        // While logged in, a tap on the avatar starts the WeChat authorisation; its answer is then
        // delivered by hand.
        AppDriver.click(tab.findViewById(R.id.iv_head))
        // A successful auth response carrying a code.
        val entry = deliver(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1"; state = "userInfo" })
        // WXEntryActivity finishes itself after handing the response on.
        assertTrue(entry.isFinishing)
        // The listener sends the code to user/getWechatInfo; the stand-in's WeChat provider refuses it.
        assertTrue(AppDriver.toasted("微信授权暂不可用"))
    }

    @Test
    fun aCancelledOrDeniedAuthAndAShareResultAreHandedOnWithoutACrash() {
        AppDriver.enterApp()
        // A cancelled auth gives its own toast; no login is needed for these responses.
        assertTrue(deliver(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }).isFinishing)
        assertTrue(AppDriver.toasted("取消微信授权"))
        deliver(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        assertTrue(AppDriver.toasted("拒绝微信授权"))
        // A share response with ERR_OK gives the success toast.
        deliver(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; openId = "wx-open-id" })
        assertTrue(AppDriver.toasted("分享成功"))
    }
}
