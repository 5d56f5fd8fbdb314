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
 * Posts to ApiUrl.updateUser and reads the reply's data as an Integer.
 */
public class UpdateUser_Api extends MyHttpBasePostAsyncTask<Integer> {
    public UpdateUser_Api(OnHttpListener<Integer> httpListener) {
        super("5.修改用户信息", httpListener);
        // Because the map is built here, listener.onRequest runs inside the constructor.
        mMap = getMapRequest();
    }
    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        //添加入参
        OnHttpListener<Integer> listener = getListener();
        if (listener != null) {
            listener.onRequest(map);
        }
        // The sign is added after onRequest and wins over any listener value.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.updateUser;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        mListener.onResponse(result);
        // Both null and "" fail here with -500. Non-empty text goes on to Gson.
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
            return;
        }
        MyBaseJavaBean<Integer> baseJavaBean = new Gson().fromJson(result, (new MyTypeToken<MyBaseJavaBean<Integer>>() {
        }).getType());
        if (baseJavaBean != null) {
            // Code 0 needs non-null data too. Otherwise the server's message and code go to
            // onFailed.
            if (baseJavaBean.code != 0 || baseJavaBean.data == null) {
                mListener.onFailed(baseJavaBean.message, baseJavaBean.code);
                return;
            }
            mListener.onSuccess(baseJavaBean.data, null);
            return;
        }
        mListener.onFailed("返回数据格式错误", -500);
    }
}
