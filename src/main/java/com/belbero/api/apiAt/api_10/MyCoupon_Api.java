/*
 * Requests the user's experience coupons and parses the JSON reply into a list of CouponData. The
 * constructor fills the parameter map once through getMapRequest. result then hands the raw text
 * to the listener and calls either onSuccess or onFailed.
 */
package com.belbero.api.apiAt.api_10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belbero.api.apiData.CouponData;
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
 * 11.查询我的体验券
 */
public class MyCoupon_Api extends MyHttpBasePostAsyncTask<List<CouponData>> {
    public MyCoupon_Api(OnHttpListener<List<CouponData>> listener) {
        super("11.查询我的体验券", listener);
        // Parameters are fixed here, at construction, so the listener must be ready to fill them
        // as soon as the task is created.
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
        return ApiAddress.ApiUrlAddress + ApiUrl.myCoupon;
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected void result(String result) {
        mListener.onResponse(result);
        // A null or empty reply fails with the local code -500, after onResponse has already
        // received it.
        if (TextUtils.isEmpty(result)) {
            mListener.onFailed("返回数据格式错误", -500);
        } else {
            MyBaseJavaBean<DataListContainer<List<CouponData>>> javaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<DataListContainer<List<CouponData>>>>() {
            }.getType());
            if (javaBean != null) {//解析成功
                // Code 0 with null data still fails: {"code":0,"data":null,"message":"m"} gives
                // onFailed("m", 0).
                if (javaBean.code == 0 && javaBean.data != null) {//成功
                    // The inner list is the typed result, and the container is passed along so its
                    // other fields stay readable.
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
