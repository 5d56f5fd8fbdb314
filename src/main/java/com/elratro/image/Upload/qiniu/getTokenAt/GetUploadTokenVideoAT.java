/*
 * Requests an upload token for the video bucket, posting the video bucket code and a 3600 expiry
 * to system/uploadToken without a progress dialog. The reply is parsed with Gson into the generic
 * envelope, and the result goes to the abstract onComplete or onFailure that the caller
 * implements.
 */
package com.elratro.image.Upload.qiniu.getTokenAt;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elratro.api.ApiAddress;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.image.Upload.qiniu.strings.GetQiNiuCode;
import com.elratro.image.Upload.qiniu.upload.JavaBeanUploadToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取token参数
 */
public abstract class GetUploadTokenVideoAT extends MyHttpBasePostAsyncTask<JavaBeanUploadToken> {


    public GetUploadTokenVideoAT() {
        // No listener is given, so a subclass must implement both abstract methods to learn the
        // outcome.
        super("1-06.七牛上传的token",null);
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress+"system/uploadToken";
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("bucketCode", GetQiNiuCode.getVideoCode());
        map.put("expires", "3600");
        return map;
    }

    @Override
    protected void result(String s) {
        // Empty text fails with code -500 before Gson runs.
        if (TextUtils.isEmpty(s)){
            onFailure("返回数据格式错误",-500);
        }else {
            Gson gson = new Gson();
            MyBaseJavaBean<JavaBeanUploadToken> data = gson.fromJson(s, new MyTypeToken<MyBaseJavaBean<JavaBeanUploadToken>>() {}.getType());
            if (data == null){
                onFailure("返回数据格式错误",-500);
            }else if (data.code != 0){
                // A non-zero server code is passed through unchanged with the server's message.
                onFailure(data.message,data.code);
            }else {
                // Only code zero reaches here, handing over the inner data object, which may still
                // be null if the envelope lacked it.
                onComplete(data.data);
            }

        }
    }

    /**
     * 完成
     * @param data
     */
    public abstract void onComplete(JavaBeanUploadToken data);
    /**
     * 失败
     */
    public abstract void onFailure( String message,int code);
}
