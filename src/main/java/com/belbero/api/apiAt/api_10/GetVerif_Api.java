/*
 * Posts a signed getVerif request and delivers the Integer in the reply's data field to the
 * listener. The listener's onRequest fills a fresh map during construction, then the sign is added
 * and the map is kept in mMap. result echoes the raw reply, decodes MyBaseJavaBean<Integer> with
 * Gson, and calls onSuccess or onFailed based on code and data.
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
 * 1.getVerif
 */
public class GetVerif_Api extends MyHttpBasePostAsyncTask<Integer> {

    public GetVerif_Api(OnHttpListener<Integer> listener) {
        super("1.下发验证码", listener);
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is added after the listener's parameters and replaces any "sign" they include.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        // The request URL is the base address followed by this endpoint's path constant.
        return ApiAddress.ApiUrlAddress + ApiUrl.getVerif;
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
            MyBaseJavaBean<Integer> data = new Gson().fromJson(result,
                    new MyTypeToken<MyBaseJavaBean<Integer>>() {
                    }.getType());
            if (data != null) {
                // Both checks are needed: a reply of {"code":0} decodes with data null and goes to
                // onFailed with code 0.
                if (data.code == 0 && data.data != null) {
                    // data是MyBaseJavaBean<T>中的data，类型是T
                    mListener.onSuccess(data.data, null);
                } else {
                    mListener.onFailed(data.message, data.code);
                }
            } else {
                // Gson gave null for a non-empty body, for example the text "null".
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }

}
