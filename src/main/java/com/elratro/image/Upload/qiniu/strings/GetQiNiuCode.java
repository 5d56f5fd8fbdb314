/*
 * Hands out fixed code strings for image, video and file uploads; each getter returns a value from
 * the db_ set, and the test_ set sits beside it with the same layout.
 */
package com.elratro.image.Upload.qiniu.strings;

public class GetQiNiuCode {
	
	// ---- 测试
	private static String test_file = "20001";
	private static String test_image = "20002";
	private static String test_video = "20003";
	
	// ---- 正式
	private static String db_file = "50001";
	private static String db_image = "50002";
	private static String db_video = "50003";

	/**
	 * 返回code
	 * @return
	 */
	public static String getImageCode(){
		return db_image;
	}
	/**
	 * 返回code
	 * @return
	 */
	public static String getVideoCode(){
		return db_video;
	}

	/**
	 * 返回code
	 * @return
	 */
	public static String getFileCode(){
		return db_file;
	}
	
}
