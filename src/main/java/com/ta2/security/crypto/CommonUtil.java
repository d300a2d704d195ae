/*
 * Converts between bytes and lower-case hexadecimal text, two digits per byte.
 */
package com.ta2.security.crypto;

public final class CommonUtil {
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/** 字节转十六进制, two lower-case digits a byte */
	public static String byte2hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The shifted byte is masked because b is sign-extended; for b = -1, b >> 4 is -1 and
			// & 0x0f gives 15, so "ff".
			sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
		}
		return sb.toString();
	}

	/** 十六进制转字节, digits of either case */
	public static byte[] hex2byte(String hex) {
		// An odd-length string loses its last digit, since length / 2 rounds down.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
