/*
 * Wraps the WeChat open SDK for login. It keeps one shared IWXAPI, created lazily with the
 * application context and the configured app id. Constructing an instance registers that app id,
 * so an instance should exist before wxLogin is called. The other methods send an auth request or
 * query the installed app's version and support. The public static fields hold token, profile and
 * share-result values for other code to read and write; nothing in this class assigns them.
 */
package com.belbero.activity.login;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.belbero.app.BaseApplication;
import com.elratro.app.ThirdPartyUtils;
import com.elratro.log.LogUtils;
import com.elratro.toast.ToastUtils;

/**
 * 微信登录功能类
 */
public class WxLoginUtil {

    private String PageTag = WxLoginUtil.class.getSimpleName();
    private String TAG = "WxLogin******";
    public static final int THUMB_SIZE = 150;
    public static IWXAPI api;
    public static String mStrAccessToken = "";//授权凭证的唯一标识
    public static String mStrExpiresIn = "";//access_token 接口调用凭证超时时间
    public static String mStrRefreshToken = "";//refresh_token 用户刷新access_token
    public static String mStrOpenID = "";//用户唯一标识
    public static String mStrScope = "";//用户授权的作用域，使用逗号分隔
    public static String mStrUnionID = "";//当且仅当该移动应用已获得该用户的userinfo授权且用户绑定到微信开放平台账号时才会出现
    public static String mStrNickName = "";//用户昵称
    public static String mStrHeadImgUrl = "";//用户头像
    public static int mIntSex = 2;//用户性别，1为男性，2为女性
    public static String mStrCity = "";//用户居住城市
    public static String mStrProvince = "";//用户居住省份
    public static String mStrCountry = "";//用户居住国家
    public static boolean isWXShareOk = false;//是否分享成功

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    /**
     * Creates the API object on the first call and reuses it afterwards, so every instance and
     * static caller shares the same registered API.
     */
    public static IWXAPI getIWXAPI() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), ThirdPartyUtils.getWxAppId());
        }
        return api;
    }

    public WxLoginUtil() {
        try {
            // Registration runs on every construction. A failure is printed and shown as a toast
            // rather than thrown, so the caller always gets an instance back.
            getIWXAPI().registerApp(ThirdPartyUtils.getWxAppId());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("微信授权异常");
        }
    }


    public void wxLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        // Requests user-profile scope; the fixed state string goes out with the request and is not
        // checked anywhere in this class.
        req.scope = "snsapi_userinfo";
        req.state = "yoju";
        getIWXAPI().sendReq(req);
    }

    public boolean isWXAppInstalled() {
        return getIWXAPI().isWXAppInstalled();
    }

    //判断当前微信的版本是否支持API
    public boolean isWXAppSupportAPI() {
        return getIWXAPI().isWXAppSupportAPI();
    }

    //判断当前微信的版本是否支持发送朋友圈
    public boolean isWXAppSupportFriendCircle() {
        boolean isTimeLineSup;
        int wxSdkVersion = getIWXAPI().getWXAppSupportAPI();
        // The installed app reports its supported API level as an int, and anything at or above
        // the timeline threshold counts as supported; only the supported case is logged, in hex.
        if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
            LogUtils.d(PageTag, TAG + "——wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\n" + "timeline supported");
            isTimeLineSup = true;
        } else {
            isTimeLineSup = false;
        }
        return isTimeLineSup;
    }

    /**
     * 生成唯一标识
     */
    public String buildTransaction(final String type) {
        // The type is used as a prefix to the current millis, e.g. type "img" at millis 1234 gives
        // "img1234", and null gives "1234"; two calls in the same millisecond return equal
        // strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
