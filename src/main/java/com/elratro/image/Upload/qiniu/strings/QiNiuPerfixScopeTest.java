/*
 * Holds the test-environment scope names and HTTP address prefixes under the same field names as
 * QiNiuPerfixScopeOfficial, so a caller can switch environment by changing only which class it
 * reads.
 */
package com.elratro.image.Upload.qiniu.strings;

public class QiNiuPerfixScopeTest {
	
	// scope
	public static final String Scope_Image = "test-image";
	public static final String Scope_Video = "test-video";
	public static final String Scope_File = "test-file";

	// 七牛地址头地址 -- 域名地址
	public static final String AddressUrl_Image = "http://test-image.app.example/";
	public static final String AddressUrl_Video = "http://test-video.app.example/";
	public static final String AddressUrl_File = "http://test-file.app.example/";
}
