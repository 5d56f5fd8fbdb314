/*
 * Fetches one comment's details and hands the reply's data field to the listener untyped, as an
 * Object. Parameters are gathered from the listener and signed when the task is constructed.
 * result parses the reply and routes it to onSuccess or onFailed.
 */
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
 * 26.获取单个评论的信息
 */
public class QueryAPPCommentById_Api extends MyHttpBasePostAsyncTask<Object> {
    public QueryAPPCommentById_Api(OnHttpListener<Object> listener) {
        super("26.获取单个评论的信息", listener);
        // Builds the parameters at construction, after super has run.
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
        return ApiAddress.ApiUrlAddress + ApiUrl.queryAPPCommentById;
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
            // With Object as the type argument, Gson leaves data in its generic form, such as a
            // map for a JSON object.
            MyBaseJavaBean<Object> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>() {
            }.getType());
            if (javaBean != null) {//解析成功
                if (javaBean.code == 0 && javaBean.data != null) {//成功
                    // There is no container here, so the second argument is null.
                    mListener.onSuccess(javaBean.data, null);
                } else {//失败
                    //失败的话直接返回服务器的错误提示
                    mListener.onFailed(javaBean.message, javaBean.code);
                }
            } else {//解析失败
                // A parse failure uses the same -500 code and message as an empty reply.
                mListener.onFailed("返回数据格式错误", -500);
            }
        }
    }
}
