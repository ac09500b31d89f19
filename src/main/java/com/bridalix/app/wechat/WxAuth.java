/*
 * Sends WeChat login requests and checks the replies. startWxAuth or sendAuth records the
 * request's state in authState, and handleWxResp compares the returned state with it before
 * passing the code to the listener. Any ERR_OK reply clears the recorded state, so a second reply
 * carrying the same state is dropped. The other handled error codes only show a toast. One
 * instance exists per process, bound to the api it was first created with.
 */
package com.bridalix.app.wechat;

import android.content.pm.PackageManager;

import com.bridalix.app.base.BaseApp;
import com.bridalix.app.logger.LogHelper;
import com.bridalix.app.utils.ToastHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * <p>
 * 微信授权管理类.
 */
public class WxAuth {

    private static WxAuth INSTANCE;

    /**
     * One shared random source for all state tokens.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final IWXAPI iwxapi;
    private AuthListener authListener;
    /**
     * State of the pending login request. It is null before any request and after an ERR_OK reply
     * has consumed it.
     */
    private String authState;

    private WxAuth(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    /**
     * The iwxapi argument is used only on the first call. Later calls return the existing instance
     * unchanged.
     */
    public static WxAuth getInstance(IWXAPI iwxapi) {
        synchronized (WxAuth.class) {
            if ( null == INSTANCE) {
                INSTANCE = new WxAuth(iwxapi);
            }
        }
        return INSTANCE;
    }

    /**
     * 授权回调（授权成功时调用 onResult(String, String) 方法）
     *
     * @param authListener The auth result callback of {@link AuthListener}.
     */
    public void listener(AuthListener authListener) {
        this.authListener = authListener;
    }

    /**
     * 授权登陆
     */
    public WxAuth startWxAuth() {
        // Without WeChat, no request is sent and authState keeps its old value. The method still
        // returns this so calls can chain.
        if (isWeChatInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // 应用授权作用域，如获取用户信息
            req.scope = "snsapi_userinfo";
            // 非必传，用于保持请求和回调的状态，授权请求或原样带回
            authState = new BigInteger(130, RANDOM).toString(32);
            // The token is 130 random bits written in base 32, at most 26 characters (130 / 5).
            // The same string is kept in authState so the reply can be matched.
            req.state = authState;
            // 向微信发送请求
            iwxapi.sendReq(req);
        } else {
            ToastHelper.showInfo("您的设备未安装微信客户端");
        }
        return this;
    }

    /**
     * 发送调用方自建的授权请求，其 state 即回调须带回的 state
     */
    public void sendAuth(SendAuth.Req req) {
        // Replaces any pending state. If req.state is null, the next ERR_OK reply is rejected
        // because the expected state is null.
        authState = req.state;
        iwxapi.sendReq(req);
    }

    /**
     * 处理微信返回
     *
     * @param code 返回码
     * @param state 状态码
     * @param errCode 错误码
     */
    public void handleWxResp (String code, String state, int errCode) {
        // Error codes not listed here fall through and have no effect.
        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:
                LogHelper.d(code + "   " + state);
                // The state is copied and cleared before the comparison, so it is used up whether
                // or not it matches. A null pending state or a different returned state logs a
                // mismatch and skips the listener.
                final String expectedState = authState;
                authState = null;
                if (expectedState == null || !expectedState.equals(state)) {
                    LogHelper.d("wechat auth state mismatch");
                    break;
                }
                // The listener is optional. With none set, a matched success is just logged.
                if (authListener != null) {
                    this.authListener.onResult(code, state);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastHelper.showInfo("取消微信授权");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastHelper.showError("拒绝微信授权");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                ToastHelper.showError("不支持的方式");
                break;
        }
    }

    /**
     * 是否安装微信
     */
    private boolean isWeChatInstalled() {
        final PackageManager packageManager = BaseApp.context().getPackageManager();
        boolean installed;
        try {
            // This call throws NameNotFoundException when the package is absent, and that is the
            // not-installed signal.
            packageManager.getApplicationInfo("com.tencent.mm", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * 微信授权回调
     */
    public interface AuthListener {
        void onResult(String code, String state);
    }
}
