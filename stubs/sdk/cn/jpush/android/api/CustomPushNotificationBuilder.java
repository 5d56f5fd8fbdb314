package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's CustomPushNotificationBuilder: lets the app's code run here; a push
 * notification drawn with the app's own layout (its icon, title and text views).
 */
public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    private final int layout;
    private final int layoutIconId;
    private final int layoutContentId;
    public int layoutTitleId;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
        super(context);
        this.layout = layout;
        this.layoutIconId = iconId;
        this.layoutTitleId = titleId;
        this.layoutContentId = textId;
    }
}
