/*
 * Fetches an expert's comments and parses the reply's data field directly as a list of Comment,
 * without a DataListContainer. The listener supplies parameters when the task is created, and a
 * sign is added. result then reports the raw text and routes the parsed reply to onSuccess or
 * onFailed.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.Comment;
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
 * 13.获取专家的评论
 */
public class QueryAPPCommentByidentity_Api extends MyHttpBasePostAsyncTask<List<Comment>>{
    public QueryAPPCommentByidentity_Api(OnHttpListener<List<Comment>> listener) {
        super("13.获取专家的评论", listener);
        // The request map is stored once, here, from getMapRequest.
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        //设置要传递的参数
        if (getListener() != null) getListener().onRequest(map);

        //签名
        map.put("sign", MD5Utils.string2MD5());

        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.queryAPPCommentByidentity;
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
            // data is read as a bare JSON array, not wrapped in a container object.
            MyBaseJavaBean<List<Comment>> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<Comment>>>() {
            }.getType());
            if (javaBean != null) {//解析成功
                // An empty array is non-null and succeeds with an empty list; a null data field
                // fails.
                if (javaBean.code == 0 && javaBean.data != null) {//成功
                    // There is nothing extra to pass, so the second argument is null.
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
