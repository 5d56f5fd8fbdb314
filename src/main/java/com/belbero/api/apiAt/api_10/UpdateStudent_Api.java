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
 * Posts to ApiUrl.updateStudent; the reply's data is read as an Integer.
 */
public class UpdateStudent_Api extends MyHttpBasePostAsyncTask<Integer> {
    public UpdateStudent_Api(OnHttpListener<Integer> httpListener) {
        super("7.个人用户删除或者修改孩子信息", httpListener);
        // The listener fills the map during construction, so it must be ready to answer onRequest
        // then.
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
        // Placed after onRequest, so the listener cannot override this sign.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.updateStudent;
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
        // The empty {} subclass carries the Integer argument to Gson, so data is parsed as
        // Integer.
        MyBaseJavaBean<Integer> baseJavaBean = new Gson().fromJson(result, (new MyTypeToken<MyBaseJavaBean<Integer>>() {
        }).getType());
        if (baseJavaBean != null) {
            // A null Integer counts as failure even with code 0, e.g. {"code":0} gives
            // onFailed(message, 0).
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
