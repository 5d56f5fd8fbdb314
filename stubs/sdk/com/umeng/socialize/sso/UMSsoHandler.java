/*
 * Stand-in for the Umeng share SDK's UMSsoHandler: lets the app's code run here; a platform's
 * single sign-on handler, added to the SDK under its request code.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {

    private final int mRequestCode;

    protected UMSsoHandler(int requestCode) {
        mRequestCode = requestCode;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    /**
     * No platform app is started here, so no activity result carries an authorization: the
     * stand-in service authorizes directly.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
