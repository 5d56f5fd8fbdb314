/*
 * Posts a signed bindUser request and reports the Long from the reply's data field through the
 * listener. The listener's onRequest fills the parameter map during construction, and then the
 * sign is added. result relays the raw text, decodes MyBaseJavaBean<Long> with Gson, and calls
 * onSuccess only when code is 0 and data is present, otherwise onFailed.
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
 * 27.bindUser
 */
public class BindUser_Api extends MyHttpBasePostAsyncTask<Long> {

    public BindUser_Api(OnHttpListener<Long> listener) {
        // The first argument is a label string passed to the base class along with the listener.
        super("27.绑定极光推送信息的id", listener);
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is set after the listener fills the map, so a listener-provided "sign" is replaced.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.bindUser;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            // An empty or null body fails locally with -500 and is never handed to Gson.
            mListener.onFailed("返回数据格式错误", -500);
        } else {// 返回结果
            // MyBaseJavaBean<T>可以变
            MyBaseJavaBean<Long> data = new Gson().fromJson(result,
                    new MyTypeToken<MyBaseJavaBean<Long>>() {
                    }.getType());
            if (data != null) {
                if (data.code == 0 && data.data != null) {
                    // data是MyBaseJavaBean<T>中的data，类型是T
                    mListener.onSuccess(data.data, null);
                } else {
                    // Server failures pass message and code through unchanged, including code 0
                    // when data is missing.
                    mListener.onFailed(data.message, data.code);
                }
            } else {
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }

}
