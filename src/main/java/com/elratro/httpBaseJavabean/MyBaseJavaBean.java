/*
 * Carries a response's status code, message text and payload, with the payload typed by T.
 */
package com.elratro.httpBaseJavabean;

/**
 * 接口返回的统一格式：{"code":0,"message":"...","data":...}
 */
public class MyBaseJavaBean<T> {

	/** 0 为成功 */
	public int code;

	public String message;

	public T data;
}
