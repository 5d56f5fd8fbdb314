/*
 * A Handler that can be switched off: after destroy(), new messages are refused and queued ones
 * are dropped at dispatch. While alive, each dispatched message is handled and then has its fields
 * cleared; outside debug mode, exceptions from handling are printed instead of rethrown.
 */
package com.elratro.handler;

import android.os.Handler;
import android.os.Message;

import com.elratro.toast.ToastUtils;

public class MyHandler extends Handler {

	public static long longShowingTime = 3000;

	static boolean isDebugMode = false;

	public static void setDebugMode(boolean bl) {
		isDebugMode = bl;
	}

	/** =true,可继续发送和处理消息;=false,已销毁,则不可执行 */
	private boolean isAlive = true;

	/**
	 * <p/>
	 * 设置为销毁状况，则不可执行<br/>
	 */
	public void destroy() {
		isAlive = false;
	}

	@Override
	public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
		// sendMessage, sendMessageDelayed and post all reach this method, so this one check blocks
		// every way of queuing.
		if (!isAlive)
			return false;
		return super.sendMessageAtTime(msg, uptimeMillis);
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (isAlive) {
			if (isDebugMode) {
				super.dispatchMessage(msg);
			} else {
				try {
					super.dispatchMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			clearMsg(msg);
		}
	}

	/**
	 * 释放 Msg 的所有对象
	 */
	public void clearMsg(Message msg) {
		msg.what = 0;
		msg.arg1 = 0;
		msg.arg2 = 0;
		msg.obj = null;
		msg.replyTo = null;
		msg.setTarget(null);
	}

	public static void showToast(String msg) {
		ToastUtils.show(msg);
	}

	public static void showToastDebug(String msg) {
		ToastUtils.showDebug(msg);
	}

}
