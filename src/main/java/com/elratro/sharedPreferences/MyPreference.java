/*
 * Reads and writes a fixed set of app flags, strings and timestamps in one SharedPreferences file
 * chosen per user. Either getInstance overload creates a static instance lazily, and both fetch a
 * fresh Editor into the static editor field on every call. Each setter stages one value on that
 * shared editor and commits at once, so setters work only after getInstance has run. Getters read
 * the file directly and return a default when the key is absent.
 */
package com.elratro.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.app.AbsBaseApplication;

public class MyPreference {
	public static final String PREFERENCE_NAME = "setInfo";
	/**
	 * Static, so it is shared by all instances; each constructor call rebinds it to the file for
	 * the user id current at that moment.
	 */
	private static SharedPreferences mSharedPreferences;
	private static SharedPreferences.Editor editor;
	private String GUIDE_PAGE = "guide_page";
	private String YinDao_PAGE = "YinDao_page";
	private String SHARED_KEY_START_URL = "shared_key_start_url";
	private String SHARED_KEY_VERSION_IGNORE = "shared_key_version_ignore";
	private String SHARED_KEY_UPLOADER_MY_PHOTO_ALBUM = "shared_key_uploader_my_photo_album";
	private String SHARED_KEY_UPLOADER_ERR_JSONARRAY = "shared_key_uploader_err_jsonarray";
	private String SHARED_KEY_LISTVIEW_SHUAXIN = "shared_key_listview_shuaxin";
	private String SHARED_KEY_VIPTEACHER_SHUAXIN = "shared_key_vipteacher_shuaxin";
	private String SHARED_KEY_FOCUSTEACHER_SHUAXIN = "shared_key_focusteacher_shuaxin";

	/**
	 * The context is used only when no instance exists yet; later calls return the cached
	 * instance, still bound to its original file.
	 */
	public static MyPreference getInstance(Context cxt) {
		if (mInstance == null) {
			mInstance = new MyPreference(cxt);
		}
		editor = mSharedPreferences.edit();
		return mInstance;
	}

	public static MyPreference getInstance() {
		if (mInstance == null) {
			mInstance = new MyPreference(AbsBaseApplication.getInstance());
		}
		editor = mSharedPreferences.edit();
		return mInstance;
	}

	private static MyPreference mInstance;

	/**
	 * The user id is read once here, so a cached instance keeps the file it was built with even if
	 * that id changes later.
	 */
	public MyPreference(Context cxt) {
		// 每个用户使用单独的存储文件
		mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME + AbsBaseApplication.getUserId_2(),
				Context.MODE_PRIVATE);
	}

	public void setYinDaoPAGE(boolean hasLoginGuidePage) {
		editor.putBoolean(YinDao_PAGE, hasLoginGuidePage);
		editor.commit();
	}

	public boolean getYinDaoPAGE() {
		return mSharedPreferences.getBoolean(YinDao_PAGE, false);
	}

	public void setGuidePage(boolean hasLoginGuidePage) {
		editor.putBoolean(GUIDE_PAGE, hasLoginGuidePage);
		editor.commit();
	}

	/**
	 * 获得是否有登录引导页
	 */
	public boolean getGuidePage() {
		return mSharedPreferences.getBoolean(GUIDE_PAGE, false);
	}

	public void setStartUrl(String startUrl) {
		editor.putString(SHARED_KEY_START_URL, startUrl);
		editor.commit();
	}

	/**
	 * Returns an empty string when no start URL was ever stored.
	 */
	public String getStartUrl() {
		return mSharedPreferences.getString(SHARED_KEY_START_URL, "");
	}

	/**
	 * 设置更新时，用户选择忽略的版本名
	 * 
	 * @param versionIgnore
	 */
	public void setVersionIgnore(String versionIgnore) {
		editor.putString(SHARED_KEY_VERSION_IGNORE, versionIgnore);
		editor.commit();
	}

	public String getVersionIgnore() {
		return mSharedPreferences.getString(SHARED_KEY_VERSION_IGNORE, "");
	}

	public void setMyPhotoAlbumJsonArrayStr(String JsonArrayStr) {
		editor.putString(SHARED_KEY_UPLOADER_MY_PHOTO_ALBUM, JsonArrayStr);
		editor.commit();
	}

	public String getMyPhotoAlbumJsonArrayStr() {
		return mSharedPreferences.getString(SHARED_KEY_UPLOADER_MY_PHOTO_ALBUM,
				"");
	}

	/**
	 * 存储上传过程中错误的相册名称
	 * 
	 * @param JsonArrayStr
	 */
	public void setUpLoaderErrJsonArrayStr(String JsonArrayStr) {
		editor.putString(SHARED_KEY_UPLOADER_ERR_JSONARRAY, JsonArrayStr);
		editor.commit();
	}

	public String getUpLoaderErrJsonArrayStr() {
		return mSharedPreferences.getString(SHARED_KEY_UPLOADER_ERR_JSONARRAY,
				"");
	}

	/**
	 * 问题列表刷新
	 */
	public void setQuestionSX(long SX) {
		editor.putLong(SHARED_KEY_LISTVIEW_SHUAXIN, SX);
		editor.commit();
	}

	/**
	 * Returns -1 when the timestamp was never stored; the two teacher getters below use the same
	 * default.
	 */
	public long getQuestionSX() {
		return mSharedPreferences.getLong(SHARED_KEY_LISTVIEW_SHUAXIN, -1);
	}

	/**
	 * VIP老师刷新
	 */
	public void setVipTeacherSX(long SX) {
		editor.putLong(SHARED_KEY_VIPTEACHER_SHUAXIN, SX);
		editor.commit();
	}

	public long getVipTeacherSX() {
		return mSharedPreferences.getLong(SHARED_KEY_VIPTEACHER_SHUAXIN, -1);
	}

	public void setFocusTeacherSX(long SX) {
		editor.putLong(SHARED_KEY_FOCUSTEACHER_SHUAXIN, SX);
		editor.commit();
	}

	public long getFocusTeacherSX() {
		return mSharedPreferences.getLong(SHARED_KEY_FOCUSTEACHER_SHUAXIN, -1);
	}

}
