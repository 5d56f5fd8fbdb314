/*
 * Stand-in for the WeChat SDK's BaseReq: lets the app's code run here; a request sent to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
