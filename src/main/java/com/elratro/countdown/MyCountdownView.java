/*
 * Shows a countdown in a TextView on top of CountDownTimer: each tick writes prefix, remaining
 * time and suffix, and finishing calls an optional stop callback and then logs. Subclasses
 * customise it by overriding the hook methods, which the constructor reads once, so those
 * overrides run before the subclass's own fields are set.
 */
package com.elratro.countdown;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.elratro.log.LogUtils;

public abstract class MyCountdownView extends CountDownTimer {

	private String PAGETAG = "MyDaoJiShi";
	private TextView myTextView = null;

	private MyTimeCallBack mMyTimeCallBack = null;

	private String mStrLast = "";
	private String mStrNext = "";

	protected String getTimeLastStr() {
		return null;
	};

	protected String getTimeNextStr() {
		return null;
	};

	protected MyTimeCallBack getMyTimeCallBack() {

		return null;
	}

	public MyCountdownView(long all, long countDownInterval, TextView textView) {
		super(all, countDownInterval);
		myTextView = textView;
		// Null from a hook keeps the defaults: an empty prefix, and a suffix that becomes "S"
		// below when it is still empty.
		if (getTimeLastStr() != null) {
			mStrLast = getTimeLastStr();
		}

		if (getTimeNextStr() != null) {
			mStrNext = getTimeNextStr();
		}

		if (TextUtils.isEmpty(mStrNext)) {
			mStrNext = "S";
		}

		mMyTimeCallBack = getMyTimeCallBack();

	}

	protected boolean setShowFen() {
		return false;
	}

	@Override
	public void onFinish() {

		if (mMyTimeCallBack != null) {
			mMyTimeCallBack.stop();
		}
		LogUtils.d(PAGETAG, "倒计时结束！");
	}

	@Override
	public void onTick(long myShengYuMillis) {
		if (setShowFen()) {
			myTextView.setText(mStrLast + timeToFen(myShengYuMillis) + mStrNext);
		} else {
			// Shows whole seconds, truncated, so 65400 ms shows 65.
			myTextView.setText(mStrLast + myShengYuMillis / 1000 + mStrNext);
		}

	}

	/**
	 * Gives MM:SS under an hour, else HH:MM:SS capped at 99:59:59; e.g. 3725000 ms is 3725 s and
	 * 62 min, so 1 h, 2 min, 5 s, giving 01:02:05.
	 */
	public String timeToFen(long myMillis) {
		String timeStr = null;
		int time = (int) (myMillis / 1000);
		int myIntXiaoShi = 0;
		int myIntFen = 0;
		int myIntMiao = 0;
		if (time <= 0)
			return "00:00";
		else {
			myIntFen = time / 60;
			if (myIntFen < 60) {
				myIntMiao = time % 60;
				timeStr = unitFormat(myIntFen) + ":" + unitFormat(myIntMiao);
			} else {
				myIntXiaoShi = myIntFen / 60;
				if (myIntXiaoShi > 99)
					return "99:59:59";
				myIntFen = myIntFen % 60;
				myIntMiao = time - myIntXiaoShi * 3600 - myIntFen * 60;
				timeStr = unitFormat(myIntXiaoShi) + ":"
						+ unitFormat(myIntFen) + ":" + unitFormat(myIntMiao);
			}
		}
		return timeStr;
	}

	/**
	 * Pads 0 to 9 with a leading zero; other values, negatives included, print as they are.
	 */
	public String unitFormat(int i) {
		String retStr = null;
		if (i >= 0 && i < 10) {
			retStr = "0" + Integer.toString(i);
		} else {
			retStr = "" + i;
		}
		return retStr;
	}

	public interface MyTimeCallBack {

		void stop();

	}

}
