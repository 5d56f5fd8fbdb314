package com.elratro.image.Upload.qiniu.imageInfo;

/**
 * 图片缩放的比例参数
 */
public enum Scale {

	/** 放大为原先200% ?imageMogr2/thumbnail/!200p */
	big,
	/** 原图大小 ?imageMogr2/thumbnail/!100p */
	self,
	/** 缩小为原先80% ?imageMogr2/thumbnail/!80p */
	high,
	/** 缩小为原先50% ?imageMogr2/thumbnail/!50p */
	middle,
	/** 缩小为原先10% ?imageMogr2/thumbnail/!10p */
	small,
}
