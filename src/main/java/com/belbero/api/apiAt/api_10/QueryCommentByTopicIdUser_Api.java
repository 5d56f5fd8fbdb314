/*
 * Requests the list of users who commented and parses the reply into a DataListContainer holding
 * CommentPersonal entries. The constructor collects the listener's parameters and adds a sign.
 * result forwards the raw text, then either unwraps the container on success or reports the server
 * or local error.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.CommentPersonal;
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
 *  12.获取评论人员的列表
 */
public class QueryCommentByTopicIdUser_Api extends MyHttpBasePostAsyncTask<List<CommentPersonal>>{
    public QueryCommentByTopicIdUser_Api(OnHttpListener<List<CommentPersonal>> listener) {
        super("12.获取评论人员的列表", listener);
        // Parameters are collected once, while the task is being constructed.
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
        return ApiAddress.ApiUrlAddress + ApiUrl.queryCommentByTopicIdUser;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            // -500 is a local code for a missing reply, not one sent by the server.
            mListener.onFailed("返回数据格式错误", -500);
        } else {
            MyBaseJavaBean<DataListContainer<List<CommentPersonal>>> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<DataListContainer<List<CommentPersonal>>>>() {
            }.getType());
            if (javaBean != null) {//解析成功
                // A reply with code 3 and non-null data, for example, still goes to onFailed with
                // the server message and code 3.
                if (javaBean.code == 0 && javaBean.data != null) {//成功
                    // The list is javaBean.data.data; javaBean.data is the container passed
                    // alongside it.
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
