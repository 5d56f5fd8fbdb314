/*
 * Application subclass that starts push messaging when the process starts and caches the push
 * registration id in the base class's client-id store. onCreate runs the parent setup first, then
 * initialises the push SDK and stores its id. The two style methods register notification builders
 * under ids 1 and 2, and they rely on getInstance returning the running application.
 */
package com.belbero.app;

import android.app.Notification;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.belbero.R;
import com.elratro.app.AbsBaseApplication;

public class BaseApplication extends AbsBaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        onInitJPush();
    }

    private void onInitJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        setClientId(JPushInterface.getRegistrationID(this));
    }

    public static void setStyleBasic() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(BaseApplication.getInstance());
        builder.statusBarDrawable = R.mipmap.gonglve_icon_logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    public static void setStyleCustom() {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(BaseApplication.getInstance(),
                R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.layoutIconDrawable = R.drawable.album_default_loading_pic;
        builder.layoutTitleId = R.string.app_name;

        builder.developerArg0 = "developerArg2";
        JPushInterface.setPushNotificationBuilder(2, builder);
    }


    public static String getJPushRegId() {
        String mRegId = getClientId();
        // An empty cache triggers a fresh query to the push SDK. The result is stored even if it
        // is still empty, so the next call queries again.
        if (TextUtils.isEmpty(mRegId)) {
            mRegId = JPushInterface.getRegistrationID(BaseApplication.getInstance());
            setClientId(mRegId);
        }
        return mRegId;
    }
}
