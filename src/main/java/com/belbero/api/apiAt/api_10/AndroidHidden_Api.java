/*
 * Posts a signed request to the androidHidden endpoint and delivers the String in the reply's data
 * field to the listener. Construction fills mMap through getMapRequest, which lets the listener
 * add entries before the sign is written. result echoes the raw body to onResponse, decodes
 * MyBaseJavaBean<String> with Gson and chooses onSuccess or onFailed by the code.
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
 * 29.androidHidden
 */
public class AndroidHidden_Api extends MyHttpBasePostAsyncTask<String> {

    public AndroidHidden_Api(OnHttpListener<String> listener) {
        super("29.微信open", listener);
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is written after the listener's entries and wins over any "sign" key they contain.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        // The full URL is the shared base address followed by this endpoint's path constant.
        return ApiAddress.ApiUrlAddress + ApiUrl.androidHidden;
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
            MyBaseJavaBean<String> data = new Gson().fromJson(result,
                    new MyTypeToken<MyBaseJavaBean<String>>() {
                    }.getType());
            if (data != null) {
                // Only code 0 is required, so onSuccess may receive a null String when the reply
                // has no data.
                if (data.code == 0) {
                    // data是MyBaseJavaBean<T>中的data，类型是T
                    mListener.onSuccess(data.data, null);
                } else {
                    mListener.onFailed(data.message, data.code);
                }
            } else {
                // Reached when Gson returns null for a non-empty body, such as the text "null" or
                // only spaces.
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }

}
