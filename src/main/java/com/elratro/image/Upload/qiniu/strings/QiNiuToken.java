/*
 * Builds an upload token for a space as soon as it is constructed and reports it through onToken,
 * or reports any failure through onErr. getTokenString reuses the same Auth to make tokens for
 * other spaces.
 */
package com.elratro.image.Upload.qiniu.strings;

import com.elratro.qiNiuToken.Auth;

/**
 *  获取upload的token
 * */
public abstract class QiNiuToken {

	String TAG = "QiNiuToken";
	Auth mAuth = null;

	public QiNiuToken(String accessKey, String secretKey, String space) {
		String token = null;
		try {
			mAuth = Auth.create(accessKey, secretKey);
			token = mAuth.uploadToken(space);

			// onToken runs inside the super constructor, before a subclass's own field
			// initializers, so overrides must not rely on subclass fields.
			onToken(token);
		} catch (Exception e) {
			e.printStackTrace();
			onErr(e);
		}
		// 不输出token本身
		System.out.print(TAG + "token======" + (token != null ? "***" : null));

	}

	/**
	 *  获取upload的token
	 *  公开方法
	 * */
	public String getTokenString(String space){
		try {
			if(mAuth != null){
				return mAuth.uploadToken(space);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onErr(e);
		}
		return null;
	}

	/**
	 * 成功
	 */
	protected abstract void onToken(String token);

	/**
	 * 失败
	 */
	protected abstract void onErr(Exception e);

}
