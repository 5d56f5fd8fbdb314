/*
 * Fetches the user's info with a signed POST to the getUserInfo endpoint, stores it locally and
 * then reports it to the listener. Construction builds mMap by letting the listener add its
 * entries before the sign goes in. result relays the raw body and decodes MyBaseJavaBean<UserInfo>
 * with Gson. On code 0 with data present, it saves the UserInfo through MyUserDbInfo and then
 * calls onSuccess; other replies lead to onFailed.
 */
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
 * 4.getUserInfo
 */
public class GetUserInfo_Api extends MyHttpBasePostAsyncTask<UserInfo> {

    public GetUserInfo_Api(OnHttpListener<UserInfo> listener) {
        super(" 4.获取用户信息", listener);
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (getListener() != null) {
            getListener().onRequest(map);
        }
        // 默认参数
        // This is written after the listener's entries, so a listener-set "sign" is overwritten.
        map.put("sign", MD5Utils.string2MD5());
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.getUserInfo;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            // Empty body: failure with -500, and nothing is saved.
            mListener.onFailed("返回数据格式错误", -500);
        } else {// 返回结果
            // MyBaseJavaBean<T>可以变
            MyBaseJavaBean<UserInfo> data = new Gson().fromJson(result,
                    new MyTypeToken<MyBaseJavaBean<UserInfo>>() {
                    }.getType());
            if (data != null) {
                // Saving happens only on this branch, so a failed or empty reply leaves the stored
                // user info as it was.
                if (data.code == 0 && data.data != null) {
                    // 更新用户信息
                    MyUserDbInfo.getInstance().mySetUserInfoLast(data.data);
                    // data是MyBaseJavaBean<T>中的data，类型是T
                    mListener.onSuccess(data.data, null);
                } else {
                    mListener.onFailed(data.message, data.code);
                }
            } else {
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }

}
