/*
 * Requests the launch-page data and parses it into StartUrlData. On success it saves the url in
 * the MyPreference singleton before notifying the listener. Parameters come from the listener at
 * construction and are signed. Failures are reported with the server's message and code, or with
 * -500 for an empty or unparseable reply.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.StartUrlData;
import com.belbero.api.apiUrl.ApiUrl;
import com.elratro.api.ApiAddress;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.sharedPreferences.MyPreference;
import com.elratro.utils.md5.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 8.启动页
 */
public class QueryStartUrl_Api extends MyHttpBasePostAsyncTask<StartUrlData> {
    public QueryStartUrl_Api(OnHttpListener<StartUrlData> listener) {
        super("8.启动页", listener);
        // Builds and keeps the signed map when the task is created.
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
        return ApiAddress.ApiUrlAddress + ApiUrl.queryStartUrl;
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
        } else {
            MyBaseJavaBean<StartUrlData> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<StartUrlData>>() {
            }.getType());
            if (javaBean != null) {//解析成功
                if (javaBean.code == 0 && javaBean.data != null) {//成功
                    // Stored before onSuccess, so the listener can already read the new url from
                    // the preference.
                    MyPreference.getInstance().setStartUrl(javaBean.data.url);
                    mListener.onSuccess(javaBean.data, null);
                } else {//失败
                    //失败的话直接返回服务器的错误提示
                    mListener.onFailed(javaBean.message, javaBean.code);
                }
            } else {//解析失败
                // A failed call leaves the stored url untouched.
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }
}
