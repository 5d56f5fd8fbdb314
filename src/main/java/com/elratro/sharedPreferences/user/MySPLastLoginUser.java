/*
 * Persists the last logged-in user's id, access token and login time, and rebuilds them as a
 * LastLoginUser. getInstance creates the singleton lazily and refreshes the static editor that
 * setLastLoginUser and cleanLastLoginUser write through, so it must be called before either of
 * them.
 */
package com.elratro.sharedPreferences.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.app.AbsBaseApplication;
import com.elratro.log.LogUtils;

/**
 * 记录上次登陆的用户信息
 **/
public class MySPLastLoginUser {
    public static final String PREFERENCE_NAME = "MySPLastLoginUser";
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;
    // 记录当前登录的用户的信息：userId、accessToken和登录时间
    private String SHARED_KEY_LASTLOGIN_USERID = "shared_key_version_userId";
    private String SHARED_KEY_LASTLOGIN_ACCESSTOKEN = "shared_key_version_accessToken";
    private String SHARED_KEY_LASTLOGIN_LASTLOGINTIME = "shared_key_version_lastLoginTime";


    public static MySPLastLoginUser getInstance() {
        if (mInstance == null) {
            mInstance = new MySPLastLoginUser();
        }
        editor = mSharedPreferences.edit();
        return mInstance;
    }

    private static MySPLastLoginUser mInstance;

    private MySPLastLoginUser() {
        mSharedPreferences = AbsBaseApplication.getInstance()
                .getSharedPreferences(PREFERENCE_NAME,
                        Context.MODE_PRIVATE);
    }


    /**
     * 设置最后一个登陆用户
     *
     * @param userId
     * @param accessToken
     * @param lastLoginTime
     */
    public void setLastLoginUser(String userId, String accessToken, long lastLoginTime) {
        // All three values are staged on one editor and written by a single commit, so they reach
        // the file together.
        editor.putString(SHARED_KEY_LASTLOGIN_USERID, userId);
        editor.putString(SHARED_KEY_LASTLOGIN_ACCESSTOKEN, accessToken);
        editor.putLong(SHARED_KEY_LASTLOGIN_LASTLOGINTIME, lastLoginTime);
        editor.commit();
    }

    /**
     * Missing keys come back as empty strings and a time of 0, the same values cleanLastLoginUser
     * writes, so a cleared user and a never-saved one look identical.
     */
    public LastLoginUser getLastLoginUser() {
        LastLoginUser lastLoginUser = new LastLoginUser();

        lastLoginUser.userId = mSharedPreferences.getString(SHARED_KEY_LASTLOGIN_USERID, "");
        lastLoginUser.accessToken = mSharedPreferences.getString(SHARED_KEY_LASTLOGIN_ACCESSTOKEN, "");
        lastLoginUser.lastLoginTime = mSharedPreferences.getLong(SHARED_KEY_LASTLOGIN_LASTLOGINTIME, 0);

        LogUtils.d("UserId:" + lastLoginUser.userId);

        return lastLoginUser;
    }

    /**
     * 清空最后一个登陆的账号的信息
     */
    public void cleanLastLoginUser() {
        // The keys are overwritten rather than removed, and one commit writes all three.
        editor.putString(SHARED_KEY_LASTLOGIN_USERID, "");
        editor.putString(SHARED_KEY_LASTLOGIN_ACCESSTOKEN, "");
        editor.putLong(SHARED_KEY_LASTLOGIN_LASTLOGINTIME, 0);
        editor.commit();
    }


}
