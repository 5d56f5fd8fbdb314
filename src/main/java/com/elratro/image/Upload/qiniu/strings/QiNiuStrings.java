/*
 * Collects the constants the upload code shares: a charset name, the HmacSHA1 algorithm name, the
 * key pair, a mutable static token and the file suffixes. The scope and address getters forward to
 * QiNiuPerfixScopeOfficial, so pointing uploads at another environment means changing those getter
 * bodies.
 */
package com.elratro.image.Upload.qiniu.strings;

public class QiNiuStrings {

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

	//########################################## 语音的接尾

	/* 音频接尾 */
	public static String audio_amr = ".amr";

	//########################################## 视频的接尾

	/* 视频接尾 */
	public static String video_mp4 = ".mp4";

	//########################################## scope

	public static String getScope_Image(){
		// QiNiuPerfixScopeTest has matching field names, so swapping the class name in these
		// getter bodies is enough to change environment.
		return QiNiuPerfixScopeOfficial.Scope_Image;
	}

	public static String getScope_Video(){
		return QiNiuPerfixScopeOfficial.Scope_Video;
	}

	public static String getScope_File(){
		return QiNiuPerfixScopeOfficial.Scope_File;
	}

	//########################################## 七牛地址头地址 --- prefix

	public static String getAddressUrl_Image(){
		return QiNiuPerfixScopeOfficial.AddressUrl_Image;
	}

	public static String getAddressUrl_Video(){
		return QiNiuPerfixScopeOfficial.AddressUrl_Video;
	}

	public static String getAddressUrl_File(){
		return QiNiuPerfixScopeOfficial.AddressUrl_File;
	}
}
