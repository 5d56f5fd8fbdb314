/*
 * Stand-in for the JPush SDK's CustomPushNotificationBuilder: lets the app's code run here; a push
 * notification drawn with the app's own layout (its icon, title and text views).
 */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    public int layoutTitleId;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
        super(context);
    }
}
