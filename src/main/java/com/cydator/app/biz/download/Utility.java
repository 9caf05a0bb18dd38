/*
 * Prints download progress messages to standard output.
 */
package com.cydator.app.biz.download;

/**
 * 下载日志，输出到控制台（TestMethod在普通JVM上运行）
 *
 */
public class Utility {

	public static void log(String msg) {
		System.out.println(msg);
	}
}
