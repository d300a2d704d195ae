package com.ta2.security.crypto;

/**
 * 无效数据异常: thrown for an empty key or empty content, and for ciphertext that does not decrypt.
 */
public class InvalidDataException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidDataException(String message) {
		super(message);
	}
}
