package com.elratro.httpBase;

/**
 * 用 mResultTag 标记,在 mResult 一些错误<br>
 */
public class MyHttpBaseResult_Tag {
	/**
	 * Code and text used to mark a result whose data is null.
	 */
	public static final int _Null_code = 500;
	public static final String _Null_Data = "Data Is Null";
}
