/*
 * Sends a signed POST to the addMyWatch endpoint and reports the outcome to an
 * OnHttpListener<Object>. getMapRequest runs once from the constructor, so the listener supplies
 * its parameters while the task is being built. result then passes the raw body to onResponse,
 * decodes it with Gson into MyBaseJavaBean<Object> and calls one of onSuccess or onFailed.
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
 * 19.addMyWatch
 */
public class AddMyWatch_Api extends MyHttpBasePostAsyncTask<Object> {

    public AddMyWatch_Api(OnHttpListener<Object> listener) {
        super("19.添加关注", listener);
        // mMap holds the parameters captured at construction; this class does not read the
        // listener again for later changes.
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This goes in last, so it replaces any "sign" the listener put into the map.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.addMyWatch;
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
                // Success needs both code 0 and a non-null data; {"code":0,"data":null} goes to
                // onFailed with the server's message and code 0.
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
