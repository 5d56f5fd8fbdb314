package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.UpdateClient;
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
 * Posts to ApiUrl.updateClient; a successful reply yields an UpdateClient.
 */
public class UpdateClient_Api extends MyHttpBasePostAsyncTask<UpdateClient> {
    public UpdateClient_Api(OnHttpListener<UpdateClient> httpListener) {
        super("28.升级接口", httpListener);
        // Request parameters are fixed here: listener.onRequest is called once, from the
        // constructor.
        mMap = getMapRequest();
    }
    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        //添加入参
        OnHttpListener<UpdateClient> listener = getListener();
        if (listener != null) {
            listener.onRequest(map);
        }
        // Goes in after the listener's entries, replacing any sign it set.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.updateClient;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        // onResponse always gets the raw text first; onSuccess or onFailed follows on every path
        // below.
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
            return;
        }
        MyBaseJavaBean<UpdateClient> baseJavaBean = new Gson().fromJson(result, (new MyTypeToken<MyBaseJavaBean<UpdateClient>>() {
        }).getType());
        if (baseJavaBean != null) {
            // Missing data fails even with code 0, which is then passed to onFailed.
            if (baseJavaBean.code != 0 || baseJavaBean.data == null) {
                mListener.onFailed(baseJavaBean.message, baseJavaBean.code);
                return;
            }
            mListener.onSuccess(baseJavaBean.data, null);
            return;
        }
        // Reached when Gson returns null, for example on whitespace-only text. -500 is this
        // class's code for that case.
        mListener.onFailed("返回数据格式错误", -500);
    }
}
