/*
 * POST task with the same constructor contract as the GET task, but its parameters travel in a
 * UTF-8 form-encoded body built by MyHttpPostParams. doInBackground attaches the saved Cookie
 * string, logs the headers and runs the request with a 30 s connect and 50 s read timeout. It then
 * saves the first Set-Cookie of the response and returns the body only for status 200, otherwise
 * an empty string. Every exception path reports through myTimeOut with its own type code.
 */
package com.elratro.httpBase;

import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.log.LogUtils;

import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Http Post class<br>
 * 发送请求实现类 ,传入指定类型<br>
 * 公共参数的Key和value 可在 MyHttpBaseServletPublicParamsKeyValues 修改 <br>
 */
abstract public class MyHttpBasePostAsyncTask<Data> extends MyHttpBaseAsyncTask {

	abstract protected Map<String, Object> getMapRequest();

	public OnHttpListener<Data> mListener;
	protected Map<String, Object> mMap = null;

	public MyHttpBasePostAsyncTask(String tag, OnHttpListener<Data> listener) {
		super(tag);
		setListener(listener);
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

	protected HttpPost setHttpPost() {
		// The URL is set before parameters are built, so if building fails the request still has
		// its address but no body.
		HttpPost myHttpPost = new HttpPost(mUrl);
		try {
			MyHttpPostParams httpPostParams = new MyHttpPostParams(mContextAt, mUrl, mMap, mStrTag);
			List<NameValuePair> paramsa = httpPostParams.getListPostParams();

			// Gives a readable copy of the parameters for logs, e.g. pairs (a,"1") and (b,"x%20y")
			// become "a:1b:x y", with no separator between pairs.
			mSpKeyParamsPublic = getStrParamsa(paramsa).toString();

			httpPostParams.setHeader(myHttpPost);// headers
			myHttpPost.setEntity(new UrlEncodedFormEntity(paramsa, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtilsShowD(mStrClassName + "HttpPostList_getHp() = " + myHttpPost.getURI());
		return myHttpPost;
	}

	/**
	 * 编译字符串
	 */
	private StringBuffer getStrParamsa(List<NameValuePair> paramsa) {
		StringBuffer str = new StringBuffer();
		if (paramsa != null) {
			for (int j = 0; j < paramsa.size(); j++) {
				try {
					str.append(paramsa.get(j).getName() + ":" + URLDecoder.decode(paramsa.get(j).getValue(), MyHttpBaseServletPublicParamsKeyValues.UTF8));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			LogUtils.d("getStrParamsa" + str);
		}
		return str;
	}

	/**
	 * Logs the headers as "[0]_h0,[1]_h1,…" with a comma before each entry after the first.
	 */
	void logShowParams(HttpPost httpPost) {
		StringBuffer strAllParams = new StringBuffer();
		for (int i = 0; i < httpPost.getAllHeaders().length; i++) {
			if (i == 0)
				strAllParams.append("[" + i + "]_" + httpPost.getAllHeaders()[i]);
			else
				strAllParams.append(",[" + i + "]_" + httpPost.getAllHeaders()[i]);
		}
		LogUtilsShowD("httpPost.getAllHeaders() " + strAllParams);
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

			HttpPost httpPost = setHttpPost();

			// getMapParams() refreshes the shared parameter values before this log line is built.
			LogUtilsShowD("http:request--> 地址:" + mUrl + "; 请求头 = " + MyHttpBaseServletPublicParamsKeyValues.getMapParams().toString() + "; 请求参数 = " + mMap);

			// Runs after the parameter headers are set, so a saved Cookie value replaces any
			// Cookie header set earlier.
			setRequestCookies(httpPost);
			HttpClient hc = new DefaultHttpClient(httpParams);
			logShowParams(httpPost);
			HttpResponse hr = hc.execute(httpPost);
			// Cookies are saved before the status check, so a non-200 response still updates them.
			appendCookies(hr);
			mIntNetWork = hr.getStatusLine().getStatusCode();
			msg = MyHttpBaseNetWorkStatusCode.myHasCodeToMsg(mIntNetWork);

			if (mIntNetWork == HttpStatus.SC_OK)
				result = EntityUtils.toString(hr.getEntity(), "UTF-8");

			LogUtilsShowD("http:response--> 状态:" + hr.getStatusLine() + "; 数据:" + result);

			if (hc != null)
				hc.getConnectionManager().shutdown();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			myTimeOut(99990);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			myTimeOut(99991);
		} catch (Exception e) {
			e.printStackTrace();
			myTimeOut(99992);
		}
		LogUtilsShowD(mStrClassName + "HttpPostList:" + msg);
		return result;
	};

}
