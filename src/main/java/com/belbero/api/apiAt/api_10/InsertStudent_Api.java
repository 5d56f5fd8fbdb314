/*
 * Posts a signed insertStudent request and hands the listener the raw JSON value from the reply's
 * data field as an Object. During construction the listener adds its parameters to a fresh map,
 * and the sign is written after them. result reports the raw reply, rejects an empty or
 * null-parsing body with -500, and otherwise requires code 0 and non-null data for success.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiUrl.ApiUrl;
import com.elratro.api.ApiAddress;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.utils.md5.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 6.insertStudent
 */
public class InsertStudent_Api extends MyHttpBasePostAsyncTask<Object> {

    public InsertStudent_Api(OnHttpListener<Object> listener) {
        super("6.个人用户新增学生信息", listener);
        // The map is built and stored here once, before the task is run.
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is added after the listener's parameters, so any listener-set "sign" is replaced.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.insertStudent;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
        } else {// 返回结果
            // MyBaseJavaBean<T>可以变
            MyBaseJavaBean<Object> data = new Gson().fromJson(result,
                    new MyTypeToken<MyBaseJavaBean<Object>>() {
                    }.getType());
            if (data != null) {
                // Any non-null data value passes, even {} or an empty array; a missing or null
                // data field sends code 0 to onFailed.
                if (data.code == 0 && data.data != null) {
                    // data是MyBaseJavaBean<T>中的data，类型是T
                    mListener.onSuccess(data.data, null);
                } else {
                    mListener.onFailed(data.message, data.code);
                }
            } else {
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }

}
