/*
 * Fills static fields with the device model, OS release, a device ID and the app version; callers
 * read these fields after getMyPhoneInfo has run. The device ID is resolved once per process,
 * falling back from ANDROID_ID to a saved value and then to a newly generated one.
 */
package com.elratro.phone;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 手机信息（请求头的公共参数）
 */
public class PhoneInfo {

	/** 手机型号 */
	public static String mStrShouJiXingHao = null;
	/** 系统版本号 */
	public static String mStrXiTongBanBenHao = null;
	/** 设备号 */
	public static String mStrDeviceId = null;
	/** 软件版本号 */
	public static double mDoubleRuanJianBanBenHao = 0;

	private static final String SP_NAME = "PhoneInfo";
	private static final String SP_KEY_DEVICE_ID = "deviceId";

	/**
	 * 读取手机信息<br>
	 * 设备号取 ANDROID_ID；取不到时生成一个并保存，以后一直用它
	 */
	public static void getMyPhoneInfo(Context context, Activity activity) {
		mStrShouJiXingHao = Build.MODEL;
		mStrXiTongBanBenHao = Build.VERSION.RELEASE;

		if (TextUtils.isEmpty(mStrDeviceId)) {
			String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (TextUtils.isEmpty(deviceId)) {
				SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
				deviceId = sp.getString(SP_KEY_DEVICE_ID, null);
				if (TextUtils.isEmpty(deviceId)) {
					// A random UUID without hyphens is 32 hex characters; commit writes it
					// synchronously so later launches read the same ID back.
					deviceId = UUID.randomUUID().toString().replace("-", "");
					sp.edit().putString(SP_KEY_DEVICE_ID, deviceId).commit();
				}
			}
			mStrDeviceId = deviceId;
		}

		try {
			String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			// A name such as 1.2 parses to 1.2; one like 1.2.3 throws, and the field keeps its
			// previous value, which starts at 0.
			mDoubleRuanJianBanBenHao = Double.parseDouble(versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
