/*
 * Holds one process-wide WeChat API handle, created by init, and hands out the login and share
 * helpers built on it. Call init before getWxAuth, getWxShare or getWxApi, or they throw a
 * RuntimeException. Each helper is created on its first request and cached. init also listens for
 * WeChat's refresh broadcast and registers the app id again when it arrives.
 */
package com.bridalix.app.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bridalix.app.base.BaseApp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * <p>
 * 微信管理类
 */
public class WechatManager {

    /**
     * Set once, inside the class lock in getInstance; every later call returns the same object.
     */
    private static WechatManager INSTANCE;

    private IWXAPI iwxapi;
    private WxAuth wxAuth;
    private WxShare wxShare;

    private WechatManager() {
    }

    public static WechatManager getInstance() {
        // The lock makes the null check and the creation one step, so concurrent first callers
        // still share one instance.
        synchronized (WechatManager.class) {
            if ( null == INSTANCE) {
                INSTANCE = new WechatManager();
            }
        }
        return INSTANCE;
    }

    /**
     * Guard for every public getter: iwxapi is non-null only after init has run.
     */
    private void checkParamsInit() {
        if ( null == iwxapi) {
            throw new RuntimeException("You should invoke init method first!");
        }
    }

    /**
     * 微信授权管理类
     */
    public WxAuth getWxAuth() {
        checkParamsInit();
        // WxAuth.getInstance keeps its own singleton, so the api passed here is used only when
        // that singleton is first created.
        if ( null == wxAuth) {
            wxAuth = WxAuth.getInstance(iwxapi);
        }
        return wxAuth;
    }

    /**
     * 微信分享管理类
     */
    public WxShare getWxShare() {
        checkParamsInit();
        if ( null == wxShare) {
            wxShare = WxShare.getInstance(iwxapi);
        }
        return wxShare;
    }

    public IWXAPI getWxApi() {
        checkParamsInit();
        return iwxapi;
    }

    /**
     * 微信初始化（在分享、授权之前调用）
     */
    public void init(final String appId) {
        // The handle comes from BaseApp's context and is stored before the receiver below reads
        // it.
        iwxapi = WXAPIFactory.createWXAPI(BaseApp.context(), appId, false);
        // register to wechat
        iwxapi.registerApp(appId);
        BaseApp.context().registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                // Registers again when WeChat refreshes; reads the field when the broadcast
                // arrives, so the latest api registers.
                iwxapi.registerApp(appId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
