/*
 * Builds a GET request from a base address and a parameter map. getHttpGetparams appends the map
 * as an encoded query string, and setHeader passes the request to
 * MyHttpPostParams.setPublicHeader, so GET and POST carry the same public headers. The context and
 * tag are stored but not read here.
 */
package com.elratro.httpBase;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;

/**
 * Http Get 参数<br>
 * 请求参数拼在地址后，公共参数放在请求头中
 */
public class MyHttpGetParams {

	protected Context mContext;
	protected String mUrl;
	protected Map<String, Object> mMap;
	protected String mStrTag;

	public MyHttpGetParams(Context context, String url, Map<String, Object> map, String tag) {
		mContext = context;
		mUrl = url;
		mMap = map;
		mStrTag = tag;
	}

	/**
	 * 带参数的地址，如 url?a=1&b=2；值为 null 的不拼接
	 */
	public String getHttpGetparams() throws UnsupportedEncodingException {
		StringBuilder url = new StringBuilder(mUrl);
		// The query starts with & when the address already has one: base a?x=1 with {b=2} gives
		// a?x=1&b=2, while base a gives a?b=2. Pairs follow the map's iteration order.
		String separator = mUrl.contains("?") ? "&" : "?";
		if (mMap != null) {
			for (Map.Entry<String, Object> entry : mMap.entrySet()) {
				if (entry.getValue() != null) {
					url.append(separator)
							.append(URLEncoder.encode(entry.getKey(), MyHttpBaseServletPublicParamsKeyValues.UTF8))
							.append("=")
							.append(URLEncoder.encode(entry.getValue().toString(), MyHttpBaseServletPublicParamsKeyValues.UTF8));
					separator = "&";
				}
			}
		}
		return url.toString();
	}

	/**
	 * 公共参数写入请求头
	 */
	public void setHeader(HttpGet httpGet) {
		MyHttpPostParams.setPublicHeader(httpGet);
	}
}
