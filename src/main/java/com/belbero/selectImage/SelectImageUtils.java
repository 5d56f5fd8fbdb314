/*
 * Keeps a reference to the given Activity and has no other behaviour.
 */
package com.belbero.selectImage;

import android.app.Activity;

/**
 * 选择图片工具类
 */
public class SelectImageUtils {

	private Activity mActivity = null;

	public SelectImageUtils(Activity mActivity) {
		this.mActivity = mActivity;
	}

}
