/*
 * Shows short toasts with the application context from any thread, directly on the main thread and
 * by posting to a main-looper handler elsewhere. showDebug always logs, and it toasts only when
 * LogParams.isAllowD() returns true.
 */
package com.elratro.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elratro.app.AbsBaseApplication;
import com.elratro.log.LogParams;
import com.elratro.log.LogUtils;

/**
 * Toast 工具：用 Application 的 Context，在主线程显示
 */
public class ToastUtils {

	private static Handler mHandler = new Handler(Looper.getMainLooper());

	public static void show(final String text) {
		// Comparing loopers tells whether the caller is on the main thread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(AbsBaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
		} else {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(AbsBaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * 调试信息：打印 log，显示 log 时才弹出 Toast
	 */
	public static void showDebug(String text) {
		LogUtils.d(text);
		if (LogParams.isAllowD()) {
			show(text);
		}
	}
}
