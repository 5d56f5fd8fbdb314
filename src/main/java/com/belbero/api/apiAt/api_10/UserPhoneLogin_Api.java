package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiUrl.ApiUrl;
import com.elratro.api.ApiAddress;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.utils.md5.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts to ApiUrl.userPhoneLogin; a successful reply yields the logged-in UserInfo.
 */
public class UserPhoneLogin_Api extends MyHttpBasePostAsyncTask<UserInfo> {
    public UserPhoneLogin_Api(OnHttpListener<UserInfo> httpListener) {
        super("3.手机号码登录", httpListener);
        // The map is built in the constructor, so onRequest must have its inputs ready when this
        // object is created.
        mMap = getMapRequest();
    }
    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        //添加入参
        OnHttpListener<UserInfo> listener = getListener();
        if (listener != null) {
            listener.onRequest(map);
        }
        // Set after the listener's entries, so the listener cannot choose the sign.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.userPhoneLogin;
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
        MyBaseJavaBean<UserInfo> baseJavaBean = new Gson().fromJson(result, (new MyTypeToken<MyBaseJavaBean<UserInfo>>() {
        }).getType());
        if (baseJavaBean != null) {
            // No data means failure even when code is 0, e.g. {"code":0,"data":null} gives
            // onFailed(message, 0).
            if (baseJavaBean.code != 0 || baseJavaBean.data == null) {
                mListener.onFailed(baseJavaBean.message, baseJavaBean.code);
                return;
            }
            // Called before onSuccess and skipped on any failure, so the listener runs after
            // MyUserDbInfo has the user.
            MyUserDbInfo.getInstance().mySetUserInfoLast(baseJavaBean.data);
            mListener.onSuccess(baseJavaBean.data, null);
            return;
        }
        mListener.onFailed("返回数据格式错误", -500);
    }
}
