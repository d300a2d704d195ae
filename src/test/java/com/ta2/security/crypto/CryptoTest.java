/*
 * JUnit tests of the crypto helpers: DESUtil round-trips non-ASCII text as upper-case hex, accepts
 * lower-case hex when decrypting, and throws InvalidDataException for empty input or ciphertext it
 * cannot read; the MD5Util variants derive from the standard digest; FileUtil.readFile joins
 * lines.
 */
package com.ta2.security.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class CryptoTest {
	@Test
	public void desEncryptsToUpperCaseHexAndDecryptsBack() throws Exception {
		String text = "product.code=1001\nchannel.label=渠道";
		String cipher = DESUtil.encrypt("evsanex", text);
		// Whole groups of 16 hex digits are 8-byte DES blocks, so the length must be a multiple of
		// 16.
		assertTrue(cipher, cipher.matches("([0-9A-F]{16})+"));
		assertEquals(text, DESUtil.decrypt("evsanex", cipher));
		assertEquals(text, DESUtil.decrypt("evsanex", cipher.toLowerCase()));
	}

	@Test
	public void desRefusesAnEmptyKeyOrContent() {
		for (String[] args : new String[][] {{"", "text"}, {"key", ""}}) {
			try {
				DESUtil.encrypt(args[0], args[1]);
				fail("encrypted " + args[0] + "/" + args[1]);
			} catch (InvalidDataException expected) {
			}
			try {
				DESUtil.decrypt(args[0], args[1]);
				fail("decrypted " + args[0] + "/" + args[1]);
			} catch (InvalidDataException expected) {
			}
		}
	}

	@Test
	public void desRefusesCiphertextItCannotDecrypt() throws Exception {
		String cipher = DESUtil.encrypt("evsanex", "product.code=1001\nchannel.id=27");
		// The three cases are ciphertext cut by one byte (two hex digits, so no longer whole
		// blocks), plain text that is not hex, and valid ciphertext under another key.
		String[][] unreadable = {{"evsanex", cipher.substring(0, cipher.length() - 2)}, {"evsanex", "product.code=1001"},
				{"other", cipher}};
		for (String[] args : unreadable) {
			try {
				// Decrypt runs inside fail's message, so fail is reached only if decrypt returns
				// instead of throwing.
				fail("decrypted " + args[1] + " with " + args[0] + " to " + DESUtil.decrypt(args[0], args[1]));
			} catch (InvalidDataException expected) {
			}
		}
	}

	@Test
	public void md5VariantsFollowFromTheStandardDigest() {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.md5(""));
		assertEquals("D41D8CD98F00B204E9800998ECF8427E", MD5Util.encrypt("", true, true));
		// The short form is the middle of the full digest: characters 8 to 24 of
		// d41d8cd98f00b204e9800998ecf8427e give 8f00b204e9800998.
		assertEquals("8f00b204e9800998", MD5Util.encrypt("", false, false));
		assertEquals("8F00B204E9800998", MD5Util.encrypt("", false, true));
	}

	@Test
	public void readFileJoinsLinesAndDropsTheFinalNewline() throws Exception {
		assertEquals("a=1\nb=二", FileUtil.readFile(new ByteArrayInputStream("a=1\nb=二\n".getBytes("utf-8"))));
	}
}
