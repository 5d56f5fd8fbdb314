package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseReq: lets the app's code run here; a request sent to WeChat.
 */
public abstract class BaseReq {
}
