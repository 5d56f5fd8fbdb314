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
 * Posts to ApiUrl.topicInfo and delivers the parsed HotTopicData.
 */
public class TopicInfo_Api extends MyHttpBasePostAsyncTask<HotTopicData> {
    public TopicInfo_Api(OnHttpListener<HotTopicData> httpListener) {
        super("23.专家观点(话题详情)", httpListener);
        // Inputs come from listener.onRequest, which is called now, while the constructor runs.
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
        // Written last, so a sign supplied by the listener does not survive.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.topicInfo;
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
        // The anonymous subclass keeps the full generic type. A plain class literal would lose
        // HotTopicData to erasure.
        MyBaseJavaBean<HotTopicData> baseJavaBean = new Gson().fromJson(result, (new MyTypeToken<MyBaseJavaBean<HotTopicData>>() {
        }).getType());
        if (baseJavaBean != null) {
            // A reply with code 0 but no data is treated as a failure and passes code 0 on.
            if (baseJavaBean.code != 0 || baseJavaBean.data == null) {
                mListener.onFailed(baseJavaBean.message, baseJavaBean.code);
                return;
            }
            // ReportInfo_Api sets 3 on the same type. This is set before the listener gets the
            // object.
            baseJavaBean.data.LoadRaidersType = AppParams.Topice;
            mListener.onSuccess(baseJavaBean.data, null);
            return;
        }
        mListener.onFailed("返回数据格式错误", -500);
    }
}
