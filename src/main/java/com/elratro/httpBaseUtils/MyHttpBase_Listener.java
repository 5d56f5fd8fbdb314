/*
 * Supplies the request URL and JSON body for a request task.
 */
package com.elratro.httpBaseUtils;

import org.json.JSONObject;

public interface MyHttpBase_Listener {

	/**
	 * 请求路径
	 * 
	 * @return
	 */
	String getServerURL();

	/**
	 * 请求参数
	 * 
	 * @return
	 */
	JSONObject getJSONObject();

}
