package com.elratro.httpBaseJavabean;

/**
 * MyBaseJavaBeanUtils 解析结果的回调
 */
public interface MyBaseJavaBeanCallBack {

	/**
	 * 整个 json 解析成的类型
	 */
	Class<?> getDataClass();

	/**
	 * code 为 0
	 */
	void onSuccess(Object data);

	/**
	 * code 不为 0，或 json 为空（-1）
	 */
	void onFailure(int code, String message);
}
