/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters.
 */
package com.calsarel.app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5签名，返回小写十六进制
 *
 */
public class Md5 {

	public static String md5(String source) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
			// byte2hex produces uppercase, so the text is lowered here.
			return ByteUtil.byte2hex(digest).toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			// Wraps the checked exception so callers need no handler.
			throw new IllegalStateException(e);
		}
	}

}
