/*
 * Keeps a second copy of the shared upload constants (charset and MAC names, key pair, mutable
 * token, file suffixes) next to test scope names and address prefixes. These are exposed as plain
 * constants, not through getters as in QiNiuStrings.
 */
package com.elratro.image.Upload.qiniu.strings;

public class QiNiuStringsTest {

	public static final String UTF_8 = "UTF-8";
	public static final String MAC_NAME = "HmacSHA1";
	public static final String AccessKey = "YOUR_QINIU_ACCESS_KEY";
	public static final String SecretKey = "YOUR_QINIU_SECRET_KEY";

	// token
	public static String token = "";

	//########################################## 图片

	/* 图片接尾 */
	public static String image_jpg = ".jpg";
	public static String image_small = "!small";
	public static String image_middle = "!middle";

	public static void getImagePrefix() {
	}

	public static void getImageSuffix() {
	}

	//########################################## 语音的接尾

	/* 音频接尾 */
	public static String audio_amr = ".amr";

	//########################################## 视频的接尾

	/* 视频接尾 */
	public static String video_mp4 = ".mp4";

	//########################################## scope

	// scope
	public static final String Scope_Image_test = "test-image";
	public static final String Scope_Video_test = "test-video";
	public static final String Scope_File_test = "test-file";

	//########################################## 七牛地址头地址 --- prefix

	// 七牛地址头地址 -- 域名地址
	public static final String AddressUrl_Image = "https://cdn-test-image.app.example/";
	/**
	 * These HTTPS prefixes use other host names than QiNiuPerfixScopeTest's HTTP ones, so the two
	 * test sets cannot stand in for each other; each still ends with a slash.
	 */
	public static final String AddressUrl_Video = "https://cdn-test-video.app.example/";
	public static final String AddressUrl_File = "https://cdn-test-file.app.example/";
}
