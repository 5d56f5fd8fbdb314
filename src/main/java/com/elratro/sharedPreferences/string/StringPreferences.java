/*
 * Keeps arbitrary string key-value pairs in one app-wide file, through a lazily created singleton.
 */
package com.elratro.sharedPreferences.string;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.app.AbsBaseApplication;

/**
 * 描述：专门存储String的SharedPreferences
 */
public class StringPreferences {

    private static StringPreferences mInstance;

    private static SharedPreferences mPreferences;
    private static final String FILE = "StringPreferences";

    private StringPreferences() {

        mPreferences = AbsBaseApplication.getCurrentContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);

    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * check stops two threads that both saw null from each building one.
     */
    public static StringPreferences getInstance() {
        if (mInstance == null) {
            synchronized (StringPreferences.class) {
                if (mInstance == null) {
                    mInstance = new StringPreferences();
                }
            }
        }
        return mInstance;
    }

    /**
     * Takes a fresh editor on each call and uses apply, so getString sees the value at once while
     * the disk write happens in the background.
     */
    public void addString(String key, String value) {

        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, value);
        editor.apply();

    }

    public String getString(String key) {

        return mPreferences.getString(key, "");
    }


}
