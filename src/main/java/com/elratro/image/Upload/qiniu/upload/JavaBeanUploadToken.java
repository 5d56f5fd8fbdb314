/*
 * Carries the upload token and the base URL that the uploaders join with a slash to the returned
 * key.
 */
package com.elratro.image.Upload.qiniu.upload;

/**
 * 七牛上传
 *
 */
public class JavaBeanUploadToken {
	public String token; // 上传的token
	public String bucketUrl; // + / + _key
}
