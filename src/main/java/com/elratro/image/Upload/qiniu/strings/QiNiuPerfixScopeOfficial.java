/*
 * Holds the production scope names and HTTP address prefixes for images, video and files;
 * QiNiuStrings' getters return these, and each prefix ends with a slash.
 */
package com.elratro.image.Upload.qiniu.strings;

public class QiNiuPerfixScopeOfficial {
	

	// scope
	public static final String Scope_Image = "db-image";
	public static final String Scope_Video = "db-video";
	public static final String Scope_File = "db-file";
	
	// 七牛地址头地址 -- 域名地址
	public static final String AddressUrl_Image = "http://image-db.app.example/";
	public static final String AddressUrl_Video = "http://video-db.app.example/";
	public static final String AddressUrl_File = "http://file-db.app.example/";	
	
}
