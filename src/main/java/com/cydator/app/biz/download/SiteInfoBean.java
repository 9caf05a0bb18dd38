/*
 * Immutable description of one download: source URL, target directory, file name and the number of
 * byte ranges to fetch in parallel.
 */
package com.cydator.app.biz.download;

/**
 * 下载任务：地址、保存目录、文件名、分段数
 *
 */
public class SiteInfoBean {
	private String siteURL;
	private String filePath;
	private String fileName;
	/**
	 * SiteFileFetch starts one thread per range.
	 */
	private int splitter;

	public SiteInfoBean(String siteURL, String filePath, String fileName, int splitter) {
		this.siteURL = siteURL;
		this.filePath = filePath;
		this.fileName = fileName;
		this.splitter = splitter;
	}

	public String getSiteURL() {
		return siteURL;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public int getSplitter() {
		return splitter;
	}
}
