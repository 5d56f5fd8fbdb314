/*
 * Posts a signed request to the acountPercent endpoint and turns the JSON reply into a
 * HotTopicData for the listener. The constructor builds the parameter map once through
 * getMapRequest, which lets the listener add its entries before the sign is set. result then
 * reports the raw text, decodes the MyBaseJavaBean wrapper and picks onSuccess or onFailed.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.HotTopicData;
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
 * 24.acountPercent
 */
public class AcountPercent_Api extends MyHttpBasePostAsyncTask<HotTopicData> {

    public AcountPercent_Api(OnHttpListener<HotTopicData> listener) {
        super("24.话题支持率", listener);
        // Parameters are collected here, during construction, so the listener's onRequest runs
        // before the task is started.
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is put after the listener's entries, so any "sign" key the listener supplied is
        // overwritten.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.acountPercent;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        // The raw body reaches onResponse before any check, even when it is empty.
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
        } else {// 返回结果
            // MyBaseJavaBean<T>可以变
            MyBaseJavaBean<HotTopicData> data = new Gson().fromJson(result,
                    new MyTypeToken<MyBaseJavaBean<HotTopicData>>() {
                    }.getType());
            if (data != null) {
                // Only code is checked here, not data, so a reply like {"code":0,"data":null}
                // reaches onSuccess with null.
                if (data.code == 0) {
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
