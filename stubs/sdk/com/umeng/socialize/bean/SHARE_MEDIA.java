/*
 * Stand-in for the Umeng share SDK's SHARE_MEDIA: lets the app's code run here; the platforms the
 * app logs in with and shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
