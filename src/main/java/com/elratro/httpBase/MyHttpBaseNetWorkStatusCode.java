/*
 * Maps an HTTP status code to a Chinese log message; every code except 200 gets "、错误码" plus the
 * code appended, e.g. 404 gives "没有的接口、错误码404" and 503 gives "其他的错误、错误码503".
 */
package com.elratro.httpBase;

import org.apache.http.HttpStatus;

/**
 * 网络状况码 Base<br>
 * NetWorkStatusCode <br>
 */
public class MyHttpBaseNetWorkStatusCode {
	/**
	 * 根据 getHp.getStatusLine().getStatusCode(); 状况码 获取反馈信息<br>
	 */
	public static String myHasCodeToMsg(int code) {
		String string = "其他的错误";
		String strCode = "、错误码" + code;

		switch (code) {
		case HttpStatus.SC_OK:
			string = "连接成功";
			break;
		case HttpStatus.SC_BAD_REQUEST:
			string = "服务器错误" + strCode;
			break;
		case HttpStatus.SC_NOT_FOUND:
			string = "没有的接口" + strCode;
			break;
		case 888:
			string = "错误的参数" + strCode;
			break;
		default:
			string += strCode;
			break;
		}
		return string;
	}

}
