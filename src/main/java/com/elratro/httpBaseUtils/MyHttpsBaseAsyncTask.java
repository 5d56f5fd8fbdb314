/*
 * Runs one HTTP or HTTPS request off the main thread, choosing GET or POST from the tag given at
 * construction. Subclasses supply the URL and, for POST, the JSON body through the listener
 * interface.
 */
package com.elratro.httpBaseUtils;

import android.os.AsyncTask;

public abstract class MyHttpsBaseAsyncTask extends AsyncTask<String, String, String> implements MyHttpBase_Listener {
	private MyHttpBase_Tag mTag;

	public MyHttpsBaseAsyncTask(MyHttpBase_Tag tag) {
		this.mTag = tag;
		try {
			MyHttpOrHttps.doHttpsGet("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		try {

			// The tags are mutually exclusive; a null tag, or any exception, leaves the result
			// null.
			if (mTag == MyHttpBase_Tag.http_get) {
				result = MyHttpOrHttps.doHttpGet(getServerURL());
			}
			if (mTag == MyHttpBase_Tag.https_get) {
				result = MyHttpOrHttps.doHttpsGet(getServerURL());
			}

			if (mTag == MyHttpBase_Tag.http_post) {
				result = MyHttpOrHttps.doHttpPost(getServerURL(), getJSONObject().toString());
			}

			if (mTag == MyHttpBase_Tag.https_post) {
				result = MyHttpOrHttps.doHttpsPost(getServerURL(), getJSONObject().toString());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
