/*
 * Fetches hot topics as a list of HotTopicData and tags each item with the raidersType the caller
 * asked for. getMapRequest, run from the constructor, reads that value from the listener's map
 * into LoadRaidersType. result later copies it onto every parsed item before calling onSuccess.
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
import java.util.List;
import java.util.Map;

/**
 * 25.获取热门话题
 */
public class QueryHotTopic_Api extends MyHttpBasePostAsyncTask<List<HotTopicData>> {
    /**
     * 请求的攻略类型
     */
    private int LoadRaidersType = 0;

    public QueryHotTopic_Api(OnHttpListener<List<HotTopicData>> listener) {
        super("25.获取热门话题", listener);
        // This must run here so LoadRaidersType is set before any reply is parsed.
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        //设置要传递的参数
        if (getListener() != null) {
            getListener().onRequest(map);
            if (map != null && map.containsKey("raidersType")) {//是否请求了攻略
                // The cast needs an Integer stored under raidersType; without the key, the field
                // keeps 0.
                LoadRaidersType = (int) map.get("raidersType");
            }
        }

        //签名
        map.put("sign", MD5Utils.string2MD5());

        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.queryHotTopic;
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
            MyBaseJavaBean<List<HotTopicData>> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<HotTopicData>>>() {
            }.getType());
            if (javaBean != null) {//解析成功
                if (javaBean.code == 0 && javaBean.data != null) {//成功

                    // If the listener put raidersType 2, every returned item gets LoadRaidersType
                    // 2; an empty list passes through unchanged.
                    for (HotTopicData d : javaBean.data) {
                        d.LoadRaidersType = LoadRaidersType;
                    }

                    // The list is passed as-is, with no container, so the second argument is null.
                    mListener.onSuccess(javaBean.data, null);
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
