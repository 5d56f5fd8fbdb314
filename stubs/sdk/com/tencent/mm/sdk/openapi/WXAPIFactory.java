/*
 * Stand-in for the WeChat SDK's WXAPIFactory: lets the app's code run here. It reports WeChat as
 * installed and recent (moments supported); the app's WeChat login itself goes through the Umeng
 * stand-in. sendReq accepts a request, but no WeChat app runs here to answer it (the app sends none).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    /** API level of the WeChat that reports itself here: the first that shares to moments. */
    private static final int SUPPORT_API = 0x21020001;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return SUPPORT_API;
            }
        };
    }
}
