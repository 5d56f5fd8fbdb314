/*
 * Carries the title, text, target link and image for a share as public mutable fields. Field
 * initializers run before the constructor body, so the constructor's blanks override the declared
 * title, content and url. The default image is replaced only when a non-empty image string is
 * given. setDownUrl fills in preset download text and a link.
 */
package com.elratro.umeng.share;

import android.app.Activity;
import android.text.TextUtils;

import com.absbase.R;
import com.elratro.log.LogUtils;

public class ShareItem {
	public Activity activity;
	public ShareItem(Activity activity, String image) {
		this.activity = activity;
		this.title = "";
		this.content = "";
		this.url = "";
		if (!TextUtils.isEmpty(image)) {
			this.image = image;
		}
	}

	public String title = "孩子有课";
	public String content = "陪伴成长每一刻！";
	public String url = "http://www.share-site.example";
	/**
	 * Drawable resource id stored as its decimal string; ShareUtils then shares that drawable.
	 */
	public String image = "" + R.mipmap.share_pic;

	@Override
	public String toString() {
		return "title:" + title + ", content :" + content + ", url :" + url + ", image :" + image;
	}

	public void setDownUrl() {
		title = "孩子有课！";
		content = "陪伴成长每一刻！";
		url = "http://www.download-site.example";
		LogUtils.d("Share:DownUrl[" + url + "]");
	}
}
