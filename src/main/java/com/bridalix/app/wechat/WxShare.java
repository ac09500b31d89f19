/*
 * Builds WeChat share requests for plain text, an image or a web page and sends them through the
 * api the instance was first created with. handleWxResp turns a reply code into a toast and, on
 * success, a listener call. Each share method first checks that WeChat is present; if it is not,
 * it shows a toast and returns without sending. All three return this so calls can chain. The type
 * or scene argument goes into req.scene unchanged.
 */
package com.bridalix.app.wechat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.bridalix.app.base.BaseApp;
import com.bridalix.app.logger.LogHelper;
import com.bridalix.app.utils.Base64Helper;
import com.bridalix.app.utils.BitmapHelper;
import com.bridalix.app.utils.ToastHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * <p/>
 * 微信图文分享.
 */
public class WxShare {

    /**
     * These values are passed straight into SendMessageToWX.Req.scene, so they must match the
     * SDK's scene numbers.
     */
    public static final int SESSION  = 0;
    public static final int TIMELINE = 1;
    public static final int FAVORITE = 2;

    private static WxShare INSTANCE;

    private final IWXAPI iwxapi;
    /**
     * Optional. It is called only for an ERR_OK reply.
     */
    private ShareListener shareListener;

    private WxShare(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    /**
     * The iwxapi argument is used only on the first call. Later calls return the existing
     * instance.
     */
    public static WxShare getInstance(IWXAPI iwxapi) {
        synchronized (WxShare.class) {
            if ( null == INSTANCE) {
                INSTANCE = new WxShare(iwxapi);
            }
        }
        return INSTANCE;
    }

    /**
     * 微信分享callback
     *
     * @param listener 结果回调
     */
    public void listener(ShareListener listener) {
        this.shareListener = listener;
    }


    /**
     * 纯文本分享
     *
     * @param type SESSION | TIMELINE | FAVORITE
     * @param content 内容
     */
    public WxShare shareText(int type, final String content) {
        if (isWeChatNotInstalled()) {
            ToastHelper.showInfo("您的设备未安装微信客户端");
            return this;
        }
        final WXTextObject textObj = new WXTextObject();
        // The same string fills both the text object and the message description.
        textObj.text = content;

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = content;

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the Base64 form of the fixed word "text", so it is the same for every
        // text share. It labels the kind of request, not one particular request.
        req.transaction = Base64Helper.bytes2Str("text".getBytes());
        req.message = msg;
        req.scene = type;

        iwxapi.sendReq(req);
        return this;
    }

    /**
     * 图片分享
     *
     * @param type SESSION | TIMELINE | FAVORITE
     * @param bitmap 图片
     */
    public WxShare shareImg(int type, final Bitmap bitmap) {
        if (isWeChatNotInstalled()) {
            ToastHelper.showInfo("您的设备未安装微信客户端");
            return this;
        }
        // The same bitmap is used for the full image and, through BitmapHelper, for the thumbnail
        // bytes below.
        final WXImageObject imageObj = new WXImageObject(bitmap);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // The whole bitmap is converted as it is; nothing here scales it down for the thumbnail.
        msg.thumbData = BitmapHelper.bitmap2Bytes(bitmap);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Base64Helper.bytes2Str("img".getBytes());
        req.message = msg;
        req.scene = type;

        iwxapi.sendReq(req);
        return this;
    }

    /**
     * 链接分享
     *
     * @param scene SESSION | TIMELINE | FAVORITE
     * @param title 标题
     * @param url 网络连接
     * @param description 描述
     */
    public WxShare shareWebSite(int scene, final Bitmap thumb, final String url, final String title, final String description) {
        if (isWeChatNotInstalled()) {
            ToastHelper.showInfo("您的设备未安装微信客户端");
            return this;
        }
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        // This constructor sets the webpage as the message's media object, the same as assigning
        // msg.mediaObject in the other methods.
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumb is converted the same way as in shareImg.
        msg.thumbData = BitmapHelper.bitmap2Bytes(thumb);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is fixed per method ("text", "img", "webpage"), so a reply's transaction tells
        // only the kind of share.
        req.transaction = Base64Helper.bytes2Str("webpage".getBytes());
        req.message = msg;
        req.scene = scene;

        iwxapi.sendReq(req);
        return this;
    }

    /**
     * 处理微信返回
     *
     * @param errCode errCode == 0 时分享成功
     */
    public void handleWxResp (int errCode, String results) {
        // On ERR_OK, results are logged, the listener runs if set, and only then the success toast
        // shows. The three other handled codes only toast. Any unlisted code does nothing.
        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:
                LogHelper.d(results);
                if ( null != shareListener) {
                    shareListener.onResult(results);
                }
                ToastHelper.showSuccess("分享成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastHelper.showInfo("取消分享");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastHelper.showError("拒绝分享");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                ToastHelper.showError("不支持的方式");
                break;
        }
    }

    /**
     * The reverse of WxAuth's check: it returns true when WeChat is missing.
     */
    private boolean isWeChatNotInstalled() {
        PackageManager pm = BaseApp.context().getPackageManager();
        boolean weChatNotInstalled = true;
        try {
            // With GET_UNINSTALLED_PACKAGES, Android also reports packages that were removed but
            // kept their data, so such a leftover counts as installed here.
            PackageInfo info = pm.getPackageInfo("com.tencent.mm", PackageManager.GET_UNINSTALLED_PACKAGES);
            // Any exception, including NameNotFoundException, leaves the default true, so a failed
            // lookup reads as not installed.
            if (info != null) {
                weChatNotInstalled = false;
            }
        } catch (Exception e) {
        }
        return weChatNotInstalled;
    }

    /**
     * 微信分享回调
     */
    public interface ShareListener {
        void onResult(String results);
    }
}
