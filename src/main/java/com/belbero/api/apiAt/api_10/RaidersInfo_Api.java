/*
 * Fetches the details of one guide as a single HotTopicData and marks it with AppParams.Strategy
 * as its LoadRaidersType. The constructor collects the listener's parameters and signs them.
 * result parses the reply, sets that mark on success and passes the object to onSuccess; otherwise
 * it calls onFailed.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.api.apiUrl.ApiUrl;
import com.belbero.app.AppParams;
import com.elratro.api.ApiAddress;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.utils.md5.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 22.攻略详情
 */
public class RaidersInfo_Api extends MyHttpBasePostAsyncTask<HotTopicData> {
    public RaidersInfo_Api(OnHttpListener<HotTopicData> listener) {
        super("22.攻略详情", listener);
        // Parameters are fixed once, at construction.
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
        return ApiAddress.ApiUrlAddress + ApiUrl.raidersInfo;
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
            MyBaseJavaBean<HotTopicData> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<HotTopicData>>() {
            }.getType());
            if (javaBean != null) {//解析成功
                if (javaBean.code == 0 && javaBean.data != null) {//成功
                    // Unlike the list requests, this type is a constant and is not read from the
                    // request map.
                    javaBean.data.LoadRaidersType = AppParams.Strategy;
                    // This is a single object, so no container is passed.
                    mListener.onSuccess(javaBean.data, null);
                } else {//失败
                    //失败的话直接返回服务器的错误提示
                    mListener.onFailed(javaBean.message, javaBean.code);
                }
            } else {//解析失败
                // Uses the same -500 code and message as for an empty reply.
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }
}
