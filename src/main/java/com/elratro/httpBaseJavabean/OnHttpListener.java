package com.elratro.httpBaseJavabean;

import java.util.Map;

/**
 * 请求结果监听器
 */
public interface OnHttpListener<T>{

    /**
     * 请求参数
     * @param map
     */
    void onRequest(Map<String,Object> map);

    /**
     * 返回json
     * @param result
     */
    void onResponse(String result);

    /**
     * 请求成功
     * @param data
     * @param dataList
     */
    void onSuccess(T data, DataListContainer<T> dataList);

    /**
     * 请求失败
     * @param message
     * @param code
     */
    void onFailed(String message, int code);
}
