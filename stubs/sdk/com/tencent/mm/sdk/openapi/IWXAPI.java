/*
 * Stand-in for the WeChat SDK's IWXAPI: lets the app's code run here; the calls the app makes to
 * the WeChat app (WXAPIFactory gives the working one).
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    int getWXAppSupportAPI();
}
