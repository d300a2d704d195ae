/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, deriving key material
 * from the caller's key string via MD5Util.md5. Both methods validate their inputs and derive the
 * same eight-character key text, which serves as both the DES key and the IV, so a given key
 * string always reproduces the same cipher setup. encrypt returns the ciphertext as upper-cased
 * CommonUtil.byte2hex text, and decrypt reverses it with CommonUtil.hex2byte, so decrypt's input
 * must be encrypt's output for the same key.
 */
package com.ta2.security.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DESUtil {
	/** 算法 */
	private static final String ALGORITHM = "DES";
	/** 算法/模式/填充 */
	private static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

	/** 加密
	 * @param key 密钥
	 * @param content 要加密的明文
	 * @return string 密文
	 * @throws InvalidDataException 无效数据异常 */
	public static String encrypt(String key, String content) throws InvalidDataException {
		// A null key throws NullPointerException here; an empty key or content raises
		// InvalidDataException before any cipher work.
		if (key.isEmpty()) {
			throw new InvalidDataException("DES密钥不能为空");
		}
		if (content.isEmpty()) {
			throw new InvalidDataException("要处理的数据不能为空");
		}

		// Only the first eight characters of the MD5 text are used, and they must encode to eight
		// bytes, which DESKeySpec needs for the key and CBC needs for the IV.
		String keyText = MD5Util.md5(key).substring(0, 8);
		// Stays empty if any exception below is caught, so callers get an empty string instead of
		// an exception for those failures.
		String result = "";
		try {
			Key desKey = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new DESKeySpec(keyText.getBytes()));
			// The IV reuses the key bytes, so the same plaintext and key always produce the same
			// ciphertext.
			AlgorithmParameterSpec iv = new IvParameterSpec(keyText.getBytes());
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			cipher.init(Cipher.ENCRYPT_MODE, desKey, iv);
			// Plaintext is encoded with the platform default charset; PKCS5 pads to a multiple of
			// 8 bytes, e.g. 13 bytes become 16 and exactly 8 bytes become 16.
			byte[] encryptedContent = cipher.doFinal(content.getBytes());
			// A fixed locale keeps the upper-casing independent of the device locale.
			result = CommonUtil.byte2hex(encryptedContent).toUpperCase(Locale.CHINA);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return result;
	}

	/** 解密
	 * @param key 密钥
	 * @param content 要解密的密文
	 * @return string 明文
	 * @throws InvalidDataException 无效数据异常 */
	public static String decrypt(String key, String content) throws InvalidDataException {
		if (key.isEmpty()) {
			throw new InvalidDataException("DES密钥不能为空");
		}
		if (content.isEmpty()) {
			throw new InvalidDataException("要处理的数据不能为空");
		}

		// Must stay identical to encrypt's derivation, or ciphertext made earlier will no longer
		// decrypt.
		String keyText = MD5Util.md5(key).substring(0, 8);
		String result = "";
		try {
			Key desKey = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new DESKeySpec(keyText.getBytes()));
			AlgorithmParameterSpec iv = new IvParameterSpec(keyText.getBytes());
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			cipher.init(Cipher.DECRYPT_MODE, desKey, iv);
			// Turns the caller's text back into cipher bytes; a NumberFormatException raised
			// anywhere in this block is mapped below.
			byte[] decryptedContent = cipher.doFinal(CommonUtil.hex2byte(content));
			// Decodes with the platform default charset, so round trips only match when both sides
			// share that default.
			result = new String(decryptedContent);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			// Raised when the cipher bytes are not a multiple of 8 long, e.g. 12 bytes.
			throw new InvalidDataException("无法解密的数据");
		} catch (BadPaddingException e) {
			e.printStackTrace();
			// A wrong key or altered ciphertext usually shows up here, because the padding check
			// fails.
			throw new InvalidDataException("无法解密的数据");
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw new InvalidDataException("无法解密的数据");
		}
		// Key, algorithm, padding or IV setup failures still fall through and return an empty
		// string.
		return result;
	}
}
