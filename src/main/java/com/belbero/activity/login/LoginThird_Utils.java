/*
 * Wraps the Umeng social SDK to sign in through QQ, WeChat or Sina Weibo and hands the fetched
 * profile to a subclass. The constructor registers the WeChat and QQ handlers and a Sina SSO
 * handler on one UMSocialService, so they are in place before any login call. Each login method
 * first runs OAuth, then fetches the platform's user info, adds openId, name, sexCode, image and
 * openMethod keys to that map, and calls the abstract toUserThirdPartRegister. The hosting
 * activity forwards onActivityResult here so SSO results reach the SDK.
 */
package com.belbero.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.elratro.app.ThirdPartyUtils;
import com.elratro.log.LogUtils;
import com.elratro.toast.ToastUtils;

import java.util.Map;

/**
 * Abstract so the caller decides what to do with the profile; the activity passed in serves as the
 * context for every SDK call.
 */
public abstract class LoginThird_Utils {
    //debug
    private String TAG = "LoginThird_Utils";

    //Context
    private Activity mContext = null;

    //umshare
    private UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.login");

    /**
     * Called only after OAuth succeeds and the profile fetch returns status 200 with a map; that
     * map is the SDK's result with the extra keys added, and tag names the platform.
     */
    protected abstract void toUserThirdPartRegister(LoginThird_Tag tag, Map<String, Object> info);

    /**
     * The activity is stored before onInitData runs because the handler constructors read it
     * through getContext and getActivity.
     */
    public LoginThird_Utils(Activity context) {
        this.mContext = context;
        onInitData();
    }

    /**
     * 共有context
     *
     * @return
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 共有Activity
     *
     * @return
     */
    public Activity getActivity() {
        return mContext;
    }

    /**
     * Looks up the SSO handler registered for this request code; results whose code has no handler
     * are ignored, so it is harmless to receive every activity result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    /**
     * 初始化
     */
    private void onInitData() {

        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(getContext(), ThirdPartyUtils.getWxAppId(), ThirdPartyUtils.getWxAppSecret());
        // addToSocialSDK registers each platform with the SDK, using the app ids and keys from
        // ThirdPartyUtils.
        wxHandler.addToSocialSDK();

        // 添加QQ平台
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getActivity(), ThirdPartyUtils.getQQ_APP_ID(), ThirdPartyUtils.getQQ_APP_KEY());
        qqSsoHandler.addToSocialSDK();

        // Sina uses an SSO handler set on the controller's config, one of the handlers
        // onActivityResult can look up by request code.
        mController.getConfig().setSsoHandler(new SinaSsoHandler());

    }

    /**
     * QQ登陆
     */
    public void toLoginQQ() {
        // 授权
        mController.doOauthVerify(getContext(), SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showToast("授权开始");
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA share_media) {
                showToast("授权错误");
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                showToast("授权完成");


                // 获取相关授权信息（只记录键名，不记录令牌）
                LogUtils.d(TAG, value.keySet().toString());

                // The openid is taken from the OAuth bundle because the profile map from
                // getPlatformInfo is tagged with it afterwards; only the bundle's key names are
                // logged.
                final String openId = value.getString("openid");

                // The second step reuses the same controller, and its callback adds the extra
                // keys.
                mController.getPlatformInfo(getContext(), SHARE_MEDIA.QQ, new SocializeListeners.UMDataListener() {

                    @Override
                    public void onStart() {
                        showToast("获取平台数据开始...");
                    }

                    @Override
                    public void onComplete(int status, Map<String, Object> info) {
                        // A null map shows a toast and stops; a non-null map with any status other
                        // than 200 shows a network error instead.
                        if (info == null) {
                            showToast("QQ信息为空");
                        } else {
                            LogUtils.d(TAG, info.toString());
                            if (status == 200 && info != null) {
                                info.put("openId", openId);
                                info.put("name", info.get("screen_name"));
                                // QQ gender arrives as Chinese text: 女 (female) gives 0, 男 (male)
                                // gives 1, and anything else, including a missing value, keeps 2.
                                int sexCode = 2;
                                if ("女".equals(info.get("gender"))) {
                                    sexCode = 0;
                                } else if ("男".equals(info.get("gender"))) {
                                    sexCode = 1;
                                }
                                info.put("sexCode", sexCode);

                                info.put("image", info.get("profile_image_url"));
                                // openMethod codes here are "0" for QQ, "1" for WeChat and "2" for
                                // Weibo.
                                info.put("openMethod", "0");
                                toUserThirdPartRegister(LoginThird_Tag.QQ, info);
                            } else {
                                showToast("网络错误");
                            }
                        }
                    }
                });

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("授权取消");
            }
        });
    }

    /**
     * 微信登陆
     */
    public void toLoginWeChat() {
        // Both checks must pass before OAuth starts; failing either shows the same
        // client-not-installed-or-unofficial toast.
        WxLoginUtil wxLoginUtil = new WxLoginUtil();
        // 最好先判断一下是否安装微信客户端
        if (wxLoginUtil.isWXAppInstalled()) {
            // 最好先判断一下检测微信版本是否支持
            if (wxLoginUtil.isWXAppSupportAPI()) {

                mController.doOauthVerify(getContext(), SHARE_MEDIA.WEIXIN,
                        new SocializeListeners.UMAuthListener() {

                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                LogUtils.d("debug", "授权开始");
                                showToast("授权开始");
                            }

                            @Override
                            public void onError(SocializeException ex,
                                                SHARE_MEDIA platform) {
                                LogUtils.d("debug", "授权错误,错误码 = " + ex.getErrorCode() + ", 错误信息:"
                                        + ex.getMessage());
                                showToast("授权错误,错误码 = " + ex.getErrorCode() + ", 错误信息:"
                                        + ex.getMessage());
                            }

                            @Override
                            public void onComplete(Bundle data,
                                                   SHARE_MEDIA platform) {
                                // Logs only the bundle's key names, or null when no bundle came
                                // back.
                                LogUtils.d("debug", String.valueOf(data == null ? null : data.keySet()));

                                // Success is judged by a non-empty uid; the openId passed on is
                                // read separately from the openid key.
                                if (data == null
                                        || TextUtils.isEmpty(data.getString("uid"))) {
                                    showToast("授权失败");
                                } else {
                                    showToast("授权成功");

                                    // 获取相关授权信息
                                    final String openId = data.getString("openid");

                                    // platform comes from the OAuth callback, so the profile
                                    // request targets the same platform that was just authorized.
                                    mController.getPlatformInfo(getContext(),
                                            platform, new SocializeListeners.UMDataListener() {
                                                @Override
                                                public void onStart() {
                                                    showToast("拉取用户信息开始");
                                                }

                                                @Override
                                                public void onComplete(int status, Map<String, Object> info) {
                                                    if (status == 200 && info != null) {
                                                        LogUtils.d("拉取用户信息成功：", info.toString());

                                                        info.put("openId", openId);
                                                        info.put("name", info.get("nickname"));

                                                        // The sex value is compared as a string: "1" gives
                                                        // 1, "2" gives 0, anything else keeps 2, so the
                                                        // result stays in the same 0 to 2 range as the QQ
                                                        // branch.
                                                        int sexCode = 2;
                                                        if ("1".equals(info.get("sex"))) {
                                                            sexCode = 1;
                                                        } else if ("2".equals(info.get("sex"))) {
                                                            sexCode = 0;
                                                        }
                                                        info.put("sexCode", sexCode);

                                                        info.put("image", info.get("headimgurl"));
                                                        info.put("openMethod", "1");
                                                        toUserThirdPartRegister(LoginThird_Tag.WeChat, info);
                                                    } else {
                                                        // A non-200 status or a null map only logs the
                                                        // status and shows a generic error;
                                                        // toUserThirdPartRegister is not called.
                                                        LogUtils.d("debug", "发生错误：" + status);
                                                        showToast("拉取用户信息错误");
                                                    }
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                showToast("授权取消");
                            }
                        });
            } else {
                showToast("微信客户端未安装或微信客户端是非官方版本");
            }
        } else {
            showToast("微信客户端未安装或微信客户端是非官方版本");
        }
    }

    /**
     * 新浪微博登陆
     */
    public void toLoginWeiBo() {
        // Follows the WeChat flow, except that uid is both the success test and the openId, and
        // the profile keys read are screen_name, gender and profile_image_url.
        mController.doOauthVerify(getContext(), SHARE_MEDIA.SINA,
                new SocializeListeners.UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        showToast("授权开始");
                    }

                    @Override
                    public void onError(SocializeException ex, SHARE_MEDIA platform) {
                        showToast("授权错误,错误码 = " + ex.getErrorCode() + ", 错误信息:"
                                + ex.getMessage());
                    }

                    @Override
                    public void onComplete(Bundle data, SHARE_MEDIA platform) {
                        LogUtils.d(TAG, String.valueOf(data == null ? null : data.keySet()));
                        if (data == null
                                || TextUtils.isEmpty(data.getString("uid"))) {
                            showToast("授权失败");
                        } else {
                            showToast("授权成功");

                            // 获取相关授权信息
                            final String openId = data.getString("uid");

                            mController.getPlatformInfo(getContext(), platform,
                                    new SocializeListeners.UMDataListener() {
                                        @Override
                                        public void onStart() {
                                            showToast("拉取用户信息开始");
                                        }

                                        @Override
                                        public void onComplete(int status, Map<String, Object> info) {
                                            if (status == 200 && info != null) {
                                                showToast("拉取用户信息成功");
                                                LogUtils.d("debug", "http:response=> 拉取用户信息成功："
                                                        + info.toString());

                                                info.put("openId", openId);
                                                info.put("name", info.get("screen_name"));

                                                // gender uses the same string codes as the WeChat
                                                // sex field: "1" gives 1, "2" gives 0, and anything
                                                // else keeps 2.
                                                int sexCode = 2;
                                                if ("1".equals(info.get("gender"))) {
                                                    sexCode = 1;
                                                } else if ("2".equals(info.get("gender"))) {
                                                    sexCode = 0;
                                                }
                                                info.put("sexCode", sexCode);
                                                info.put("image", info.get("profile_image_url"));
                                                info.put("openMethod", "2");
                                                toUserThirdPartRegister(LoginThird_Tag.WeiBo, info);
                                            } else {
                                                LogUtils.d("TestData", "发生错误：" + status);
                                                showToast("拉取用户信息错误");
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        showToast("授权取消");
                    }
                });

    }

    /**
     * toast 提示
     *
     * @param string
     */
    public void showToast(String string) {
        // All user-facing messages in these login flows go through this method.
        ToastUtils.show(string);
    }

    /**
     * toast debug
     *
     * @param string
     */
    public void showToastDebug(String string) {
        ToastUtils.showDebug(string);
    }
}
