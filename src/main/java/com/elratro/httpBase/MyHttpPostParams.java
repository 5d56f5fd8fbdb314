/*
 * Turns a parameter map into form fields for a POST and writes the shared public headers onto a
 * request. getListPostParams builds the body fields. setPublicHeader, which MyHttpGetParams also
 * calls, first refreshes MyHttpBaseServletPublicParamsKeyValues and then copies its thirteen
 * key/value pairs onto the message as headers.
 */
package com.elratro.httpBase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpMessage;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * Http Post 参数<br>
 * 请求参数放在表单中，公共参数放在请求头中
 */
public class MyHttpPostParams {

	protected Context mContext;
	protected String mUrl;
	protected Map<String, Object> mMap;
	protected String mStrTag;

	public MyHttpPostParams(Context context, String url, Map<String, Object> map, String tag) {
		mContext = context;
		mUrl = url;
		mMap = map;
		mStrTag = tag;
	}

	/**
	 * 表单参数，值为 null 的不发送
	 */
	public List<NameValuePair> getListPostParams() {
		// Returns an empty list, not null, when the map is null or every value is null; non-string
		// values are sent as their toString text, so the Integer 5 becomes "5".
		List<NameValuePair> paramsa = new ArrayList<NameValuePair>();
		if (mMap != null) {
			for (Map.Entry<String, Object> entry : mMap.entrySet()) {
				if (entry.getValue() != null) {
					paramsa.add(new BasicNameValuePair(entry.getKey(), entry.getValue().toString()));
				}
			}
		}
		return paramsa;
	}

	/**
	 * 公共参数写入请求头
	 */
	public void setHeader(HttpPost httpPost) {
		setPublicHeader(httpPost);
	}

	/**
	 * 刷新公共参数并写入请求头（Post 和 Get 共用）
	 */
	static void setPublicHeader(HttpMessage httpMsg) {
		// The refresh runs before any Value_ field is read, so each request carries the values
		// current at send time rather than those of an earlier refresh.
		MyHttpBaseServletPublicParamsKeyValues.onRefresh();
		// setHeader overwrites an existing header of the same name, so calling this twice on one
		// request leaves one copy of each header, not duplicates.
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_version, MyHttpBaseServletPublicParamsKeyValues.Value_version);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_phoneVersion, MyHttpBaseServletPublicParamsKeyValues.Value_phoneVersion);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_mobileType, MyHttpBaseServletPublicParamsKeyValues.Value_mobileType);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_systemVersion, MyHttpBaseServletPublicParamsKeyValues.Value_systemVersion);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_deviceId, MyHttpBaseServletPublicParamsKeyValues.Value_deviceId);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_getuiId, MyHttpBaseServletPublicParamsKeyValues.Value_getuiId);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_appDate, MyHttpBaseServletPublicParamsKeyValues.Value_appDate);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_userId, MyHttpBaseServletPublicParamsKeyValues.Value_userId);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_accessToken, MyHttpBaseServletPublicParamsKeyValues.Value_accessToken);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_cityId, MyHttpBaseServletPublicParamsKeyValues.Value_cityId);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_longitude, MyHttpBaseServletPublicParamsKeyValues.Value_longitude);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_latitude, MyHttpBaseServletPublicParamsKeyValues.Value_latitude);
		httpMsg.setHeader(MyHttpBaseServletPublicParamsKeyValues.Key_softVersion, MyHttpBaseServletPublicParamsKeyValues.Value_softVersion);
	}
}
