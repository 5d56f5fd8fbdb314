/*
 * Turns server result codes into user-facing Chinese messages, using a lookup map built on the
 * first call and kept for the life of the class.
 */
package com.elratro.httpBase;

import android.annotation.SuppressLint;

import com.elratro.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ResultCode 统一处理<br>
 * 例如：登录、注册status 不等于0 时，可多加判断，根据code 提示客户<br>
 * onCodeToMsg(1001);<br>
 */
@SuppressLint("UseSparseArrays")
public class MyHttpBaseResultCode {
	private static Map<Integer, String> mMapCodeMsg = null;

	/**
	 * 登录、注册、<br>
	 */
	public static final int Code1001 = 1001;
	public static final int Code1002 = 1002;
	public static final int Code1003 = 1003;
	public static final int Code1004 = 1004;

	public static final int Code0 = 0;
	public static final int Code1 = 1;

	private static Map<Integer, String> initMap() {
		Map<Integer, String> map = new HashMap<Integer, String>();

		map.put(Code1001, "请先登录");
		map.put(Code1002, "uuid不正确");
		map.put(Code1003, "尚未登陆");
		map.put(Code1004, "账号已在别处登陆");
		map.put(Code0, "成功");
		map.put(Code1, "失败");
		return map;
	}

	public static String onCodeToMsg(int code) {
		String string = "未知异常，一般为服务端对一些异常数据未处理所致";

		if (mMapCodeMsg == null) {
			mMapCodeMsg = initMap();
		}

		// Codes missing from the map keep the default text: 1004 gives "账号已在别处登陆", while 7 falls
		// back to the unknown-error message; each lookup is logged.
		if (mMapCodeMsg.containsKey(code))
			string = mMapCodeMsg.get(code);

		LogUtils.i("MyHttpBaseResultCode", "ResultCode：[" + code + " ： " + string + "]");

		return string;
	}

}
