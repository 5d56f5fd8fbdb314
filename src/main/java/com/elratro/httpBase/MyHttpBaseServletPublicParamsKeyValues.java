/*
 * Holds the names and current values of the common request parameters as mutable static strings.
 * onRefresh recomputes most values from PhoneInfo, AbsBaseApplication and the clock, so appdate
 * changes on every refresh. getListParams and getMapParams call onRefresh and then return a new
 * empty collection. Value_cityId, Value_longitude and Value_latitude are not set by onRefresh and
 * keep their last assigned value, which starts out empty.
 */
package com.elratro.httpBase;

import com.elratro.app.AbsBaseApplication;
import com.elratro.phone.PhoneInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Http 请求的公共参数<br>
 * parameter to do<br>
 * name="version"<br>
 * name="phoneversion"<br>
 * name="mobiletype"<br>
 * name="systemversion"<br>
 * name="deviceid"<br>
 * name="appdate"<br>
 * name="userid"<br>
 * name="cityid"<br>
 * name="longitude"<br>
 * name="latitude"<br>
 * name="softversion"<br>
 * UTF8 = "UTF-8"<br>
 */
public class MyHttpBaseServletPublicParamsKeyValues {

	/**
	 * 请求头 的Keys<br>
	 */
	public static String Key_version = "version";
	public static String Key_phoneVersion = "phoneversion";
	public static String Key_mobileType = "mobiletype";
	public static String Key_systemVersion = "systemversion";
	public static String Key_deviceId = "deviceid";
	public static String Key_getuiId = "getuiid";
	public static String Key_appDate = "appdate";
	public static String Key_userId = "userid";
	public static String Key_cityId = "cityid";
	public static String Key_longitude = "longitude";
	public static String Key_latitude = "latitude";
	public static String Key_softVersion = "softversion";
	public static String Key_accessToken = "accesstoken";

	/**
	 * 请求头 的Values<br>
	 */
	public static String Value_version = "";
	public static String Value_phoneVersion = "";
	public static String Value_mobileType = "";
	public static String Value_systemVersion = "";
	public static String Value_deviceId = "";
	public static String Value_getuiId = "";
	public static String Value_appDate = "";
	public static String Value_userId = "";
	public static String Value_accessToken = "";
	public static String Value_cityId = "";
	public static String Value_longitude = "";
	public static String Value_latitude = "";
	public static String Value_softVersion = "";

	/**
	 * Charset name the POST task uses to decode parameter values for logging.
	 */
	public static String UTF8 = "UTF-8";

	/**
	 * 刷新公共参数的 Values<br>
	 */
	public static void onRefresh() {
		Value_version = "1.0";
		Value_phoneVersion = PhoneInfo.mStrShouJiXingHao;
		Value_mobileType = "1";
		Value_systemVersion = PhoneInfo.mStrXiTongBanBenHao;
		Value_deviceId = PhoneInfo.mStrDeviceId;
		// Appending "" turns a null result into the text "null".
		Value_getuiId = AbsBaseApplication.getClientId() + "";
		// The refresh time in milliseconds, as a decimal string.
		Value_appDate = System.currentTimeMillis() + "";
		Value_userId = AbsBaseApplication.getUserId_2() + "";
		Value_accessToken = AbsBaseApplication.getAccessToken() + "";
		Value_softVersion = PhoneInfo.mDoubleRuanJianBanBenHao + "";
	}

	public static List<NameValuePair> getListParams() throws UnsupportedEncodingException {
		// Called for its side effect on the Value_ fields; the list it returns starts empty on
		// every call.
		onRefresh();
		return new ArrayList<NameValuePair>();
	};

	public static Map<String, Object> getMapParams() throws UnsupportedEncodingException {
		onRefresh();
		return new HashMap<String, Object>();
	};

}
