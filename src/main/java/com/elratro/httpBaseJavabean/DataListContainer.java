/*
 * Holds paging metadata with a payload under three alternative field names.
 */
package com.elratro.httpBaseJavabean;

public class DataListContainer<T> {

	//服务器当前时间
	public long systime;
	//当前页
	public int page;
	//每页显示对象个数
	public int pageSize;
	//总记录数
	public int total;
	public T data;
	public T dataList;
	public T list;
}
