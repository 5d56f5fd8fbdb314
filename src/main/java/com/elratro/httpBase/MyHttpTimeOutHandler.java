/*
 * Maps a network failure code to a short toast message and shows it on the main thread; any code
 * other than 99990 or 99991 gets the general failure text.
 */
package com.elratro.httpBase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 网络超时、连接失败的提示<br>
 * 在后台线程调用，通过主线程的 Handler 显示 Toast<br>
 * 99990 读取超时，99991 连接超时，99992 其他错误或没有网络
 */
public class MyHttpTimeOutHandler {

	private static Handler mHandler = new Handler(Looper.getMainLooper());

	public static void sendTimeOutType(int type, final Context context) {
		final String msg;
		switch (type) {
		case 99990:
			msg = "网络请求超时，请稍后再试！";
			break;
		case 99991:
			msg = "网络连接超时，请检查网络！";
			break;
		default:
			msg = "网络连接失败，请检查网络！";
			break;
		}
		// Posting to the main-looper handler lets background callers show the toast.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
