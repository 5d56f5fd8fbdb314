/*
 * Stand-in for the Umeng share SDK's UMQQSsoHandler: lets the app's code run here; the QQ
 * sign-on handler.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(5658);
    }
}
