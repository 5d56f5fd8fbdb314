package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

/**
 * Stand-in for the Umeng share SDK's UMWXHandler: lets the app's code run here; the WeChat
 * handler, for friends or (setToCircle) the moments.
 */
public class UMWXHandler extends UMSsoHandler {

    private boolean mToCircle = false;

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(10086);
    }

    public void setToCircle(boolean toCircle) {
        mToCircle = toCircle;
    }
}
