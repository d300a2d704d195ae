/*
 * Computes MD5 digests of strings as text, in 32- or 16-character forms and in lower or upper
 * case. encrypt32Lower is the only method that hashes, taking the UTF-8 bytes and encoding the
 * digest with CommonUtil.byte2hex; every other form is derived from its result by cutting or
 * upper-casing. md5 always returns encrypt32Lower's result, and DESUtil uses it for key material.
 */
package com.ta2.security.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class MD5Util {
	private static final String ALGORITHM = "MD5";
	/**
	 * Read only by the two getters; encrypt takes its own length and case flags.
	 */
	private static boolean isDoubleHex = true;
	private static boolean isUpper = false;
	/**
	 * Charset used to turn input text into bytes before hashing.
	 */
	private static String defaultCharset = "utf-8";

	/** 获取默认MD5长度 */
	public static int getDefaultLength() {
		// 32 for the full form, 16 for the form cut out by encrypt16Lower.
		return isDoubleHex ? 32 : 16;
	}

	/** 是否默认为大写格式 */
	public static boolean IsDefaultUpper() {
		return isUpper;
	}

	/** 标准md5 */
	public static String md5(String text) {
		return encrypt32Lower(text);
	}

	/** 自定义md5 */
	public static String encrypt(String text, boolean doubleHex, boolean isUpper) {
		if (doubleHex) {
			// The isUpper parameter shadows the static field, so the field does not influence this
			// method.
			return isUpper ? encrypt32Upper(text) : encrypt32Lower(text);
		} else {
			return isUpper ? encrypt16Upper(text) : encrypt16Lower(text);
		}
	}

	/** 获取16位md5，小写 */
	static String encrypt16Lower(String text)
	{
		// Keeps the middle sixteen characters, indices 8 to 23 of the 32-character text.
		return encrypt32Lower(text).substring(8, 24);
	}

	/** 获取16位md5，大写 */
	static String encrypt16Upper(String text)
	{
		return encrypt16Lower(text).toUpperCase(Locale.CHINA);
	}

	/** 获取32位md5，小写 */
	static String encrypt32Lower(String text)
	{
		String md5 = null;
		try {
			MessageDigest md = MessageDigest.getInstance(ALGORITHM);
			byte[] digest = md.digest(text.getBytes(defaultCharset));
			md5 = CommonUtil.byte2hex(digest);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Null when MD5 or the charset is unavailable; encrypt16Lower, encrypt32Upper and DESUtil
		// call methods on the result directly.
		return md5;
	}

	/** 获取32位md5，大写 */
	static String encrypt32Upper(String text)
	{
		return encrypt32Lower(text).toUpperCase(Locale.CHINA);
	}
}
