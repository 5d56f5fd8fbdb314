/*
 * Stand-in for the Umeng share SDK's UMServiceFactory: lets the app's code run here; one service
 * per descriptor. No QQ, WeChat or Weibo app runs here, so the service answers as the platform
 * would: a login authorizes at once with an identity for that platform (uid/openid made of the
 * platform name and a value kept once per install), and a share of the media set for the
 * platform succeeds (200). Callbacks arrive on the main thread, as from the real SDK.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elratro.api.ApiAddress;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UMServiceFactory {

    private static final Map<String, UMSocialService> sServices = new HashMap<String, UMSocialService>();

    public static UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = sServices.get(descriptor);
        if (service == null) {
            service = new SocialService();
            sServices.put(descriptor, service);
        }
        return service;
    }

    private static class SocialService implements UMSocialService {

        private static final int STATUS_OK = 200;
        private static final int STATUS_NO_CONTENT = 40000;

        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final Map<SHARE_MEDIA, BaseShareContent> mShareMedia = new HashMap<SHARE_MEDIA, BaseShareContent>();

        @Override
        public SocializeConfig getConfig() {
            return SocializeConfig.getSocializeConfig();
        }

        @Override
        public void setShareMedia(BaseShareContent shareContent) {
            mShareMedia.put(shareContent.getTargetPlatform(), shareContent);
        }

        @Override
        public void postShare(Context context, final SHARE_MEDIA platform, final SocializeListeners.SnsPostListener listener) {
            final int status = mShareMedia.containsKey(platform) ? STATUS_OK : STATUS_NO_CONTENT;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                    listener.onComplete(platform, status, new SocializeEntity());
                }
            });
        }

        /**
         * The SDK's own share board is not part of this stand-in (the app shows CustomShareBoard).
         */
        @Override
        public void openShare(Activity activity, boolean isDirectShare) {
        }

        @Override
        public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
            final Bundle value = new Bundle();
            value.putString("uid", uid(context, platform));
            value.putString("openid", uid(context, platform));
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(platform);
                    listener.onComplete(value, platform);
                }
            });
        }

        /**
         * The user info in the keys each platform answers with: QQ screen_name / gender "男" /
         * profile_image_url; WeChat nickname / sex "1" / headimgurl; Weibo screen_name / gender "1"
         * / profile_image_url.
         */
        @Override
        public void getPlatformInfo(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
            String id = deviceValue(context).substring(0, 4);
            String image = ApiAddress.ApiUrlAddress + "files/img/avatar.png";
            final Map<String, Object> info = new HashMap<String, Object>();
            if (platform == SHARE_MEDIA.WEIXIN) {
                info.put("nickname", "微信用户" + id);
                info.put("sex", "1");
                info.put("headimgurl", image);
            } else if (platform == SHARE_MEDIA.QQ) {
                info.put("screen_name", "QQ用户" + id);
                info.put("gender", "男");
                info.put("profile_image_url", image);
            } else {
                info.put("screen_name", "微博用户" + id);
                info.put("gender", "1");
                info.put("profile_image_url", image);
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                    listener.onComplete(STATUS_OK, info);
                }
            });
        }

        private static String key(SHARE_MEDIA platform) {
            return platform.name().toLowerCase(Locale.US);
        }

        private static String uid(Context context, SHARE_MEDIA platform) {
            return key(platform) + "_" + deviceValue(context);
        }

        /**
         * Made once per install and kept, so the same platform gives the same account every time.
         */
        private static String deviceValue(Context context) {
            SharedPreferences preferences = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
            String value = preferences.getString("device", null);
            if (value == null) {
                value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                preferences.edit().putString("device", value).apply();
            }
            return value;
        }
    }
}
