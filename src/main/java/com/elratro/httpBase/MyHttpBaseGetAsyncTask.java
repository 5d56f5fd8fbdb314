/*
 * GET task: the constructor stores the listener and the parameter map from getMapRequest(), using
 * an empty map when that returns null. doInBackground builds the URL and headers through
 * MyHttpGetParams and runs the request with a new DefaultHttpClient (30 s connect, 50 s read
 * timeout). It returns the body only for status 200 and an empty string otherwise. Unlike the POST
 * task, it neither sends nor saves cookies.
 */
package com.elratro.httpBase;

import android.text.TextUtils;

import com.elratro.httpBaseJavabean.OnHttpListener;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Http HttpGet class<br>
 * 发送请求实现类,传入指定类型<br>
 * 公共参数的Key和value 可在 MyHttpBaseServletPublicParamsKeyValues 修改 <br>
 */
@SuppressWarnings("deprecation")
abstract public class MyHttpBaseGetAsyncTask<Data> extends MyHttpBaseAsyncTask {

	abstract protected Map<String, Object> getMapRequest();

	public OnHttpListener<Data> mListener;
	protected Map<String, Object> mMap = null;

	public MyHttpBaseGetAsyncTask(String tag, OnHttpListener<Data> listener) {
		super(tag);
		setListener(listener);
		// Runs after the superclass constructor but before a concrete subclass's field
		// initializers, so getMapRequest() must not read those fields.
		mMap = getMapRequest();
		if (mMap == null) {
			mMap = new HashMap<String, Object>();
		}
	}

	public OnHttpListener<Data> getListener() {
		return mListener;
	}

	public void setListener(OnHttpListener<Data> Listener) {
		mListener = Listener;
	}

	protected boolean isNetToastShow() {
		return false;
	}

	/**
	 * Paramsa 设置Get连接
	 */
	protected HttpGet setHttpGet() {
		// This empty request is what gets returned if building the URL below throws.
		HttpGet myHttpGet = new HttpGet();
		try {
			MyHttpGetParams httpGetParams = new MyHttpGetParams(mContextAt, mUrl, mMap, mStrTag);
			String strGetParams = httpGetParams.getHttpGetparams();
			// Keeps the full URL with its query string, which doInBackground logs.
			mSpKeyParamsPublic = strGetParams;
			myHttpGet = new HttpGet(strGetParams);
			httpGetParams.setHeader(myHttpGet);// headers

			myHttpGet.setHeader("user-agent", "Mozilla/5.0 (Windows NT 5.1; rv:8.0.1) Gecko/20100101");
			myHttpGet.setHeader("accept", "*/*");
			myHttpGet.setHeader("accept-language", "zh-CN");
			// No compressed body: it is read as plain text below.
			myHttpGet.setHeader("accept-encoding", "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogUtilsShowD(mStrClassName + "HttpGet_getHp() = " + myHttpGet.getURI());
		return myHttpGet;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = "";
		String msg = "异常的信息";
		try {
			myTimeIn();
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000); // 设置连接超时30秒
			HttpConnectionParams.setSoTimeout(httpParams, 50 * 1000); // 请求超时50秒

			HttpGet httpGet = setHttpGet();

			LogUtilsShowD(mStrClassName + "HttpGet_mSpKeyUrl = " + mSpKeyUrl);
			LogUtilsShowD(mStrClassName + "HttpGet_mSpKeyParamsPublic = " + mSpKeyParamsPublic);

			if (TextUtils.isEmpty(result)) {
				HttpClient hc = new DefaultHttpClient(httpParams);
				HttpResponse hr = hc.execute(httpGet);
				// The status is stored in the shared field so callers can inspect it after
				// execution.
				mIntNetWork = hr.getStatusLine().getStatusCode();
				msg = MyHttpBaseNetWorkStatusCode.myHasCodeToMsg(mIntNetWork);
				if (mIntNetWork == HttpStatus.SC_OK)
					result = EntityUtils.toString(hr.getEntity(), "UTF-8");
				if (hc != null)
					hc.getConnectionManager().shutdown();
			} else {
				msg = "获取本地缓存的数据";
			}

		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			myTimeOut(99990);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			myTimeOut(99991);
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions other than the two timeouts are reported only when a subclass overrides
			// isNetToastShow() to return true.
			if (isNetToastShow())
				myTimeOut(99992);
		}
		LogUtilsShowD(mStrClassName + "HttpGet:" + msg);
		return result;
	};

}
