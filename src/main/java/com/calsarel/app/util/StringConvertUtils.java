/*
 * Converts strings to int, long, float or boolean, turning both empty input and malformed text
 * into unchecked RuntimeExceptions with two different messages, so callers handle a single
 * exception type.
 */
package com.calsarel.app.util;

public class StringConvertUtils {
	
	public static int parseInt(String str) {
		// Empty input is rejected before parsing, so its message differs from the one thrown for
		// text that fails to parse.
		if (StringUtils.isEmpty(str)) {
			throw new RuntimeException("传入参数为空");

		}
		try {
			return Integer.parseInt(str);
		} catch (Exception e) {
			throw new RuntimeException("传入参数异常");
		}
	}
	
	public static long parseLong(String str) {
		if (StringUtils.isEmpty(str)) {
			throw new RuntimeException("传入参数为空");

		}
		try {
			return Long.parseLong(str);
		} catch (Exception e) {
			throw new RuntimeException("传入参数异常");
		}
	}
	
	public static float parseFloat(String str) {
		if (StringUtils.isEmpty(str)) {
			throw new RuntimeException("传入参数为空");

		}
		try {
			return Float.parseFloat(str);
		} catch (Exception e) {
			throw new RuntimeException("传入参数异常");
		}
	}
	
	public static boolean parseBoolean(String str) {
		if (StringUtils.isEmpty(str)) {
			throw new RuntimeException("传入参数为空");

		}
		// Boolean.parseBoolean does not throw, and any text other than "true" in any letter case
		// yields false, so here only the empty check can fail.
		try {
			return Boolean.parseBoolean(str);
		} catch (Exception e) {
			throw new RuntimeException("传入参数异常");
		}
	}

}
