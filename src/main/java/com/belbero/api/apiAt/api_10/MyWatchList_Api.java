/*
 * Requests the user's follow list and parses the reply into a list of MyFocusData wrapped in a
 * DataListContainer. Parameters come from the listener at construction and are signed. result
 * reports the raw text, then calls either onSuccess or onFailed.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.MyFocusData;
import com.belbero.api.apiUrl.ApiUrl;
import com.elratro.api.ApiAddress;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.utils.md5.MD5Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 18.我的关注列表
 */
public class MyWatchList_Api extends MyHttpBasePostAsyncTask<List<MyFocusData>>{
    public MyWatchList_Api(OnHttpListener<List<MyFocusData>> listener) {
        super("18.我的关注列表", listener);
        // The map is built once, here, so creating the task is what triggers the listener's
        // onRequest.
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        //设置要传递的参数
        if (getListener() != null) getListener().onRequest(map);

        //签名
        map.put("sign", MD5Utils.string2MD5());

        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.myWatchList;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        mListener.onResponse(result);
        // TextUtils.isEmpty covers both null and "", and each is reported as -500.
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
        } else {
            MyBaseJavaBean<DataListContainer<List<MyFocusData>>> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<DataListContainer<List<MyFocusData>>>>() {
            }.getType());
            // A null bean, as Gson returns for the JSON text null, counts as a format error.
            if (javaBean != null) {//解析成功
                // A zero code and non-null data are both required; otherwise the server's own
                // message and code are passed on.
                if (javaBean.code == 0 && javaBean.data != null) {//成功
                    // Unwraps the container: its list is the result, and the container itself is
                    // the extra argument.
                    mListener.onSuccess(javaBean.data.data, javaBean.data);
                } else {//失败
                    //失败的话直接返回服务器的错误提示
                    mListener.onFailed(javaBean.message, javaBean.code);
                }
            } else {//解析失败
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }
}
