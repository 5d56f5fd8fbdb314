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
 * Posts to ApiUrl.reportInfo and parses the reply as MyBaseJavaBean<HotTopicData>.
 */
public class ReportInfo_Api extends MyHttpBasePostAsyncTask<HotTopicData> {
    public ReportInfo_Api(OnHttpListener<HotTopicData> httpListener) {
        super("17.报告详情", httpListener);
        // The map is built once, here in the constructor, so listener.onRequest has to supply
        // every input before this object exists.
        mMap = getMapRequest();
    }
    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        //添加入参
        OnHttpListener<HotTopicData> listener = getListener();
        if (listener != null) {
            listener.onRequest(map);
        }
        // Put after onRequest, so this sign replaces any sign the listener added.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.reportInfo;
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
            return;
        }
        MyBaseJavaBean<HotTopicData> baseJavaBean = new Gson().fromJson(result, (new MyTypeToken<MyBaseJavaBean<HotTopicData>>() {
        }).getType());
        if (baseJavaBean != null) {
            // Code 0 with null data still fails, e.g. {"code":0,"data":null} gives
            // onFailed(message, 0).
            if (baseJavaBean.code != 0 || baseJavaBean.data == null) {
                mListener.onFailed(baseJavaBean.message, baseJavaBean.code);
                return;
            }
            // TopicInfo_Api sets 2 on the same HotTopicData type. Setting it before onSuccess lets
            // the listener read it.
            baseJavaBean.data.LoadRaidersType = AppParams.Report;
            mListener.onSuccess(baseJavaBean.data, null);
            return;
        }
        mListener.onFailed("返回数据格式错误", -500);
    }
}
