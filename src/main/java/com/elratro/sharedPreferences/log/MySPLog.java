/*
 * Stores one app-wide flag for whether logs are shown, in a file not tied to any user. getInstance
 * creates the singleton lazily and refreshes the shared editor, so call it before setIsLogShow.
 */
package com.elratro.sharedPreferences.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.app.AbsBaseApplication;

public class MySPLog {
	public static final String PREFERENCE_NAME = "MySPLogUtils";
	private static SharedPreferences mSharedPreferences;
	private static SharedPreferences.Editor editor;
	// 程序是否显示log
	private String SHARE_KEY_IS_LOG_SHOW = "share_key_is_log_show";


	public static MySPLog getInstance() {
		if (mInstance == null) {
			mInstance = new MySPLog();
		}
		editor = mSharedPreferences.edit();
		return mInstance;
	}

	private static MySPLog mInstance;

	private MySPLog() {
		mSharedPreferences = AbsBaseApplication.getInstance()
				.getSharedPreferences(PREFERENCE_NAME,
						Context.MODE_PRIVATE);
	}

	public void setIsLogShow(boolean isShowLog) {
		editor.putBoolean(SHARE_KEY_IS_LOG_SHOW, isShowLog);
		editor.commit();
	}

	/**
	 * Defaults to true, so logs show until the flag is explicitly set to false.
	 */
	public boolean getIsLogShow() {
		return mSharedPreferences.getBoolean(SHARE_KEY_IS_LOG_SHOW, true);
	}

}
