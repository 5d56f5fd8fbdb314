/*
 * Sends a signed cancleMyWatch POST and reports the outcome to the listener as a plain Object. The
 * constructor stores the result of getMapRequest in mMap, so parameter gathering happens before
 * the task runs. result sends the raw reply to onResponse and, after decoding the
 * MyBaseJavaBean<Object> wrapper with Gson, routes to onSuccess or onFailed.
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
 * 20.cancleMyWatch
 */
public class CancleMyWatch_Api extends MyHttpBasePostAsyncTask<Object> {

    public CancleMyWatch_Api(OnHttpListener<Object> listener) {
        super("20.取消关注", listener);
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        // A new HashMap is made on every call, so the listener always writes into an empty map.
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is placed after the listener's parameters, so it overrides any "sign" the listener
        // set.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.cancleMyWatch;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        // False, so no progress dialog is requested for this call.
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
                // With data typed as Object, any non-null JSON value counts: {"code":0,"data":{}}
                // succeeds, while a missing data field fails.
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
