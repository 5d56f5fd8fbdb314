/*
 * Stores one per-user flag, whether playback is limited to Wi-Fi, in a private SharedPreferences
 * file named from the current user id plus "_behavier". getInstance must be called before the
 * other methods, because it reopens the static preferences on every call. Reading the flag before
 * anything has been saved returns true.
 */
package com.elratro.sharedPreferences.wifiOrOther;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.app.AbsBaseApplication;

public class UserBehavierPrefrence {

    private static UserBehavierPrefrence mInstance;

    private static SharedPreferences mPrefrences;

    private static final String FILE_SUFFIX = "_behavier";

    private UserBehavierPrefrence() {
        // The file name includes the user id, so getInstance opens the file of the user of the moment.
    }

    public static UserBehavierPrefrence getInstance() {
        if (mInstance == null) {
            synchronized (UserBehavierPrefrence.class) {
                if (mInstance == null) {
                    mInstance = new UserBehavierPrefrence();
                }
            }
        }
        // This runs on every call, not only the first, so the static preferences follow whichever
        // user id is current. The single instance itself holds no per-user state.
        mPrefrences = AbsBaseApplication.getCurrentContext().getSharedPreferences(AbsBaseApplication.getUserId_2() + FILE_SUFFIX,
                Context.MODE_PRIVATE);
        return mInstance;
    }

    private final String Key_justPlayInWIFI = "justPlayInWIFI";

    public void savePlayBehavier(boolean justPlayInWIFI) {
        SharedPreferences.Editor edit = mPrefrences.edit();
        edit.putBoolean(Key_justPlayInWIFI, justPlayInWIFI);
        // commit writes synchronously and returns only after the file has been written.
        edit.commit();
    }

    public boolean getPlayBehavier() {
        return mPrefrences.getBoolean(Key_justPlayInWIFI, true);
    }

}
