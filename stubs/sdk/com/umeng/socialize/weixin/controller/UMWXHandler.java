/*
 * Stand-in for the Umeng share SDK's UMWXHandler: lets the app's code run here; the WeChat
 * handler, for friends or (setToCircle) the moments.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(10086);
    }

    public void setToCircle(boolean toCircle) {
    }
}
