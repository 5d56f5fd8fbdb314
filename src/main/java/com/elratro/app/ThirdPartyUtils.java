/*
 * Returns fixed app identifiers, keys and a secret for two third-party platforms; each getter
 * returns its own constant as is, with no lookup or per-call work.
 */
package com.elratro.app;

/**
 * 第三方平台（QQ、微信）的 AppId / AppKey
 */
public class ThirdPartyUtils {

	private static final String QQ_APP_ID = "qq_app_id";
	private static final String QQ_APP_KEY = "qq_app_key";
	private static final String WX_APP_ID = "wx_app_id";
	private static final String WX_APP_SECRET = "wx_app_secret";

	public static String getQQ_APP_ID() {
		return QQ_APP_ID;
	}

	public static String getQQ_APP_KEY() {
		return QQ_APP_KEY;
	}

	public static String getWxAppId() {
		return WX_APP_ID;
	}

	public static String getWxAppSecret() {
		return WX_APP_SECRET;
	}
}
