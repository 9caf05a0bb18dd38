/*
 * Thin wrapper over Android Log; String.valueOf turns a null message into "null", and the form
 * without a tag uses "SytLog".
 */
package com.calsarel.app.util;

import android.util.Log;

/**
 * 日志工具类
 *
 */
public class SytLog {

	private static final String TAG = "SytLog";

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

}
