/*
 * Wraps one named SharedPreferences file and a single Editor created along with it, exposing typed
 * put and get calls plus JSON decoding of stored strings. The put methods only stage values on
 * that editor and return it for chaining, and nothing reaches the file until commit() here, or
 * commit or apply on the returned editor, is called. Getters read the file directly and fall back
 * to false, 0 or an empty string.
 */
package com.elratro.sharedPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elratro.app.AbsBaseApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning for calling edit() without a matching commit, since committing is
 * left to the caller.
 */
@SuppressLint("CommitPrefEdits")
public class MySpUtils {

    protected SharedPreferences sharedPreferences = null;
    protected SharedPreferences.Editor editor = null;
    protected Context mContext = null;

    /**
     * The file is always opened through the application instance, so the name alone decides which
     * file is used.
     */
    public MySpUtils(Context context, String mySpName) {
        mContext = AbsBaseApplication.getInstance();
        sharedPreferences = mContext.getSharedPreferences(mySpName,
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    public MySpUtils(String mySpName) {
        mContext = AbsBaseApplication.getInstance();
        sharedPreferences = mContext.getSharedPreferences(mySpName,
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public SharedPreferences getSP() {
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public SharedPreferences.Editor putLong(String key, long val) {
        editor.putLong(key, val);
        return editor;
    }

    public SharedPreferences.Editor putInt(String key, int val) {
        editor.putInt(key, val);
        return editor;
    }

    public SharedPreferences.Editor putFloat(String key, float val) {
        editor.putFloat(key, val);
        return editor;
    }

    public SharedPreferences.Editor putBoolean(String key, boolean val) {
        editor.putBoolean(key, val);
        return editor;
    }

    public SharedPreferences.Editor putString(String key, String val) {
        editor.putString(key, val);
        return editor;
    }

    public boolean commit() {
        return editor.commit();
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0f);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0L);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * Returns null when the key is missing, holds an empty string, or holds text that is not a
     * JSON object; for example, a stored "[1]" logs a JSONException and yields null.
     */
    public JSONObject getData(String key) {
        JSONObject json = null;
        String data = getString(key);
        if (!TextUtils.isEmpty(data)) {
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Same contract as getData, but for arrays: "[1,2]" yields a two-element array, while a
     * missing key or a stored "{}" yields null.
     */
    public JSONArray getList(String key) {
        JSONArray array = null;
        String list = getString(key);
        if (!TextUtils.isEmpty(list)) {
            try {
                array = new JSONArray(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }


}
