/*
 * Derives a daily request sign: the MD5 of a fixed secret plus the local date as yyyyMMdd, written
 * as 32 lowercase hex characters. The sign therefore changes at midnight in the device's default
 * time zone.
 */
package com.elratro.utils.md5;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * MD5 工具
 */
public class MD5Utils {

	private static final String APP_SECRET = "belbero_app_secret";

	/**
	 * 请求的 sign：APP_SECRET + 当天日期(yyyyMMdd) 的 MD5，32 位小写
	 */
	public static String string2MD5() {
		String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
		StringBuilder hex = new StringBuilder();
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] bytes = md5.digest((APP_SECRET + day).getBytes("UTF-8"));
			for (byte b : bytes) {
				// Masking with 0xff keeps negative bytes to two digits, so byte -1 prints as ff.
				hex.append(String.format("%02x", b & 0xff));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hex.toString();
	}
}
