/*
 * Manual test whose constructor starts one SiteFileFetch with a fixed URL, a fixed Windows
 * directory and a fixed file name. Nothing reads the queue, so main returns right after the fetch
 * is started.
 */
package com.cydator.app.biz.download;

import java.util.concurrent.LinkedBlockingQueue;

public class TestMethod {
	public TestMethod() {
		try {
			String fileName = "11_1387965415250.mp4";
			String url = "http://192.168.5.234/couponproxy/getImageById.ads?imgName=11_1387965415250.mp4&encryptCode=ENCRYPT_CODE_PLACEHOLDER&path=ads";
			LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();
			SiteInfoBean bean = new SiteInfoBean(url,
					"E:\\temp", fileName,2);
			SiteFileFetch fileFetch = new SiteFileFetch(bean, queue);
			fileFetch.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		new TestMethod();
	}

}
