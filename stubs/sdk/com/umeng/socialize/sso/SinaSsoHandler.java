/*
 * Stand-in for the Umeng share SDK's SinaSsoHandler: lets the app's code run here; the Sina Weibo
 * sign-on handler.
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

    public SinaSsoHandler() {
        super(5659);
    }
}
