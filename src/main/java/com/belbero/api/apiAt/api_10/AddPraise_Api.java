/*
 * Posts a signed request to the addPraise endpoint and hands the Long found in the reply's data
 * field to the listener. The parameter map is assembled once, in the constructor, from the
 * listener's onRequest plus the sign. result checks the body in three steps: empty text, then a
 * null parse result, then the server code and data.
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
 * 14.addPraise
 */
public class AddPraise_Api extends MyHttpBasePostAsyncTask<Long> {

    public AddPraise_Api(OnHttpListener<Long> listener) {
        super("14.对评论进行点赞", listener);
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is added after the listener's parameters, so a listener-set "sign" does not
        // survive.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.addPraise;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        // Returns false, so this request asks for no progress dialog.
        return false;
    }

    @Override
    protected void result(String result) {
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            // -500 is the code this class reports both for an empty body and for a null parse
            // result.
            mListener.onFailed("返回数据格式错误", -500);
        } else {// 返回结果
            // MyBaseJavaBean<T>可以变
            MyBaseJavaBean<Long> data = new Gson().fromJson(result,
                    new MyTypeToken<MyBaseJavaBean<Long>>() {
                    }.getType());
            if (data != null) {
                // A null Long with code 0 is treated as failure, so onSuccess never receives null
                // here.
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
