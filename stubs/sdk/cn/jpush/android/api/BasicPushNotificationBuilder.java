/*
 * Stand-in for the JPush SDK's BasicPushNotificationBuilder: lets the app's code run here; the
 * status bar style of a push notification.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;
    public String developerArg0;

    public BasicPushNotificationBuilder(Context context) {
    }
}
