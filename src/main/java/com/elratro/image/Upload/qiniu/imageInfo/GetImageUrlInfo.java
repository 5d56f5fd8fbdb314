/*
 * Fetches image metadata by posting to the given URL with ?imageInfo appended, on a background
 * thread. The Gson-parsed result is handed to an optional callback on the main thread.
 * setIGetQiNiuImageInfo returns the task itself, so it can be chained before execute(url). Only
 * the first execute argument is used.
 */
package com.elratro.image.Upload.qiniu.imageInfo;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.elratro.httpBaseJavabean.MyTypeToken;

import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class GetImageUrlInfo extends AsyncTask<String, Void, String> {

    /**
     * Holds the last HTTP status code and stays -1 until a response arrives.
     */
    private int mIntNetWork = -1;

    private IGetQiNiuImageInfoCallBack mIGetQiNiuImageInfoCallBack;

    public GetImageUrlInfo setIGetQiNiuImageInfo(IGetQiNiuImageInfoCallBack callBack) {
        mIGetQiNiuImageInfoCallBack = callBack;
        return this;
    }


    @Override
    protected String doInBackground(String... params) {
        // Starts empty, so a missing URL, a non-200 status or an exception all yield an empty
        // string.
        String result = "";

        HttpClient hc = null;
        if (params != null && params.length >= 1) {
            try {
                BasicHttpParams httpParams = new BasicHttpParams();
                // Connect timeout is 30 s and socket read timeout is 50 s, both given in
                // milliseconds.
                HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000);
                HttpConnectionParams.setSoTimeout(httpParams, 50 * 1000);
                HttpPost myHttpPost = new HttpPost(params[0] + "?imageInfo");
                hc = new DefaultHttpClient(httpParams);
                HttpResponse hr = hc.execute(myHttpPost);
                mIntNetWork = hr.getStatusLine().getStatusCode();
                if (mIntNetWork == HttpStatus.SC_OK) {
                    result = EntityUtils.toString(hr.getEntity(), "UTF-8");
                }

                if (hc != null) {
                    hc.getConnectionManager().shutdown();//释放连接
                }

            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (mIGetQiNiuImageInfoCallBack != null){
            Gson gson = new Gson();
            // For an empty body Gson returns null, so the callback must accept a null info object.
            QiNiuImageInfo data = gson.fromJson(s, new MyTypeToken<QiNiuImageInfo>() {}.getType());
            mIGetQiNiuImageInfoCallBack.onResult(data);
        }
    }
}
