/*
 * Forwards page lifecycle and event calls to the Umeng MobclickAgent analytics SDK. onResume and
 * onPause should be paired for each page with the same tag so page start and end match. onCreate
 * does nothing.
 */
package com.elratro.umeng.buriedPoint;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.elratro.app.AbsBaseApplication;

public class MyUmeng {

    public static void onResume(Context mContext, String PAGETAG) {
        MobclickAgent.onPageStart(PAGETAG);
        MobclickAgent.onResume(mContext);

    }

    public static void onPause(Context mContext, String PAGETAG) {
        MobclickAgent.onPageEnd(PAGETAG);
        MobclickAgent.onPause(mContext);
    }

    public static void onCreate(Context mContext) {
    }

    public static void onEvent(String onEventId) {
        // Uses the application context, so callers pass only the event id.
        MobclickAgent.onEvent(AbsBaseApplication.getContext(), onEventId);
    }

}
