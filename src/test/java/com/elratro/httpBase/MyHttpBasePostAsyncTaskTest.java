/*
 * Calls the get-user-info API through ApiManage with a listener that records only onFailed, then
 * waits for that record: a guest id must come back as the server's 401, and an unreachable address
 * as -500 along with a network toast.
 */
package com.elratro.httpBase;

import com.belbero.AppTest;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.api.ApiAddress;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The POST round trip's error paths: a server error and no network reach onFailed. */
public class MyHttpBasePostAsyncTaskTest extends AppTest {
    private String failed;

    /**
     * params are key/value pairs put into the request map in order, e.g. ("userId", "1") gives
     * userId=1; an odd count would throw on the missing value.
     */
    private <T> OnHttpListener<T> listener(final Object... params) {
        return new OnHttpListener<T>() {
            public void onRequest(Map<String, Object> map) {
                for (int i = 0; i < params.length; i += 2) {
                    map.put((String) params[i], params[i + 1]);
                }
            }

            public void onResponse(String result) {
            }

            public void onSuccess(T d, DataListContainer<T> dataList) {
            }

            public void onFailed(String message, int code) {
                failed = code + " " + message;
            }
        };
    }

    @Test
    public void serverErrorReachesOnFailedWithItsCodeAndMessage() {
        ApiManage.onGetUserInfo_Api(listener("userId", "yk_guest"));
        device.waitFor(() -> failed != null, 10000);
        assertEquals("401 请先登录", failed);
    }

    @Test
    public void noNetworkIsToldAndFails() {
        String api = ApiAddress.ApiUrlAddress;
        try {
            ApiAddress.ApiUrlAddress = "http://127.0.0.1:1/";
            ApiManage.onGetUserInfo_Api(listener("userId", "1"));
            device.waitFor(() -> failed != null, 10000);
            // Lets queued main-thread work run for 100 ms before the toast is read.
            device.run(100);
            assertEquals("-500 返回数据格式错误", failed);
            assertEquals("网络连接失败，请检查网络！", toast());
        } finally {
            ApiAddress.ApiUrlAddress = api;
        }
    }
}
