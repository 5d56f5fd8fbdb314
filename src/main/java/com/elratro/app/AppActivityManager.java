/*
 * Keeps one process-wide stack of activities. addActivity pushes an activity, currentActivity
 * returns the newest one, and finishActivity unregisters an activity and then finishes it. The
 * instance is created on the first getAppManager call.
 */
package com.elratro.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈，销毁时出栈
 */
public class AppActivityManager {

	private static AppActivityManager mAppManager = null;

	private Stack<Activity> mActivityStack = new Stack<Activity>();

	private AppActivityManager() {
	}

	public static AppActivityManager getAppManager() {
		if (mAppManager == null) {
			mAppManager = new AppActivityManager();
		}
		return mAppManager;
	}

	/**
	 * 添加 Activity 到栈顶
	 */
	public void addActivity(Activity activity) {
		mActivityStack.add(activity);
	}

	/**
	 * 当前 Activity（栈顶），栈为空时返回 null
	 */
	public Activity currentActivity() {
		if (mActivityStack.isEmpty()) {
			return null;
		}
		return mActivityStack.lastElement();
	}

	/**
	 * 移出栈并结束 Activity；已在结束或已销毁的（如从 onDestroy 调用）只移出栈
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			// Stack.remove drops only the first matching entry, so an activity added twice is
			// still listed once after one call.
			mActivityStack.remove(activity);
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				activity.finish();
			}
		}
	}
}
