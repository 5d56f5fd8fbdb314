/*
 * Fetches the comment list of the current topic or consultation, parsed into a DataListContainer
 * of Comment. Parameters are filled in by the listener and signed at construction. result checks
 * for an empty reply, parses it with Gson, and calls onSuccess with the unwrapped list or calls
 * onFailed.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.Comment;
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
 * 15.当前话题或者咨询的评论列表
 */
public class QueryCommentByTopicId_Api extends MyHttpBasePostAsyncTask<List<Comment>> {
    public QueryCommentByTopicId_Api(OnHttpListener<List<Comment>> listener) {
        super("15.当前话题或者咨询的评论列表", listener);
        // The map this task keeps is built once, here.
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
        return ApiAddress.ApiUrlAddress + ApiUrl.queryCommentByTopicId;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        mListener.onResponse(result);
        // onResponse has already received the text, so an empty reply reaches both callbacks.
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
        } else {
            MyBaseJavaBean<DataListContainer<List<Comment>>> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<DataListContainer<List<Comment>>>>() {
            }.getType());
            if (javaBean != null) {//解析成功
                // Any non-zero code, or a zero code with null data, takes the failure branch.
                if (javaBean.code == 0 && javaBean.data != null) {//成功
                    // The inner list goes first and the container second.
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
