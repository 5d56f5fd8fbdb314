/*
 * Builds an upload token for a storage bucket. A JSON policy naming the bucket and an expiry is
 * URL-safe Base64 encoded and then signed with HMAC-SHA1 under the secret key. The key spec is
 * built once per Auth, while a new Mac is created for each token.
 */
package com.elratro.qiNiuToken;

import android.util.Base64;

import org.json.JSONObject;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 七牛上传凭证<br>
 * token = accessKey + ":" + urlsafe_base64(hmac_sha1(secretKey, encodedPutPolicy)) + ":" + encodedPutPolicy
 */
public class Auth {

	private final String mAccessKey;
	private final SecretKeySpec mSecretKey;

	private Auth(String accessKey, String secretKey) {
		mAccessKey = accessKey;
		mSecretKey = new SecretKeySpec(secretKey.getBytes(), "HmacSHA1");
	}

	public static Auth create(String accessKey, String secretKey) {
		return new Auth(accessKey, secretKey);
	}

	/**
	 * 上传到 bucket 的凭证，一小时内有效
	 */
	public String uploadToken(String bucket) throws GeneralSecurityException {
		// The expiry is in Unix seconds, one hour after the call.
		long deadline = System.currentTimeMillis() / 1000 + 3600;
		String putPolicy = "{\"scope\":" + JSONObject.quote(bucket) + ",\"deadline\":" + deadline + "}";
		String encodedPutPolicy = encode(putPolicy.getBytes());

		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(mSecretKey);
		// The signature covers the encoded policy's bytes, not the raw JSON.
		String encodedSign = encode(mac.doFinal(encodedPutPolicy.getBytes()));
		return mAccessKey + ":" + encodedSign + ":" + encodedPutPolicy;
	}

	private static String encode(byte[] data) {
		// URL_SAFE swaps + and / for - and _; NO_WRAP keeps the result on one line.
		return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
	}
}
