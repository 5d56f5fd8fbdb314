/*
 * Posts a signed getCoupon request and gives the listener whatever JSON value arrives in the
 * reply's data field. Parameters are gathered once at construction, by letting the listener fill a
 * fresh map and then adding the sign. result forwards the raw body, rejects an empty or
 * null-parsing reply with -500, and otherwise decides success by code and data together.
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
 * 10.getCoupon
 */
public class GetCoupon_Api extends MyHttpBasePostAsyncTask<Object> {

    public GetCoupon_Api(OnHttpListener<Object> listener) {
        // getMapRequest is called from here, so anything the listener needs for onRequest must be
        // ready before this task is created.
        super("10.获取体验券", listener);
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is added last, so it replaces any "sign" entry the listener provided.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.getCoupon;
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
                // Example: {"code":3,"message":"x"} leads to onFailed("x", 3); only code 0 with
                // non-null data reaches onSuccess.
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
