package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiUrl.ApiUrl;
import com.elratro.api.ApiAddress;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.image.Upload.qiniu.strings.GetQiNiuCode;
import com.elratro.image.Upload.qiniu.upload.JavaBeanUploadToken;
import com.elratro.utils.md5.MD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts to ApiUrl.uploadToken and returns a JavaBeanUploadToken.
 */
public class UploadToken_Api extends MyHttpBasePostAsyncTask<JavaBeanUploadToken> {
    public UploadToken_Api(OnHttpListener<JavaBeanUploadToken> httpListener) {
        super("9.获取上传的token", httpListener);
        // listener.onRequest is called now, in the constructor, so the request inputs are fixed at
        // construction.
        mMap = getMapRequest();
    }
    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        //添加入参
        OnHttpListener<JavaBeanUploadToken> listener = getListener();
        if (listener != null) {
            listener.onRequest(map);
        }
        // sign, bucketCode and expires are put after onRequest. Any of these keys set by the
        // listener is overwritten.
        map.put("sign", MD5Utils.string2MD5());
        map.put("bucketCode", GetQiNiuCode.getImageCode());
        // Sent as the string "3600", not as a number.
        map.put("expires", "3600");
        return map;
    }

    @Override
    protected String getUrl() {
        return ApiAddress.ApiUrlAddress + ApiUrl.uploadToken;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        // The raw reply is reported before validation, empty replies included.
        mListener.onResponse(result);
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
            return;
        }
        MyBaseJavaBean<JavaBeanUploadToken> baseJavaBean = new Gson().fromJson(result, (new MyTypeToken<MyBaseJavaBean<JavaBeanUploadToken>>() {
        }).getType());
        if (baseJavaBean != null) {
            // A reply with code 0 and null data still goes to onFailed, carrying code 0.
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
