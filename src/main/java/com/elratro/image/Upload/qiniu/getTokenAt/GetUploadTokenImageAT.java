/*
 * Requests an upload token for the image bucket from the system/uploadToken endpoint and reports
 * through an OnHttpListener rather than abstract methods. The constructor builds the parameter map
 * eagerly into mMap. The listener first adds its own entries through onRequest. Then sign,
 * bucketCode and a 3600 expiry are written, overwriting any listener keys of the same name. result
 * forwards the raw text to onResponse, parses the envelope, and calls either onSuccess with the
 * token and no list container, or onFailed.
 */
package com.elratro.image.Upload.qiniu.getTokenAt;

import android.text.TextUtils;

import com.google.gson.Gson;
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

public class GetUploadTokenImageAT extends MyHttpBasePostAsyncTask<JavaBeanUploadToken> {


    public GetUploadTokenImageAT(OnHttpListener<JavaBeanUploadToken> listener) {
        super("9.七牛上传的token",listener);
        mMap = getMapRequest();
    }

    @Override
    protected Map<String, Object> getMapRequest() {
        Map<String, Object> map = new HashMap<>();
        if (getListener() != null){
            getListener().onRequest(map);
        }
        map.put("sign",MD5Utils.string2MD5());
        map.put("bucketCode", GetQiNiuCode.getImageCode());
        map.put("expires", "3600");
        return map;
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
    protected void result(String s) {
        // onResponse runs before the empty check, so it also receives empty or null text.
        mListener.onResponse(s);
        if (TextUtils.isEmpty(s)){
            mListener.onFailed("返回数据格式错误",-500);
        }else {
            Gson gson = new Gson();

            MyBaseJavaBean<JavaBeanUploadToken> data = gson.fromJson(s, new MyTypeToken<MyBaseJavaBean<JavaBeanUploadToken>>() {
            }.getType());

            if (data != null){
                if (data.code != 0){
                    mListener.onFailed(data.message,data.code);
                }else{
                    // The list container is passed as null because this endpoint returns a single
                    // token object.
                    mListener.onSuccess(data.data,null);
                }
            }else {
                mListener.onFailed("返回数据格式错误",-500);
            }

        }
    }

}
