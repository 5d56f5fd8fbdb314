/*
 * Loads the guide, topic or report list as a DataListContainer of HotTopicData and stamps each
 * item with the raidersType the caller requested. getMapRequest, run from the constructor, records
 * that value in LoadRaidersType before adding the sign. result copies it to every item of the
 * inner list, then calls onSuccess with the list and its container.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.HotTopicData;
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
 * 21.攻略，话题，报告列表
 */
public class RaidersList_Api extends MyHttpBasePostAsyncTask<List<HotTopicData>> {
    /**
     * 请求的攻略类型
     */
    private int LoadRaidersType = 0;

    public RaidersList_Api(OnHttpListener<List<HotTopicData>> listener) {
        super("21.攻略,话题，报告列表", listener);
        // This must run here so LoadRaidersType is known before result parses anything.
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        //设置要传递的参数
        if (getListener() != null) {
            getListener().onRequest(map);
            if (map != null && map.containsKey("raidersType")) {//是否请求了攻略
                // This cast requires an Integer; if the key is absent, the field stays 0.
                LoadRaidersType = (int) map.get("raidersType");
            }
        }

        //签名
        map.put("sign", MD5Utils.string2MD5());

        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.raidersList;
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
            MyBaseJavaBean<DataListContainer<List<HotTopicData>>> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<DataListContainer<List<HotTopicData>>>>() {
            }.getType());
            if (javaBean != null) {//解析成功
                if (javaBean.code == 0 && javaBean.data != null) {//成功
                    // For example, raidersType 3 in the request marks every item with 3; without
                    // it, each item gets 0.
                    for (HotTopicData d : javaBean.data.data) {
                        d.LoadRaidersType = LoadRaidersType;
                    }
                    // The inner list is the result, and the container is passed with it.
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
