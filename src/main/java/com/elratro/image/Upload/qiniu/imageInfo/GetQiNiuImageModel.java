/*
 * Builds imageMogr2 thumbnail query suffixes that scale an image by percentage, either from a
 * Scale preset or from a raw percent.
 */
package com.elratro.image.Upload.qiniu.imageInfo;

/**
 * 处理七牛图片的缩放
 */
public class GetQiNiuImageModel {

	/**
	 * 获取七牛图片缩放参数 e.g ?imageMogr2/thumbnail/!50p
	 * 
	 * @param scale
	 * @return
	 */
	public static String imageMogr2(Scale scale) {
		// A null scale matches no branch and returns an empty string.
		String _url = "";
		if (scale == Scale.big) {
			_url = "?imageMogr2/thumbnail/!200p";
		}
		if (scale == Scale.self) {
			_url = "?imageMogr2/thumbnail/!100p";
		}
		// high 是压缩为原先80%
		if (scale == Scale.high) {
			_url = "?imageMogr2/thumbnail/!80p";
		}

		if (scale == Scale.middle) {
			_url = "?imageMogr2/thumbnail/!50p";
		}

		if (scale == Scale.small) {
			_url = "?imageMogr2/thumbnail/!10p";
		}
		return _url;
	}

	public static String imageMogr2(int scale) {
		String _url = "";
		// The percent must be 1 to 999. For example, 75 gives ?imageMogr2/thumbnail/!75p, while 0
		// or 1000 give an empty string.
		if (scale > 0 && scale < 1000) {
			_url = "?imageMogr2/thumbnail/!" + scale + "p";
		}
		return _url;
	}
}
