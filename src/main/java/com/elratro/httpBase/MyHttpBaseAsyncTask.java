/*
 * Base for background HTTP tasks: the constructor captures the current context, builds log
 * prefixes and reads the URL and the progress-dialog choice from subclass hooks, while subclasses
 * run the request in doInBackground. onPostExecute then logs the response text, closes any
 * progress dialog and hands the text to result() on the UI thread. Shared helpers cover tagged
 * logging, timing logs with timeout reporting, a saved Cookie string that is written into requests
 * and updated from responses, and a forced-logout dialog.
 */
package com.elratro.httpBase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elratro.app.AbsBaseApplication;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.log.LogUtils;
import com.elratro.sharedPreferences.string.StringPreferences;
import com.elratro.toast.ToastUtils;
import com.elratro.utils.textView.StringUtils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpMessage;

/**
 * Http Base class<br>
 */
abstract public class MyHttpBaseAsyncTask extends AsyncTask<String, String, String> {

	protected String mStrTag = "";

	protected String mStrClassName = "";

	protected ProgressDialog mProgressDialog = null;

	protected Context mContextAt = null;

	protected String mSpKeyUrl = null;

	protected String mSpKeyParamsPublic = null;

	protected String mUrl = null;

	protected boolean mIsShowProgressDialog = false;

	abstract protected boolean getIsShowProgressDialog();

	abstract protected String getUrl();

	abstract protected void result(String result);

	/**
	 * Holds the last HTTP status a subclass read; it stays -1 when no response arrived.
	 */
	public int mIntNetWork = -1;

	/**
	 * getUrl() and getIsShowProgressDialog() run here, inside the superclass constructor, so
	 * subclass overrides execute before the subclass's own fields are initialized and must not
	 * depend on them.
	 */
	public MyHttpBaseAsyncTask(String tag) {
		mContextAt = AbsBaseApplication.getCurrentContext();

		mStrClassName = StringUtils.getClassName(this) + "___";
		mStrTag = tag + "___";

		// Concatenating with "" turns a null URL into the text "null" rather than leaving mUrl
		// null.
		mUrl = "" + getUrl();
		mSpKeyUrl = "" + mUrl;

		mIsShowProgressDialog = getIsShowProgressDialog();
	}

	protected void setContext(Context context) {
		mContextAt = context;
	}

	protected void LogUtilsShowI(String myString) {
		LogUtils.i(mStrTag + myString + ";");
	};

	protected void LogUtilsShowD(String myString) {
		LogUtils.d(mStrTag + myString + ";");
	};

	protected void LogUtilsShowW(String myString) {
		LogUtils.w(mStrTag + myString + ";");
	};

	protected void LogUtilsShowE(String myString) {
		LogUtils.e(mStrTag + myString + ";");
	};

	/**
	 * 拼接并重新保存
	 */
	protected String setUrlParamsa(String url, ArrayList<String> listUrl) {
		return new MyHttpUrlParams(url, listUrl, mStrTag).getHttpUrlParams();
	};

	protected boolean isShowCode1000() {
		return true;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * Builds a dialog that cannot be cancelled, so the user must press its button; that button
	 * logs out through MyUserDbInfo and toasts success or failure.
	 */
	protected void showAccountErr(final Activity activity) {
		new MyBuilder1Image1Text2Btn(activity) {

			@Override
			public MyBuilder1Image1Text2BtnData setItemData() {
				MyBuilder1Image1Text2BtnData builderText = new MyBuilder1Image1Text2BtnData();
				builderText.myTitle = "帐号异常，请重新登录！";
				builderText.myOk = "好的";

				return builderText;
			}

		}.setPositiveButton(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				boolean isLogout = MyUserDbInfo.getInstance().myLogout();
				if (isLogout)
					showToast("退出成功！");
				else
					showToast("退出失败！");
			}
		}).setCancelable(false).create().show();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		LogUtils.d("MyHttpGetParams", mStrClassName + "___result = " + result + ";");
		LogUtilsShowD(mStrClassName + "result = " + result);
		dismissProgressDialog();
		result(result);
	}

	protected void showProgressDialog() {
		try {
			// The dialog is created at most once per task, and only when the subclass asked for
			// one; exceptions from showing it are printed, not thrown.
			if (mIsShowProgressDialog) {
				if (mProgressDialog == null) {
					mProgressDialog = ProgressDialog.show(mContextAt, "", "网络连接中，请稍候...");
					mProgressDialog.setCancelable(true);// 设置可以取消
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void dismissProgressDialog() {
		try {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void myTimeIn() {
		LogUtilsShowI("记时开始:" + System.currentTimeMillis());
	}

	/**
	 * Forwards the type code, together with the task's context, to MyHttpTimeOutHandler.
	 */
	protected void myTimeOut(int type) {
		LogUtilsShowI("记时结束:" + System.currentTimeMillis());
		MyHttpTimeOutHandler.sendTimeOutType(type, mContextAt);
	}

	/**
	 * 把保存的 Cookie 写入请求头
	 */
	protected void setRequestCookies(HttpMessage httpMsg) {
		// Cookies are kept as one string under the preference key "Cookie"; the log shows only
		// "***" so their value never reaches the log.
		String cookies = StringPreferences.getInstance().getString("Cookie");
		LogUtils.i("http:request:cookie:" + (TextUtils.isEmpty(cookies) ? "" : "***"));

		String[] temp = cookies.split("; ");
		for (String ck : temp) {
			String[] kv = ck.split("=");
			if (kv != null && kv.length == 2) {
				if (TextUtils.equals(kv[0], "JSESSIONID")) {
					break;
				}
			}
		}

		// The header is added only when a saved string exists, so a first request goes out without
		// cookies.
		if (!TextUtils.isEmpty(cookies)) {
			httpMsg.setHeader("Cookie", cookies);
		}
	}

	/**
	 * 保存响应中的 Set-Cookie
	 */
	protected void appendCookies(HttpMessage httpMsg) {
		try {
			// Only the first Set-Cookie header is used; with none, index 0 throws, the empty catch
			// swallows it and the saved cookies stay unchanged.
			Header setCookieHeader = httpMsg.getHeaders("Set-Cookie")[0];
			if (setCookieHeader != null && !TextUtils.isEmpty(setCookieHeader.getValue())) {
				String setCookie = setCookieHeader.getValue();
				LogUtils.i("http:response:setCookie:***");
				StringPreferences.getInstance().addString("Cookie", setCookie);
			}
		} catch (Exception e) {

		}

	}

	public void showToast(String text) {
		ToastUtils.show(text);
	};

	public void showToastDebug(String text) {
		ToastUtils.showDebug(text);
	};

}
