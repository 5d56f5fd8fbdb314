/*
 * Accepts only 11-digit strings that start with 1 and have 3 to 9 as the second digit; null or
 * empty input returns false.
 */
package com.elratro.phone;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号验证
 */
public class PhoneVerify {

	/** 11 位手机号：1 开头，第二位 3-9 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isPhoneNumber(String phone) {
		return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
	}
}
