/*
 * Joins path segments onto a base address with single slashes between them: base api with [a, b]
 * gives api/a/b, and base api/ gives the same result.
 */
package com.elratro.httpBase;

import java.util.ArrayList;

/**
 * 地址拼接：把路径逐段接到地址后，如 url/a/b
 */
public class MyHttpUrlParams {

	protected String mUrl;
	protected ArrayList<String> mListUrl;
	protected String mStrTag;

	public MyHttpUrlParams(String url, ArrayList<String> listUrl, String tag) {
		mUrl = url;
		mListUrl = listUrl;
		mStrTag = tag;
	}

	public String getHttpUrlParams() {
		StringBuilder url = new StringBuilder(mUrl);
		if (mListUrl != null) {
			for (String item : mListUrl) {
				if (url.length() > 0 && url.charAt(url.length() - 1) != '/') {
					url.append("/");
				}
				url.append(item);
			}
		}
		return url.toString();
	}
}
