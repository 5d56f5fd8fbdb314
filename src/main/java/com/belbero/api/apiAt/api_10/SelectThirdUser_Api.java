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
 * Posts to ApiUrl.selectThirdUser and returns the account as a UserInfo.
 */
public class SelectThirdUser_Api extends MyHttpBasePostAsyncTask<UserInfo> {
    public SelectThirdUser_Api(OnHttpListener<UserInfo> httpListener) {
        super("2.查询第三方账号是否需要绑定手机号码", httpListener);
        // onRequest runs during construction, not when the task executes, because the map is built
        // here.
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
        // Added after onRequest, so a sign key set by the listener is overwritten.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.selectThirdUser;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        // The raw reply reaches onResponse before any check, even when it is empty.
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
            return;
        }
        // Whitespace-only text passes isEmpty, but Gson then returns null, which ends in the -500
        // failure below.
        MyBaseJavaBean<UserInfo> baseJavaBean = new Gson().fromJson(result, (new MyTypeToken<MyBaseJavaBean<UserInfo>>() {
        }).getType());
        if (baseJavaBean != null) {
            if (baseJavaBean.code != 0 || baseJavaBean.data == null) {
                mListener.onFailed(baseJavaBean.message, baseJavaBean.code);
                return;
            }
            // Done before onSuccess and only for a successful reply, so a failed reply never
            // reaches MyUserDbInfo.
            MyUserDbInfo.getInstance().mySetUserInfoLast(baseJavaBean.data);
            mListener.onSuccess(baseJavaBean.data, null);
            return;
        }
        mListener.onFailed("返回数据格式错误", -500);
    }
}
