/*
 * Converts between byte arrays and hex text.
 */
package com.calsarel.app.util;

/**
 * 字节与十六进制字符串互转
 *
 */
public class ByteUtil {

	public static String byte2hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte item : b) {
			// Masking yields 0 to 255, so byte -1 prints as "FF"; each byte always gives two
			// uppercase digits.
			sb.append(String.format("%02X", item & 0xFF));
		}
		return sb.toString();
	}

	public static byte[] hex2byte(String hex) {
		// Odd-length input drops its last character, so "0aF" gives one byte, 10; non-hex text
		// throws NumberFormatException.
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

}
