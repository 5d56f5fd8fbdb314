package com.elratro.api;

/**
 * 接口地址<br>
 * 取自系统属性 belbero.api，默认指向本机的服务
 */
public class ApiAddress {

	/** 接口地址，以 "/" 结尾 */
	public static String ApiUrlAddress = System.getProperty("belbero.api", "http://127.0.0.1:18089/");

	/** 分享页地址 */
	public static String Share_Address = ApiUrlAddress + "share/";

	/**
	 * 项目名：数据库名、SD 卡文件夹名
	 */
	public static String getProjectName() {
		return "belbero";
	}
}
