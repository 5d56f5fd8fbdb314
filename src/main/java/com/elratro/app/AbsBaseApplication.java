/*
 * Keeps the application instance and the login state (user id, client id, access token) in static
 * fields reachable from anywhere. At start-up it also sets up the image loader and the SD card
 * folders. The instance and contexts are available only after onCreate has run.
 */
package com.elratro.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.elratro.phone.PhoneInfo;
import com.elratro.sdCard.SDCard;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application 基类<br>
 * 保存当前登录用户的 userId、clientId、accessToken，初始化图片加载和 SD 卡目录
 */
public class AbsBaseApplication extends Application {

	private static AbsBaseApplication mInstance = null;

	/** 登录用户的 id，游客时为空 */
	private static String mUserId = null;
	private static String mClientId = null;
	private static String mAccessToken = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so the static getters work for the rest of start-up.
		mInstance = this;

		// 图片加载 MyImageDownLoader
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// 拍照、下载等文件夹
		SDCard.initFile();
	}

	public static AbsBaseApplication getInstance() {
		return mInstance;
	}

	public static Context getContext() {
		return mInstance;
	}

	/**
	 * 栈顶的 Activity，没有时返回 Application
	 */
	public static Context getCurrentContext() {
		Activity activity = AppActivityManager.getAppManager().currentActivity();
		if (activity != null) {
			return activity;
		}
		return mInstance;
	}

	/**
	 * 登录用户的 id；未登录时为游客 id："yk_" + 设备号
	 */
	public static String getUserId_2() {
		if (TextUtils.isEmpty(mUserId)) {
			// Null and empty both count as not logged in; e.g. device id 123 gives yk_123.
			return "yk_" + PhoneInfo.mStrDeviceId;
		}
		return mUserId;
	}

	public static void setUserId(String userId) {
		mUserId = userId;
	}

	public static String getClientId() {
		return mClientId;
	}

	public static void setClientId(String clientId) {
		mClientId = clientId;
	}

	public static String getAccessToken() {
		return mAccessToken;
	}

	public static void setAccessToken(String accessToken) {
		mAccessToken = accessToken;
	}

	/**
	 * dp 转 px
	 */
	public static int getDp(int dp) {
		float density = mInstance.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 1.5 is 1.5 +
		// 0.5 = 2.0, giving 2 rather than 1.
		return (int) (dp * density + 0.5f);
	}
}
