/*
 * Posts a signed insertComment request and passes the Long returned in the reply's data field to
 * the listener. getMapRequest runs once from the constructor, so the listener's parameters and the
 * sign are fixed before the task runs. result relays the raw body to onResponse, decodes
 * MyBaseJavaBean<Long> with Gson and reports success or failure from the code and data.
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
 * 16.insertComment
 */
public class InsertComment_Api extends MyHttpBasePostAsyncTask<Long> {

    public InsertComment_Api(OnHttpListener<Long> listener) {
        super("16.发布评论", listener);
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is put last, so a "sign" key from the listener is overwritten.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.insertComment;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        // No progress dialog is requested.
        return false;
    }

    @Override
    protected void result(String result) {
        // onResponse fires before validation, so it also sees bodies that later produce onFailed.
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
        } else {// 返回结果
            // MyBaseJavaBean<T>可以变
            MyBaseJavaBean<Long> data = new Gson().fromJson(result,
                    new MyTypeToken<MyBaseJavaBean<Long>>() {
                    }.getType());
            if(data!=null){
	            // Example: {"code":0,"data":42} gives onSuccess(42L, null), while {"code":0} gives
	            // onFailed with code 0.
	            if (data.code == 0 && data.data != null) {
	            	// data是MyBaseJavaBean<T>中的data，类型是T
	                mListener.onSuccess(data.data, null);
	            } else {
	                mListener.onFailed(data.message, data.code);
	            }
            }else{
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }

}
