/*
 * Stand-in for the Umeng share SDK's WXCallbackActivity: lets the app's code run here; the screen
 * WeChat answers to. No WeChat app runs here to send it anything, so it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
