/*
 * Sends a GET or POST over a URL connection and returns the response body as UTF-8 text when the
 * status is 200, otherwise null. The four public methods differ only in the cast and in whether a
 * JSON body is sent. All of them share doRequest, which applies 30-second connect and read
 * timeouts and passes IOExceptions, timeouts included, to the caller.
 */
package com.elratro.httpBaseUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Http / Https 的 Get、Post 请求<br>
 * 返回 200 时的响应内容，其他状态返回 null
 */
public class MyHttpOrHttps {

	private static final int TIME_OUT = 30 * 1000;

	public static String doHttpGet(String url) throws IOException {
		return doRequest((HttpURLConnection) new URL(url).openConnection(), null);
	}

	public static String doHttpsGet(String url) throws IOException {
		// The cast throws ClassCastException when the URL is plain http, so the Https variants
		// need an https address.
		return doRequest((HttpsURLConnection) new URL(url).openConnection(), null);
	}

	public static String doHttpPost(String url, String json) throws IOException {
		return doRequest((HttpURLConnection) new URL(url).openConnection(), json);
	}

	public static String doHttpsPost(String url, String json) throws IOException {
		return doRequest((HttpsURLConnection) new URL(url).openConnection(), json);
	}

	/**
	 * json 为 null 时 Get，否则把 json 作为请求体 Post
	 */
	private static String doRequest(HttpURLConnection conn, String json) throws IOException {
		try {
			conn.setConnectTimeout(TIME_OUT);
			conn.setReadTimeout(TIME_OUT);
			if (json != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(json.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				body.write(buffer, 0, len);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs on the non-200 return, the normal return and thrown exceptions alike, so the
			// connection is always released.
			conn.disconnect();
		}
	}
}
