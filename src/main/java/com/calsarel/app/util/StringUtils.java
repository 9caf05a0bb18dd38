/*
 * Null-safe emptiness checks and left padding.
 */
package com.calsarel.app.util;

/**
 * 字符串工具类
 *
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 左补字符到指定长度，超长时原样返回
	 */
	public static String leftPad(String str, int size, char padChar) {
		StringBuilder sb = new StringBuilder();
		// The loop runs size minus length times, so leftPad("7", 3, '0') gives "007"; a longer str
		// gets nothing added, and a null str throws.
		for (int i = str.length(); i < size; i++) {
			sb.append(padChar);
		}
		return sb.append(str).toString();
	}

}
