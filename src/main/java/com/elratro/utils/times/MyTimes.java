/*
 * Formats epoch milliseconds with a caller-given pattern in the default time zone, building a new
 * formatter on each call.
 */
package com.elratro.utils.times;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class MyTimes {

	/**
	 * 毫秒转成指定格式的时间，如 "yyyy-MM-dd"
	 */
	public static String getCalendarFromMillis(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}
}
