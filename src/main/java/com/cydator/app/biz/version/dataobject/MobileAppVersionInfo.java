/*
 * Latest-version record holding the version string and the install package file name, which is
 * turned into a download address before it reaches the page.
 */
package com.cydator.app.biz.version.dataobject;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 最新版本信息
 *
 */
public class MobileAppVersionInfo extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/** 版本号 */
	private String version;
	/** 安装包文件名，返回前端时为下载地址 */
	private String fileName;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
